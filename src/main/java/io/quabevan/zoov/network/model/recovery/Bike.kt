/*
 * Describes a bike record decoded by Gson, with each property bound to a snake_case JSON key and
 * nested classes for software version, batteries, lock state and extra bike details. Every
 * property except serialNumber is nullable, so a key missing from the JSON leaves its field null.
 * The bike and each nested class implement java.io.Serializable so the record can be written out
 * as one object graph.
 */
package io.quabevan.zoov.network.model.recovery

import com.google.gson.annotations.SerializedName
import com.mapbox.geojson.Point
import io.quabevan.zoov.network.model.bike.MaintenanceState
import java.io.Serializable

data class Bike (
    @SerializedName("serial_number")
    var serialNumber: Int,
    @SerializedName("product")
    var product: Int? = null,
    @SerializedName("software_version")
    var softwareVersion: SoftwareVersion? = null,
    @SerializedName("mileage")
    var mileage: Double? = null,
    @SerializedName("location")
    var location: Point? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("battery_community")
    var batteryCommunity: BatteryCommunity? = null,
    @SerializedName("lock_info")
    var lockInfo: LockInfo? = null,
    @SerializedName("maintenance_state")
    var maintenanceState: MaintenanceState? = null,
    @SerializedName("area_id")
    var areaId: String? = null,
    @SerializedName("required_role")
    var requiredRole: String? = null,
    @SerializedName("bike_info")
    var bikeInfo: BikeInfo? = null,
): Serializable {

    /**
     * Version split into three integers that are each nullable on their own; nothing here orders
     * or compares versions.
     */
    class SoftwareVersion : Serializable {
        @SerializedName("version_major")
        var versionMajor: Int? = null
        @SerializedName("version_minor")
        var versionMinor: Int? = null
        @SerializedName("version_bugfix")
        var versionBugfix: Int? = null
    }

    /**
     * Holds only a state of charge, and no range is checked on it.
     */
    class BatteryCommunity : Serializable {
        @SerializedName("state_of_charge")
        var stateOfCharge: Int? = null
    }

    class LockInfo : Serializable {
        @SerializedName("status")
        var status: Int? = null
    }

    class BikeInfo : Serializable {
        @SerializedName("os")
        var os: Int? = null
        @SerializedName("battery_user")
        var batteryUser: BatteryUser? = null
        @SerializedName("stacked_left")
        var stackedLeft: Int? = null
        @SerializedName("bike_mode_fail")
        var bikeModeFail: Int? = null
        @SerializedName("factory_mode")
        var factoryMode: Int? = null
        @SerializedName("assist_cutoff_soc")
        var assistCutoffSoc: Int? = null
        @SerializedName("stacked_right")
        var stackedRight: Int? = null
        /**
         * Maps a key that starts with an underscore; the value is kept as an unparsed String.
         */
        @SerializedName("_last_received")
        var lastReceived: String? = null
    }

    /**
     * Reached only through BikeInfo.batteryUser, and kept apart from the top-level
     * batteryCommunity charge reading.
     */
    class BatteryUser : Serializable {
        @SerializedName("status")
        var status: Int? = null
        @SerializedName("state_of_health")
        var stateOfHealth: Int? = null
        @SerializedName("serial_number")
        var serialNumber: Int? = null
        @SerializedName("manufacturer_id")
        var manufacturerId: Int? = null
    }

}
