package io.quabevan.zoov.network.model.user

import com.google.gson.annotations.SerializedName

/**
 * Request object used to set the user's phone
 *
 * @property phone the user's phone
 */
data class SetPhoneRequest(
  @SerializedName("phone")
  val phone: String,
)
