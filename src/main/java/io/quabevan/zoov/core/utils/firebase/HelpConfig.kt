/*
 * Holds one nullable flag, keyed chatbot_disabled, for turning the chatbot off.
 */
package io.quabevan.zoov.core.utils.firebase

import com.google.gson.annotations.SerializedName

data class HelpConfig(
    @SerializedName("chatbot_disabled") val chatbotDisabled: Boolean?,
)
