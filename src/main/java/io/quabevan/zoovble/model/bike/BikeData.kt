package io.quabevan.zoovble.model.bike

import b2pp.ctrl.Ctrl
import b2pp.info.Info
import b2pp.parameter.Parameter
import veldevan.VeldeVan
import io.quabevan.zoovble.model.Firmware
import io.quabevan.zoovble.model.firmware.BikeFirmware

/**
 * Every property has a default, so an empty BikeData() is a valid starting point. Most fields stay
 * null until the bike reports them, so null means not yet received rather than zero or false.
 * stack and veldeVanMeta are val, so changing them needs copy(); the rest are set in place.
 */
data class BikeData(
    var serialNumber: Int = 0,
    var isConnected: Boolean = false,
    var firmwareVersion: Firmware? = null,
    var veldeVan: VeldeVan.bike_state? = null,
    var speed: Int = 0,
    var lockStatus: Parameter.locked_status? = null,
    val stack: Info.in_stack? = null,
    var os: Ctrl.os? = null,
    var project: List<Ctrl.project>? = null,
    var product: Ctrl.product? = null,
    var assistCutoffSoc: Int? = null,
    var autodiagnostic: MutableList<Info.autodiagnostic>? = null,
    var location: Info.location? = null,
    var batteryCommunity: Info.battery? = null,
    var batteryUser: Info.battery? = null,
    var batteryBackup: Info.battery? = null,
    var otaStatus: OtaStatus? = null,

    var otaUploadVersion: BikeFirmware? = null,
    var otaUploadStartMillis: Long? = null,
    @Deprecated("Use veldeVanMeta instead")
    var veldeVanExtended: VeldeVan.bike_state_extended? = null,
    val veldeVanMeta: Info.bike_state_meta? = null,
)
