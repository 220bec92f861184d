/*
 * Request body carrying a new email, serialized by Gson as "email".
 */
package io.quabevan.zoov.user.api.model

import com.google.gson.annotations.SerializedName

data class UpdateEmailRequest(@SerializedName(value = "email") val email: String)
