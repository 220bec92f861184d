/*
 * Models a recovery trip as Gson reads it from JSON, with numeric status and type codes mapped to
 * enums. A companion factory copies a finished trip's fields into this model. Extension properties
 * classify the trip by its deposit and maintenance flags. They only read the deposit, softUnlock
 * and outOfOrderDate fields and share no state.
 */
package io.quabevan.zoov.network.model.recovery

import com.google.gson.annotations.SerializedName
import com.mapbox.geojson.Point
import io.quabevan.zoov.network.model.recovery.Pickup.EntityType
import io.quabevan.zoov.network.model.recovery.Pickup.ProductType
import io.quabevan.zoov.network.model.trip.TripEnded
import java.io.Serializable
import java.util.Date

/**
 * Only status, bikeSerialNumber, deposit and arrival are var, so just those can change after
 * deserialization.
 */
data class Trip(
    @SerializedName("id")                          val id: String,
    @SerializedName("status")                      var status: Status?,
    @SerializedName("type")                        val type: Type?,

    @SerializedName("user_id")                     val userId: String,
    @SerializedName("estimation_id")               val estimationId: String?,
    @SerializedName("booking_id")                  val bookingId: String?,
    @SerializedName("bike_serial_number")          var bikeSerialNumber: Int,

    @SerializedName("departure")                   val departure: Point?,
    @SerializedName("pickup")                      val pickup: Pickup?,
    @SerializedName("deposit")                     var deposit: Pickup?,
    @SerializedName("arrival")                     var arrival: Point?,

    @SerializedName("started_at")                  val startedAt: Date?,

    @SerializedName("area_id")                     val areaId: String?,

    @SerializedName("distance")                    val distance: Double?,

    @SerializedName("soft_unlock")                 val softUnlock: Boolean?,
    @SerializedName("revoke_leasing")              val revokeLeasing: Boolean?,
    @SerializedName("out_of_order_declared_at")    val outOfOrderDate: Date?,

    @SerializedName("_created")                    val _created: Date?
) : Serializable {
    /**
     * Gson matches the JSON string against each SerializedName, so "3" becomes STARTED; a code not
     * listed here leaves the nullable status null.
     */
    enum class Status {
        @SerializedName("1") PENDING,
        @SerializedName("2") BOOKED,
        @SerializedName("3") STARTED,
        @SerializedName("4") ENDED,
        @SerializedName("5") CANCELED,
        @SerializedName("6") EXPIRED,
        @SerializedName("7") ERROR,
        @SerializedName("8") PAUSED,
        @SerializedName("9") NEEDS_PAYMENT;
    }

    enum class Type {
        @SerializedName("1") COMMUNITY,
        @SerializedName("2") INDEPENDENT;
    }

    companion object {
        /**
         * The copy is positional, so arguments must follow the constructor's order; neighbouring
         * same-typed fields such as estimationId and bookingId would be swapped silently.
         */
        fun from(t: TripEnded) =
            Trip(
                t.id, t.status, t.type, t.userId, t.estimationId,
                t.bookingId, t.bikeSerialNumber, t.departure, t.pickup, t.deposit, t.arrival,
                t.startedAt, t.areaId, t.distance, t.softUnlock, t.revokeLeasing, t.outOfOrderDate, t._created
            )
    }
}

/**
 * A null deposit makes both comparisons false, so the result is true only for an existing DOCK
 * deposit whose product is FASTENER.
 */
val Trip.isDepositDock: Boolean get() {
    return deposit?.entityType == EntityType.DOCK && deposit?.productType == ProductType.FASTENER
}

val Trip.isDepositStack: Boolean get() {
    return deposit?.entityType == EntityType.STACK && deposit?.productType == ProductType.FASTENER
}

val Trip.isDepositVirtual: Boolean get() {
    return deposit?.entityType == EntityType.VIRTUAL && deposit?.productType == ProductType.FASTENER
}

/**
 * Only the product type is checked, so a BIKE deposit counts whatever its entity type; a null
 * deposit gives false.
 */
val Trip.isFreeFloating: Boolean get() {
    return deposit?.productType == ProductType.BIKE
}

/**
 * Null softUnlock counts as false; either an explicit true or any out-of-order date marks
 * maintenance.
 */
val Trip.isMaintenance: Boolean get() {
    return softUnlock == true || outOfOrderDate != null
}
