/*
 * Describes a stored payment card mapped from JSON by Gson, with its brand read through the
 * CardProvider names below.
 */
package io.quabevan.zoov.network.model.user

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentMethod(
  @SerializedName("expiration_year")
  val expirationYear: Int? = null,
  @SerializedName("last_4")
  val last4: String,
  @SerializedName("expiration_month")
  val expirationMonth: Int? = null,
  @SerializedName("id")
  val id: String,
  @SerializedName("brand")
  val brand: CardProvider?,
) : Serializable {

  enum class CardProvider {
    @SerializedName("visa")
    VISA,

    @SerializedName("mastercard")
    MASTERCARD,

    @SerializedName("amex")
    AMERICAN_EXPRESS,
    ;
  }
}
