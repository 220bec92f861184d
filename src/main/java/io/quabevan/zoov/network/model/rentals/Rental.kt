/*
 * Models a rental parsed by Gson, grouping its ended trips, bookings, in-progress payment info,
 * rentedBikes integers and metadata. Status and type arrive as numeric codes and are mapped onto
 * nested enums. The class implements Serializable, so each property's type must be serializable
 * too when a Rental is serialized.
 */
package io.quabevan.zoov.network.model.rentals

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.network.model.recovery.PaymentInfo
import io.quabevan.zoov.network.model.recovery.RentalMetadata
import io.quabevan.zoov.network.model.trip.Booking
import io.quabevan.zoov.network.model.trip.TripEnded
import java.io.Serializable

data class Rental (
        @SerializedName("id") val id: String,
        @SerializedName("trips") val trips: List<TripEnded>?,
        @SerializedName("bookings") val bookings: List<Booking>?,
        @SerializedName("payment_in_progress_info") val paymentInfo: PaymentInfo?,
        @SerializedName("status") val status: Status?,
        @SerializedName("type") val type: Type?,
        @SerializedName("rented_bikes") val rentedBikes: List<Int>?,
        @SerializedName("metadata") val metadata: RentalMetadata?,
        @SerializedName("benefit_id") val benefitId: String? = null
) : Serializable {
    enum class Status {
        @SerializedName("0")
        UNDEFINED,
        @SerializedName("1")
        ACTIVE,
        @SerializedName("2")
        PENDING_PRE_AUTH,
        @SerializedName("3")
        ENDED,
        @SerializedName("4")
        NEEDS_PAYMENT,
        @SerializedName("5")
        BILLING_PENDING_VALIDATION,
        @SerializedName("6")
        PENDING_END,
        @SerializedName("7")
        BENEFIT_NEEDS_PAYMENT,
        @SerializedName("8")
        BENEFIT_PAUSED
    }

    enum class Type(val value : Int) {
        @SerializedName("0")
        UNDEFINED(0),
        @SerializedName("1")
        SHARING(1),
        @SerializedName("2")
        LEASING(2)
    }
}
