/*
 * Converts bike state messages (the Info and VeldeVan types) into the socket API request models.
 * BikeData.toVeldeVanRequest is the entry point: it prefers the full meta message and falls back
 * to the extended state alone, and each nested message has its own converter that its parent
 * calls. Most enum-like fields are copied as the raw numbers from their ...Value accessors; only
 * the two stack flags are remapped.
 */
package io.quabevan.zoov.utils.extension

import b2pp.info.Info

import io.quabevan.zoov.network.api.socket.model.BikeLocation
import io.quabevan.zoov.network.api.socket.model.VeldeVan
import io.quabevan.zoov.network.api.socket.model.VeldeVanExtended
import io.quabevan.zoov.network.api.socket.model.VeldeVanRequest
import io.quabevan.zoov.network.api.socket.model.DockInfo
import io.quabevan.zoov.network.api.socket.model.Sources
import io.quabevan.zoov.network.api.socket.model.StackInfo
import io.quabevan.zoov.network.api.socket.model.TripTimeStamps
import io.quabevan.zoovble.model.bike.BikeData

fun BikeData.toVeldeVanRequest(): VeldeVanRequest? {
    // Returns null only when both veldeVanMeta and veldeVanExtended are null. When meta is
    // present, the extended state comes from inside the meta message and BikeData.veldeVanExtended
    // is ignored. The fallback request is built from just the extended state and the serial
    // number.
    return veldeVanMeta?.toVeldeVanRequest(serialNumber) ?: veldeVanExtended?.let { state ->
        VeldeVanRequest(state.toVeldeVanExtended(), serialNumber)
    }
}

@Suppress("UNUSED_VARIABLE", "UNUSED")
fun Info.bike_state_meta.toVeldeVanRequest(serialNumber: Int): VeldeVanRequest {

    // Bike State Extended
    val veldeVanExtended = veldeVanExtended.toVeldeVanExtended()

    val batteryLevel = batteryCommunity.stateOfCharge
    val locationStack = location.stack.toStackInfo()
    val locationDock = location.dock.toDockInfo()
    // The lines above read the property location before this local of the same name shadows it;
    // moving them below would make location refer to the BikeLocation instead.
    val location = location.toLocation()
    val animationLastPlayed = animate.lastPlayedCodeValue
    val animationLastPlayedTimestamp = animate.lastPlayedTimestamp

    return VeldeVanRequest(
        veldeVan= veldeVanExtended,
        serialNumber = serialNumber,
        batteryLevel = batteryLevel,
        coordinates = location,
        stack = locationStack,
        dock = locationDock,
        animationLastPlayed = animationLastPlayed,
        animationLastPlayedTimestamp = animationLastPlayedTimestamp
    )
}

fun Info.location.toLocation(): BikeLocation {
    // Longitude comes before latitude, as GeoJSON Point coordinates require.
    val list: List<Double> = listOf(this.longitude, this.latitude)

    return BikeLocation(
        type = "Point",
        gpsTimestamp = this.gpsTimestamp,
        coordinates = list
    )
}

fun Info.stack.toStackInfo(): StackInfo {
    return StackInfo(
        rankInStack = this.rankInStack,
        lastStackedBikeCategory = this.previousProduct.categoryValue,
        lastStackedBikeNumber = this.previousProduct.serialNumber,
        firstOfStackBikeCategory = this.firstOfStack.categoryValue,
        firstOfStackBikeNumber = this.firstOfStack.serialNumber,
        stackInProgress = when (this.inStack) {
            // IN_STACK maps to 0 and NOT_IN_STACK to 1, while unknown and unrecognized values
            // become null. The when has no else branch, so a new enum constant will not compile
            // until it is mapped here and in stackNextBike.
            Info.in_stack.UNKNOWN_IN_STACK -> null
            Info.in_stack.IN_STACK -> 0
            Info.in_stack.NOT_IN_STACK -> 1
            Info.in_stack.UNRECOGNIZED -> null
        },
        stackNextBike = when (this.stackNextBike) {
            Info.in_stack.UNKNOWN_IN_STACK -> null
            Info.in_stack.IN_STACK -> 0
            Info.in_stack.NOT_IN_STACK -> 1
            Info.in_stack.UNRECOGNIZED -> null
        }
    )
}

fun Info.dock.toDockInfo(): DockInfo {
    return DockInfo(
        dockedState = this.dockedValue,
        dockCategory = this.dockCategoryValue,
        dockUid = this.dockUid.toByteArray().toList().toPositiveIntList(),
        chargerState = this.chargerStateValue
    )
}

/**
 * Turns signed bytes into 0..255, so the dock UID is sent as unsigned values: byte -1 (0xFF)
 * becomes 255 and 127 stays 127.
 */
fun List<Byte>.toPositiveIntList(): List<Int> {
    return this.map { it.toPositiveInt() }
}

fun Byte.toPositiveInt() = toInt() and 0xFF

/**
 * The nested state, trip timestamps and sources go through their own converters below; the
 * remaining fields are copied unchanged.
 */
fun veldevan.VeldeVan.bike_state_extended.toVeldeVanExtended(): VeldeVanExtended {
    return VeldeVanExtended(
        state = this.veldeVan.toVeldeVan(),
        lockTimeout = this.lockTimeout,
        error = this.errorValue,
        tripTimeStamps = this.tripTimestamps.toTripTimeStamps(),
        sentAtTimestamp = this.sentAtTimestamp,
        lastChangeTimestamp = this.lastChangeTimestamp,
        source = this.sourceValue,
        sources = this.sources.toSources()
    )
}

fun veldevan.VeldeVan.bike_state_sources.toSources(): Sources {
    return Sources(
        lockSource = this.lockValue,
        lockSourceTimeStamp = this.lockTimestamp,
        maintenanceSource = this.maintenanceValue,
        maintenanceSourceTimeStamp = this.maintenanceTimestamp,
        tripSource = this.tripValue,
        tripSourceTimeStamp = this.tripTimestamp,
    )
}

fun veldevan.VeldeVan.trip_timestamps.toTripTimeStamps(): TripTimeStamps {
    return TripTimeStamps(
        lastStart = this.lastStart,
        lastEnd = this.lastEnd
    )
}

fun veldevan.VeldeVan.bike_state.toVeldeVan(): VeldeVan {
    return VeldeVan(
        tripState = this.tripStateValue,
        maintenanceState = this.maintenanceStateValue,
        lockState = this.lockStateValue
    )
}
