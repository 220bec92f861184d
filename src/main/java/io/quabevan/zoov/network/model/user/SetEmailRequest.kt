package io.quabevan.zoov.network.model.user

import com.google.gson.annotations.SerializedName

/**
 * Request object used to set the user's email
 *
 * @property email the user's email
 */
data class SetEmailRequest(
  @SerializedName("email")
  val email: String,
)
