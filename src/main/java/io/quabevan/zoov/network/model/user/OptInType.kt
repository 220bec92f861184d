package io.quabevan.zoov.network.model.user

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

/**
 * Opt-in attribute enum
 *
 * @property value numeric identifier used in JSON
 */
@JsonAdapter(OptInType.Serializer::class)
enum class OptInType(val value: Int) {
  /** Subscription to newsletter */
  OPT_IN_TYPE_NEWSLETTER(3),

  /** Authorize invoicing for leasing mode */
  OPT_IN_TYPE_INVOICE_SUBSCRIPTION_LEASING(4),

  /** Authorize invoicing for sharing mode */
  OPT_IN_TYPE_INVOICE_SUBSCRIPTION_SHARING(5),

  /** Authorize geolocation for sharing mode */
  OPT_IN_TYPE_GEOLOCATION_SHARING(7),

  /** Authorize geolocation for leasing mode */
  OPT_IN_TYPE_GEOLOCATION_LEASING(8),
  ;

  companion object {

    /**
     * Get a [OptInType] value by its id.
     *
     * @param value id
     * @return Found value, or null.
     */
    fun fromValue(value: Int): OptInType? {
      // Linear scan over five constants; ids are not contiguous, so ordinal cannot be used.
      for (enumValue in OptInType.values()) {
        if (enumValue.value == value) {
          return enumValue
        }
      }

      return null
    }
  }

  /**
   * Reads and writes the numeric id rather than the constant name, so 3 maps to
   * OPT_IN_TYPE_NEWSLETTER.
   */
  inner class Serializer : JsonSerializer<OptInType>, JsonDeserializer<OptInType> {
    override fun serialize(src: OptInType, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {

      return JsonPrimitive(src.value)
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): OptInType? {
      // An id with no matching constant yields null instead of failing the whole parse; a
      // non-numeric value still throws from asInt.
      return fromValue(json.asInt)
    }
  }
}
