/*
 * Holds one trip booking as Gson decodes it from JSON. Each property is bound to the wire key
 * named in its annotation, and both the class and its status enum implement Serializable, so a
 * booking can be passed as a whole.
 */
package io.quabevan.zoov.network.model.trip

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.network.model.recovery.Pickup
import java.io.Serializable
import java.util.Date

data class Booking(
    @SerializedName("expires_at")
    val expiresAt: Date,
    @SerializedName("user_id")
    val userId: String? = null,
    @SerializedName("booked_at")
    val bookedAt: Date,
    @SerializedName("_created")
    val created: Date,
    @SerializedName("pickup")
    val pickup: Pickup? = null,
    @SerializedName("id")
    val id: String,
    @SerializedName("estimation_id")
    val estimationId: String? = null,
    @SerializedName("status")
    val status: Status? = null
):Serializable{
    /**
     * Gson reads status from a numeric code through these annotations. For example, a JSON value
     * "3" becomes CANCELED.
     */
    enum class Status {
        @SerializedName("0")
        STATUS_NOT_SET,
        @SerializedName("1")
        PENDING,
        @SerializedName("2")
        HONORED,
        @SerializedName("3")
        CANCELED,
        @SerializedName("4")
        EXPIRED,
        @SerializedName("5")
        ERROR
    }
}
