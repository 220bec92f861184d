package io.quabevan.zoov.network.model.user

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * opt in object
 *
 * @property type opt in type. Reference [OptInType] enum.
 * @property validated Opt-in validation. Default to false
 */
data class OptIn(

  @SerializedName("type")
  val type: OptInType,

  @SerializedName("validated")
  val validated: Boolean? = false,
) : Serializable
