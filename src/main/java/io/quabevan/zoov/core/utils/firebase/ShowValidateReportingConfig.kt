/*
 * Maps the JSON key allow_in_trip_maintenance_restitution onto a single allowed flag.
 */
package io.quabevan.zoov.core.utils.firebase

import com.google.gson.annotations.SerializedName

data class ShowValidateReportingConfig(
    @SerializedName("allow_in_trip_maintenance_restitution") val allowed: Boolean,
)
