/*
 * Gson-mapped report entry pairing a label with a comment string.
 */
package io.quabevan.zoov.core.utils.firebase

import com.google.gson.annotations.SerializedName

data class ReportConfig(
    @SerializedName("label") val label: String,
    @SerializedName("comment") val comment: String
)
