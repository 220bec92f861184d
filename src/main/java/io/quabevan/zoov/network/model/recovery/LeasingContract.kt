/*
 * Holds one leasing contract read from JSON, with each property bound to its wire key by Gson's
 * SerializedName. It is Serializable so the whole object can be passed through Java serialization,
 * which also needs the nested metadata, payment, bike and place objects to be Serializable.
 */
package io.quabevan.zoov.network.model.recovery

import com.google.gson.annotations.SerializedName

import io.quabevan.zoov.network.model.leasing.LeasingPlace

import java.io.Serializable
import java.util.Date

/**
 * Gson fills these fields by reflection, so the non-null Kotlin types are not enforced when a key
 * is absent.
 */
data class LeasingContract(

    @SerializedName("id")
    val id: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("bike_serial_number")
    val bikeSerialNumber: String?,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("bike_name")
    val bikeName: String?,
    @SerializedName("pricing_id")
    val pricingId: String?,
    @SerializedName("metadata")
    val metadata: RentalMetadata?,
    @SerializedName("payment_info")
    var paymentInfo: PaymentInfo?,
    @SerializedName("bike")
    var bike: Bike?,
    @SerializedName("places")
    var places: List<LeasingPlace>?,
    @SerializedName("ending_at")
    var endingAt: Date? = null,
    @SerializedName("_created")
    var createdAt: Date? = null

) : Serializable
