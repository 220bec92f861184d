/*
 * Models a place with three address strings, a Mapbox Point location and a kind stored as an
 * integer code, filled by Gson from snake_case keys. The nested Kind enum has its own adapter, so
 * the kind goes to and from JSON as a number rather than as a constant name. Only the two
 * information fields may be null.
 */
package io.quabevan.zoov.network.model.leasing

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.mapbox.geojson.Point
import java.io.Serializable
import java.lang.reflect.Type

@Deprecated("Use Place instead")
data class LeasingPlace(
    @SerializedName("place_id") val placeId: String,
    @SerializedName("address_primary") val addressPrimary: String,
    @SerializedName("address_secondary") val addressSecondary: String,
    @SerializedName("address_full") val addressFull: String,
    @SerializedName("location") val location: Point,
    @SerializedName("type") val type: Kind,
    @SerializedName("additional_address_information") val additionalAddressInformation: String?,
    @SerializedName("delivery_information") val deliveryInformation: String?
): Serializable {
    /**
     * Gson routes every Kind through StateSerializer, so JSON holds the value code.
     */
    @JsonAdapter(Kind.StateSerializer::class)
    enum class Kind(val value: Int) {
        UNDEFINED(0),
        PICKUP(1),
        DEPOSIT(2),
        USER_FAVORITE(3),
        DELIVERY_BATTERY(4),
        DELIVERY_PRODUCT(5),
        RETURN_PRODUCT(6);

        companion object {

            /**
             * Linear scan over the constants; any unlisted code, such as 7 or -1, gives null
             * rather than UNDEFINED.
             */
            fun fromValue(value: Int): Kind? {
                for (i in values()) {
                    if (i.value == value) {
                        return i
                    }
                }

                return null
            }
        }

        inner class StateSerializer : JsonSerializer<Kind>, JsonDeserializer<Kind> {
            @Throws(JsonParseException::class)
            override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext
            ): Kind? {
                // A non-numeric element makes asInt throw; a number with no matching constant ends
                // as null from fromValue.
                val value = json.asInt
                return fromValue(value)
            }

            override fun serialize(src: Kind, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
                // Writes the integer code, so DEPOSIT becomes 2, which deserialize maps back to
                // DEPOSIT.
                return JsonPrimitive(src.value)
            }
        }
    }
}
