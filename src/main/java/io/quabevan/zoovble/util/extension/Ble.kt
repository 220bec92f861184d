/*
 * Converts protobuf messages from the bike (B2Pp Info and Ctrl types, VeldeVan state types) into
 * the app's bike models, and rescales battery charge. BikeData.toBikeInfo is the main entry point.
 * It calls the per-message mappers for batteries, projects with their boards, and autodiagnostics.
 * It also calls the bike_state_meta mapper, which gathers location, stack, dock, animation and
 * extended state into a VeldeVanRequest. The only state touched is BikeData.autodiagnostic, which
 * toBikeInfo sets to null, so a second call on the same BikeData returns no autodiagnostics.
 */
package io.quabevan.zoovble.util.extension

import b2pp.B2Pp
import b2pp.ctrl.Ctrl
import b2pp.info.Info

import veldevan.VeldeVan.bike_state
import veldevan.VeldeVan.bike_state_extended
import veldevan.VeldeVan.bike_state_sources
import veldevan.VeldeVan.trip_timestamps

import io.quabevan.zoovble.model.bike.BikeData
import io.quabevan.zoovble.model.bike.BikeLocation
import io.quabevan.zoovble.model.bike.VeldeVan
import io.quabevan.zoovble.model.bike.VeldeVanExtended
import io.quabevan.zoovble.model.bike.VeldeVanRequest
import io.quabevan.zoovble.model.bike.DockInfo
import io.quabevan.zoovble.model.bike.Sources
import io.quabevan.zoovble.model.bike.StackInfo
import io.quabevan.zoovble.model.bike.TripTimeStamps
import io.quabevan.zoovble.service.api.bike.model.BikeInfo
import io.quabevan.zoovble.service.b2pp.B2ppHelper

import kotlin.math.roundToInt

/**
 * Rescales charge so the cutoff maps to 0 and 100 stays 100. With cutoff 20 the slope is 20/80+1 =
 * 1.25, so a charge of 60 gives (60-20)*1.25 = 50. A charge below the cutoff goes negative and is
 * clamped to 0.
 */
internal fun Info.battery.getBatteryCommunityComputed(assistCutoffSoc: Int?): Int {
    // A null cutoff falls back to 20.
    val assistCutoffSocFloat = assistCutoffSoc?.toFloat() ?: 20f
    val slope: Float = assistCutoffSocFloat / (100 - assistCutoffSocFloat) + 1
    return ((this.stateOfCharge - assistCutoffSocFloat) * slope).roundToInt()
        .coerceAtLeast(0)
}

internal fun B2Pp.B2pp_message.prettyPrint(): String? =
    B2ppHelper.prettyPrintB2ppByte(toByteArray(), channelMsgCase)

/**
 * Coordinates are ordered longitude then latitude, as in a GeoJSON Point.
 */
internal fun Info.location.toLocation() = BikeLocation(
    type = "Point",
    coordinates = listOf(
        longitude, latitude
    ),
    lastUpdated = gpsTimestamp
)


/**
 * An empty autodiagnostic list becomes null rather than an empty list. Firmware version fields and
 * the VeldeVan request are each null when their source is null.
 */
internal fun BikeData.toBikeInfo(serialNumber: Int) = BikeInfo(
    assistCutoffSoc,
    autodiagnostic.takeUnless { it.isNullOrEmpty() }?.map { it.toBikeInfoAutodiagnostic() },
    batteryBackup?.toBikeInfoBattery(),
    batteryUser?.toBikeInfoBattery(),
    batteryCommunity?.toBikeInfoBattery(),
    os?.number,
    product?.number,
    project?.map { it.toBikeInfoProject() },
    firmwareVersion?.major,
    firmwareVersion?.minor,
    firmwareVersion?.bugfix,
    veldeVanMeta?.toVeldeVanRequest(serialNumber)
).also {
    // The autodiagnostics have been copied into the result, so they are cleared here
    autodiagnostic = null
}


/**
 * Prefers the full meta message. If it is absent, it builds a request from the extended state and
 * serial number only. It returns null when both are absent.
 */
internal fun BikeData.toVeldeVanRequest(): VeldeVanRequest? {
    return veldeVanMeta?.toVeldeVanRequest(serialNumber)
        ?: veldeVanExtended?.let {
            VeldeVanRequest(
                veldeVanExtended = it.toVeldeVanExtended(),
                serialNumber = serialNumber
            )
        }
}


/**
 * Charge comes from the community battery. Stack and dock info are both read from the location
 * message.
 */
internal fun Info.bike_state_meta.toVeldeVanRequest(
    serialNumber: Int
) = VeldeVanRequest(
    veldeVanExtended = veldeVanExtended.toVeldeVanExtended(),
    serialNumber = serialNumber,
    stateOfCharge = batteryCommunity.stateOfCharge,
    location = location.toLocation(),
    stackInfo = location.stack.toStackInfo(),
    dockInfo = location.dock.toDockInfo(),
    animationCode = animate.lastPlayedCodeValue,
    animationTimestamp = animate.lastPlayedTimestamp
)


internal fun bike_state_sources.toSources(): Sources = Sources(
    trip = tripValue,
    tripTimestamp = tripTimestamp,
    lock = lockValue,
    lockTimestamp = lockTimestamp,
    maintenance = maintenanceValue,
    maintenanceTimestamp = maintenanceTimestamp
)


internal fun trip_timestamps.toTripTimeStamps() = TripTimeStamps(
    lastStart = lastStart,
    lastEnd = lastEnd
)


internal fun Info.autodiagnostic.toBikeInfoAutodiagnostic(): BikeInfo.Autodiagnostic {
    return BikeInfo.Autodiagnostic(id, flagLow, flagHigh)
}

internal fun Info.battery.toBikeInfoBattery(): BikeInfo.Battery {
    // LastUpdated is built with no arguments, not from any battery field. Manufacturer and status
    // are passed as their enum numbers.
    return BikeInfo.Battery(
        stateOfCharge, stateOfChargeEstimated, stateOfChargeFromBattery,
        serialNumber, stateOfHealth, manufacturerId.number, status.number, BikeInfo.LastUpdated(),
        BikeInfo.FirmwareVersion(firmwareMajor, firmwareMinor, firmwareBugfix),
        manufacturingDate, hardwareRevision, category
    )
}

internal fun Ctrl.board.toBikeInfoBoard(): BikeInfo.Project.Board {
    return BikeInfo.Project.Board(hwRevId, serialId, type.number)
}

internal fun Ctrl.project.toBikeInfoProject(): BikeInfo.Project {
    return BikeInfo.Project(
        boardsList.map { board -> board.toBikeInfoBoard() },
        type.number,
        buildMajor,
        buildMinor,
        buildBugfix
    )
}


internal fun bike_state.toVeldeVan(): VeldeVan {
    return VeldeVan(tripState = tripStateValue, maintenanceState = maintenanceStateValue, lockState = lockStateValue)
}

internal fun bike_state_extended.toVeldeVanExtended(): VeldeVanExtended {
    return VeldeVanExtended(
        lockTimeout = lockTimeout,
        error = errorValue,
        veldeVan = veldeVan.toVeldeVan(),
        tripTimestamps = tripTimestamps.toTripTimeStamps(),
        sentAtTimestamp = sentAtTimestamp,
        lastChangeTimestamp = lastChangeTimestamp,
        source = sourceValue,
        sources = sources.toSources()
    )
}

/**
 * The stacked flag uses 0 for IN_STACK and 1 for NOT_IN_STACK. UNKNOWN_IN_STACK and UNRECOGNIZED
 * both become null.
 */
internal fun Info.stack.toStackInfo(): StackInfo {
    return StackInfo(
        rankInStack = rankInStack,
        stacked = when (inStack) {
            Info.in_stack.UNKNOWN_IN_STACK -> null
            Info.in_stack.IN_STACK -> 0
            Info.in_stack.NOT_IN_STACK -> 1
            Info.in_stack.UNRECOGNIZED -> null
        },
        nextBikeStacked = when (stackNextBike) {
            Info.in_stack.UNKNOWN_IN_STACK -> null
            Info.in_stack.IN_STACK -> 0
            Info.in_stack.NOT_IN_STACK -> 1
            Info.in_stack.UNRECOGNIZED -> null
        },
        previousProductCategory = previousProduct.categoryValue,
        previousProductSn = previousProduct.serialNumber,
        firstOfStackProductCategory = firstOfStack.categoryValue,
        firstOfStackSn = firstOfStack.serialNumber
    )
}

internal fun Info.dock.toDockInfo(): DockInfo {
    return DockInfo(
        chargerState = chargerStateValue,
        dockCategory = dockCategoryValue,
        dockUid = dockUid.toByteArray().toList().toPositiveIntList(),
        docked = dockedValue
    )
}

/**
 * Masking with 0xFF undoes sign extension, so byte -1 becomes 255 and every result lies in 0..255.
 */
internal fun List<Byte>.toPositiveIntList(): List<Int> {

    return map {
        it.toInt() and 0xFF
    }
}

// Convert Byte to positive integer (0..255)
internal fun Byte.toPositiveInt() = toInt() and 0xFF
