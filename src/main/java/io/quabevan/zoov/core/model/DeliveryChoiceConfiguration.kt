/*
 * Holds delivery choice settings that Gson reads from JSON, binding each nullable property to its
 * snake_case key through SerializedName.
 */
package io.quabevan.zoov.core.model

import com.google.gson.annotations.SerializedName

data class DeliveryChoiceConfiguration(
        @SerializedName("pickup")
        val pickup: Boolean? = false,
        @SerializedName("delivery")
        val delivery: Boolean? = false,
        @SerializedName("url_form")
        val urlForm: Boolean? = false,
        @SerializedName("always_display_url_form")
        val alwaysDisplayUrlForm: Boolean? = false,
        @SerializedName("url")
        val url: String?
)
