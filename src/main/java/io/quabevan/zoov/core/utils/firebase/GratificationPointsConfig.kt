/*
 * Wraps one Gson-mapped flag telling whether gratification points are enabled.
 */
package io.quabevan.zoov.core.utils.firebase

import com.google.gson.annotations.SerializedName

data class GratificationPointsConfig(
    @SerializedName("enabled")
    val enabled: Boolean
)
