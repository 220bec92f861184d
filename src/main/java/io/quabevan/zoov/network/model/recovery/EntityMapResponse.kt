/*
 * Holds the map payload of parkings, stations and vehicles and turns it into UI models. The
 * response's toPickupUI keeps only stations and vehicles that have both an id and a location, then
 * merges them into one list with stations first. Parkings are converted on their own through
 * toParkingUI, and absent counts become zero.
 */
package io.quabevan.zoov.network.model.recovery

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.core.model.EntityType
import io.quabevan.zoov.core.model.PickupUI
import io.quabevan.zoov.core.model.StationUI
import io.quabevan.zoov.core.model.VehicleUI
import io.quabevan.zoov.core.model.VirtualParkingUI
import kotlinx.parcelize.Parcelize

@Parcelize
data class EntityMapResponse (
    @SerializedName("parkings")
    val parkings: List<Parking>? = null,
    @SerializedName("stations")
    val stations: List<Station>? = null,
    @SerializedName("vehicles")
    val vehicles: List<Vehicle>? = null,
): Parcelable

fun Parking.toParkingUI(): VirtualParkingUI = VirtualParkingUI(
    this.id,
    this.location,
    this.label,
    this.numSlotsAvailable ?: 0,
    this.numSlotsDisabled ?: 0,
    this.numVehiclesAvailable ?: 0,
    this.numVehiclesDisabled ?: 0,
    null
)


/**
 * Returns null only when the response itself is null; if both lists are null or empty it returns
 * an empty list.
 */
fun EntityMapResponse?.toPickupUI(): List<PickupUI>? {
    if (this == null) return null
    val pickupUI = mutableListOf<PickupUI>()
    this.stations
        ?.filter { it.location != null && it.id != null }
        ?.toPickupUI()
        ?.let(pickupUI::addAll)
    this.vehicles
        ?.filter { it.location != null && it.id != null }
        ?.toVehicleUI()
        ?.let(pickupUI::addAll)
    return pickupUI
}

/**
 * A vehicle counts as available only if display is exactly true, it sits at no station, and none
 * of isDisabled, isReserved or isLowBattery is true; null counts as not true, so display = null
 * gives false.
 */
fun Vehicle.toVehicleUI(): VehicleUI = VehicleUI(
    this.id,
    this.location,
    this.currentFuelPercent,
    isDisabled != true && isReserved != true && stationId == null && isLowBattery != true && display == true
)

fun List<Parking>.toParkingUI(): List<VirtualParkingUI> = map(Parking::toParkingUI)

fun List<Vehicle>.toVehicleUI(): List<VehicleUI> = map(Vehicle::toVehicleUI)

fun Station.toPickupUI(): StationUI {
    // Set only when the preferred vehicle has one of the two bike types; any other type, or no
    // preferred vehicle at all, gives null.
    val bikeId = preferredVehicle?.run {
        id.takeIf { type == EntityType.VEHICLE_FIFTEEN_BIKE || type == EntityType.VEHICLE_FIFTEEN_LEGACY_BIKE }
    }
    return StationUI(
        id,
        location,
        label,
        numSlotsAvailable ?: 0,
        numSlotsDisabled ?: 0,
        numVehiclesAvailable ?: 0,
        numVehiclesDisabled ?: 0,
        bikeId
    )
}

fun List<Station>.toPickupUI(): List<StationUI> = map(Station::toPickupUI)
