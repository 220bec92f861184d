/*
 * Converts bike state messages from the b2pp and veldevan types into the socket model classes. The
 * small converters map one message each, and toVeldeVanRequest chains them into a single
 * VeldeVanRequest. Enum fields are passed as their numeric *Value forms, except the stack flags,
 * which are remapped to 0, 1 or null.
 */
package io.quabevan.zoov.home.utils

import b2pp.info.Info
import b2pp.info.Info.bike_state_meta
import b2pp.info.Info.dock
import b2pp.info.Info.in_stack
import b2pp.info.Info.stack
import veldevan.VeldeVan.bike_state
import veldevan.VeldeVan.bike_state_extended
import veldevan.VeldeVan.bike_state_sources
import veldevan.VeldeVan.trip_timestamps
import io.quabevan.zoov.network.api.socket.model.BikeLocation
import io.quabevan.zoov.network.api.socket.model.VeldeVan
import io.quabevan.zoov.network.api.socket.model.VeldeVanExtended
import io.quabevan.zoov.network.api.socket.model.VeldeVanRequest
import io.quabevan.zoov.network.api.socket.model.DockInfo
import io.quabevan.zoov.network.api.socket.model.Sources
import io.quabevan.zoov.network.api.socket.model.StackInfo
import io.quabevan.zoov.network.api.socket.model.TripTimeStamps

/**
 * Copies the raw numeric trip, maintenance and lock values rather than enum constants.
 */
fun bike_state.toVeldeVan(): VeldeVan =
    VeldeVan(
        this.tripStateValue,
        this.maintenanceStateValue,
        this.lockStateValue
    )

/**
 * Nested state, trip timestamps and sources go through their own converters, so this works only if
 * those sub-messages are present on the message.
 */
fun bike_state_extended.toVeldeVanExtended(): VeldeVanExtended =
    VeldeVanExtended(
        this.lockTimeout,
        this.errorValue,
        this.veldeVan.toVeldeVan(),
        this.tripTimestamps.toTripTimeStamps(),
        this.sentAtTimestamp,
        this.lastChangeTimestamp,
        this.sourceValue,
        this.sources.toSources()
    )

fun bike_state_sources.toSources(): Sources =
    Sources(
        this.lockValue,
        this.lockTimestamp,
        this.maintenanceValue,
        this.maintenanceTimestamp,
        this.tripValue,
        this.tripTimestamp
    )

fun trip_timestamps.toTripTimeStamps(): TripTimeStamps =
    TripTimeStamps(this.lastStart, this.lastEnd)

/**
 * The serial number comes from the caller, not from the message. The battery state of charge,
 * location with its stack and dock details, and the last played animation code and timestamp come
 * from the message.
 */
fun bike_state_meta.toVeldeVanRequest(serialNumber: Int): VeldeVanRequest {
    val veldeVanExtended = this.veldeVanExtended.toVeldeVanExtended()
    val batterySoc = this.batteryCommunity.stateOfCharge
    val locationStackInfo = this.location.stack.toStackInfo()
    val locationDockInfo = this.location.dock.toDockInfo()
    val location = this.location.toLocation()
    val lastAnimatedCode = this.animate.lastPlayedCodeValue
    val lastAnimatedTimestamp = this.animate.lastPlayedTimestamp
    return VeldeVanRequest(
        veldeVanExtended,
        serialNumber,
        batterySoc,
        location,
        locationStackInfo,
        locationDockInfo,
        animationCode = lastAnimatedCode,
        animationTimestamp = lastAnimatedTimestamp
    )
}

/**
 * Coordinates are ordered longitude first, then latitude, under the type "Point", together with
 * the GPS timestamp.
 */
fun Info.location.toLocation(): BikeLocation =
    BikeLocation(
        "Point",
        listOf(this.longitude, this.latitude),
        this.gpsTimestamp
    )

/**
 * The dock UID bytes are turned into unsigned ints, so a byte of -1 becomes 255 and 16 stays 16.
 */
fun dock.toDockInfo(): DockInfo =
    DockInfo(
        this.chargerStateValue,
        this.dockCategoryValue,
        this.dockUid.toByteArray().toList().toPositiveIntList(),
        this.dockedValue
    )

/**
 * For inStack and stackNextBike, IN_STACK maps to 0, NOT_IN_STACK maps to 1, and unknown or
 * unrecognized values map to null.
 */
fun stack.toStackInfo(): StackInfo =
    StackInfo(
        when (this.inStack) {
            in_stack.UNKNOWN_IN_STACK -> null
            in_stack.IN_STACK -> 0
            in_stack.NOT_IN_STACK -> 1
            in_stack.UNRECOGNIZED -> null
        },
        when (this.stackNextBike) {
            in_stack.UNKNOWN_IN_STACK -> null
            in_stack.IN_STACK -> 0
            in_stack.NOT_IN_STACK -> 1
            in_stack.UNRECOGNIZED -> null
        },
        this.previousProduct.serialNumber,
        this.previousProduct.categoryValue,
        this.firstOfStack.serialNumber,
        this.firstOfStack.categoryValue,
        this.rankInStack
    )

/**
 * Keeps the order and length of the input. An empty list gives an empty list.
 */
fun List<Byte>.toPositiveIntList(): List<Int> =
    this.map { byte ->
        byte.toPositiveInt()
    }

// Unsigned value of the byte (0..255).
fun Byte.toPositiveInt(): Int = this.toInt() and 0xFF
