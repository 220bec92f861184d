/*
 * Gson maps these help settings from JSON: three numeric article identifiers and a url, each null
 * when its key is missing.
 */
package io.quabevan.zoov.core.model

import com.google.gson.annotations.SerializedName

data class HelpConfiguration(
        @SerializedName("article1")
        val article1: Long?,
        @SerializedName("article2")
        val article2: Long?,
        @SerializedName("article3")
        val article3: Long?,
        @SerializedName("url")
        val url: String?
)
