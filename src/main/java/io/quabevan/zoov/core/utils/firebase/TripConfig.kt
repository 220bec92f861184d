/*
 * Two nullable end-trip call-to-action flags, maintenance and normal, defaulting to true when
 * constructed in Kotlin.
 */
package io.quabevan.zoov.core.utils.firebase

import com.google.gson.annotations.SerializedName

data class TripConfig(
    @SerializedName("enable_end_trip_maintenance_cta") val enableEndTripMaintenanceCta: Boolean? = true,
    @SerializedName("enable_end_trip_normal_cta") val enableEndTripCta: Boolean? = true
)
