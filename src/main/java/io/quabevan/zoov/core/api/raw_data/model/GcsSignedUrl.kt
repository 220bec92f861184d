/*
 * Maps the backend's reply holding a file name and its signed URL.
 */
package io.quabevan.zoov.core.api.raw_data.model

import com.google.gson.annotations.SerializedName

data class GcsSignedUrl(
    @SerializedName("filename") val fileName: String,
    @SerializedName("signed_url") val url: String
)
