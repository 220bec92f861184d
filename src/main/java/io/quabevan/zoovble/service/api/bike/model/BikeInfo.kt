/*
 * Describes a bike's status JSON as Kotlin data classes mapped by Gson. BikeInfo is the root and
 * nests diagnostics, three battery slots, firmware projects with their boards, and a
 * VeldeVanRequest read from bike_state_meta. The @field: target puts each SerializedName on the
 * backing field, which is where Gson's reflection looks for it. A class whose parameters all have
 * defaults gets a no-argument constructor, so Gson starts from those defaults and overwrites only
 * the keys present in the JSON.
 */
package io.quabevan.zoovble.service.api.bike.model

import com.google.gson.annotations.SerializedName
import io.quabevan.zoovble.model.bike.VeldeVanRequest

/**
 * Every property is nullable with a null default, so any key missing from the payload stays null.
 */
data class BikeInfo(
    @field:SerializedName("assist_cutoff_soc")
    val assistCutoffSoc: Int? = null,
    @field:SerializedName("auto_diagnostics")
    val autoDiagnostics: List<Autodiagnostic>? = null,
    @field:SerializedName("battery_backup")
    val batteryBackup: Battery? = null,
    @field:SerializedName("battery_user")
    val batteryUser: Battery? = null,
    @field:SerializedName("battery_community")
    val batteryCommunity: Battery? = null,
    @field:SerializedName("os")
    val os: Int? = null,
    @field:SerializedName("product")
    val product: Int? = null,
    @field:SerializedName("projects")
    val projects: List<Project>? = null,
    @field:SerializedName("version_major")
    val versionMajor: Int? = null,
    @field:SerializedName("version_minor")
    val versionMinor: Int? = null,
    @field:SerializedName("version_bugfix")
    val versionBugfix: Int? = null,
    @field:SerializedName("bike_state_meta")
    val veldeVanMeta: VeldeVanRequest? = null,
) {
    data class Autodiagnostic(
        @field:SerializedName("id")
        val id: Int,
        @field:SerializedName("flag_low")
        val flagLow: Int,
        @field:SerializedName("flag_high")
        val flagHigh: Int,
    )

    /**
     * No parameter has a default, so there is no no-argument constructor and Gson builds the
     * object without running the constructor; an absent Int key is then 0, and an absent
     * lastUpdated or firmwareVersion is null despite its non-null type.
     */
    data class Battery(
        @field:SerializedName("state_of_charge")
        val stateOfCharge: Int,
        @field:SerializedName("state_of_charge_estimated")
        val stateOfChargeEstimated: Int,
        @field:SerializedName("state_of_charge_from_battery")
        val stateOfChargeFromBattery: Int,
        @field:SerializedName("serial_number")
        val serialNumber: Int,
        @field:SerializedName("state_of_health")
        val stateOfHealth: Int,
        @field:SerializedName("manufacturer_id")
        val manufacturerId: Int,
        @field:SerializedName("status")
        val status: Int,
        @field:SerializedName("last_updated")
        val lastUpdated: LastUpdated,
        @field:SerializedName("firmware_version")
        val firmwareVersion: FirmwareVersion,
        @field:SerializedName("manufacturing_date")
        val manufacturingDate: Int,
        @field:SerializedName("hardware_revision")
        val hardwareRevision: Int,
        @field:SerializedName("category")
        val category: Int,
    )

    /**
     * The only parameter has a default, so Gson uses the no-argument constructor: source is 2 when
     * the key is absent, and null only when the JSON gives null.
     */
    data class LastUpdated(
        @field:SerializedName("source")
        val source: Int? = 2,
    )

    /**
     * Per-battery version triple, laid out the same way as the version fields on BikeInfo.
     */
    data class FirmwareVersion(
        @field:SerializedName("version_major")
        val versionMajor: Int,
        @field:SerializedName("version_minor")
        val versionMinor: Int,
        @field:SerializedName("version_bugfix")
        val versionBugfix: Int,
    )

    /**
     * One entry of the projects list; as on BikeInfo, absent keys stay null.
     */
    data class Project(
        @field:SerializedName("boards")
        val boards: List<Board>? = null,
        @field:SerializedName("type")
        val type: Int? = null,
        @field:SerializedName("build_major")
        val buildMajor: Int? = null,
        @field:SerializedName("build_minor")
        val buildMinor: Int? = null,
        @field:SerializedName("build_bugfix")
        val buildBugfix: Int? = null
    ) {
        // Describes one board of a project; this type field is separate from the project's own
        // type.
        data class Board(
            @field:SerializedName("hw_rev_id")
            val hwRevId: Int? = null,
            @field:SerializedName("serial_id")
            val serialId: Int? = null,
            @field:SerializedName("type")
            val type: Int? = null
        )
    }

}
