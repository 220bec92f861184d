/*
 * Holds one discount entry mapped from JSON by Gson, usable as a Serializable BasePricingItem,
 * with a client-side timestamp that is filled lazily.
 */
package io.quabevan.zoov.network.model.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.network.model.pricing.BasePricingItem
import io.quabevan.zoov.network.model.pricing.Pricing
import java.io.Serializable
import java.util.Date

class Discount(
  @SerializedName("pricing_id")
  val pricingId: String? = null,
  @SerializedName("name")
  val name: String? = null,
  @SerializedName("type")
  val type: Pricing.Kind,
  @SerializedName("rules")
  val rules: List<Pricing.Rules>? = null,
  @SerializedName("code")
  val code: String? = null,
  @SerializedName("ending_at")
  val endingAt: Date? = null,
  @SerializedName("title")
  val title: String? = null,
) : Serializable, BasePricingItem {

  // Local timestamp, not part of the JSON; may still be null when the object was built without its constructor
  @Expose(serialize = false, deserialize = false)
  var localUpdateAt: Date = Date()
    get() {
      // The null check is needed despite the non-null type. On the first read of a null field the
      // current time is stored, so later reads return that same Date.
      if (field == null) {
        field = Date()
      }
      return field
    }
}
