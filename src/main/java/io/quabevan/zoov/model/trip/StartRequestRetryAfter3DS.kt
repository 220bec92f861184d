/*
 * Holds the Gson-mapped request body for retrying a trip start, with a serial number, an optional
 * parent id and optional payment intent, soft-unlock and maintenance values.
 */
package io.quabevan.zoov.model.trip

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StartRequestRetryAfter3DS(
    @SerializedName("serial_number")
    val serialNumber: Int,

    @SerializedName("parent_id")
    val parentId: String?,

    @SerializedName("payment_intent_id")
    var paymentIntentId: String? = null,

    @SerializedName("soft_unlock")
    val softUnlock: Boolean? = null,

    @SerializedName("maintenance_state")
    val maintenanceState: Int? = null
) : Serializable
