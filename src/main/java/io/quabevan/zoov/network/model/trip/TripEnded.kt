/*
 * Holds the record of a finished trip as decoded from JSON, with each property bound to its wire
 * key through Gson's SerializedName. The class implements Serializable, so a whole instance can be
 * passed by Java serialization. The companion factory builds one from a Trip and copies only the
 * fields the two types share, so the trip's results stay empty.
 */
package io.quabevan.zoov.network.model.trip

import com.google.gson.annotations.SerializedName
import com.mapbox.geojson.Point
import io.quabevan.zoov.core.model.ServiceError
import io.quabevan.zoov.network.model.recovery.Pickup
import io.quabevan.zoov.network.model.recovery.Trip
import java.io.Serializable
import java.util.Date

/**
 * Only bikeSerialNumber and status are var, so these two can change after construction. The null
 * defaults take effect only for Kotlin callers such as from.
 */
data class TripEnded(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: Trip.Type?,
    @SerializedName("user_id") val userId: String,
    @SerializedName("bike_serial_number") var bikeSerialNumber: Int,
    @SerializedName("departure") val departure: Point?,
    @SerializedName("pickup") val pickup: Pickup?,
    @SerializedName("deposit") val deposit: Pickup?,
    @SerializedName("arrival") val arrival: Point?,
    @SerializedName("route") val route: RoutePart? = null,
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName("distance") val distance: Double? = null,
    @SerializedName("calories_burned") val calories: Double? = null,
    @SerializedName("carbon_footprint") val carbon: Double? = null,
    @SerializedName("pricing") val pricing: Estimate.Pricing? = null,
    @SerializedName("status") var status: Trip.Status?,
    @SerializedName("estimation_id") val estimationId: String?,
    @SerializedName("payment_method_id") val paymentMethodId: String? = null,
    @SerializedName("booking_id") val bookingId: String?,
    @SerializedName("started_at") val startedAt: Date?,
    @SerializedName("finished_at") val finishedAt: Date? = null,
    @SerializedName("area_id") val areaId: String?,
    @SerializedName("soft_unlock") val softUnlock: Boolean?,
    @SerializedName("out_of_order_declared_at") val outOfOrderDate: Date?,
    @SerializedName("revoke_leasing") val revokeLeasing: Boolean?,
    @SerializedName("errors") val errors: List<ServiceError.TripServiceError>? = null,
    @SerializedName("last_product_error") val lastProductError: LastProductError? = null,
    @SerializedName("_created") val _created: Date?
) : Serializable {

    companion object {
        /**
         * The first eight arguments are positional and the rest are named, so 17 of the 27
         * properties come from t. The other ten keep their null defaults: route, duration,
         * distance, calories, carbon, pricing, paymentMethodId, finishedAt, errors and
         * lastProductError.
         */
        fun from(t: Trip): TripEnded = TripEnded(
            t.id,
            t.type,
            t.userId,
            t.bikeSerialNumber,
            t.departure,
            t.pickup,
            t.deposit,
            t.arrival,
            status = t.status,
            estimationId = t.estimationId,
            bookingId = t.bookingId,
            startedAt = t.startedAt,
            areaId = t.areaId,
            softUnlock = t.softUnlock,
            outOfOrderDate = t.outOfOrderDate,
            revokeLeasing = t.revokeLeasing,
            _created = t._created
        )
    }

}
