/*
 * Models a saved place that pairs a Place with an optional free-text label and a category, where
 * the category travels in JSON as an integer code rather than as the enum name.
 */
package io.quabevan.zoov.network.model.place

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FavoritePlace(
    @SerializedName("place") override val place: Place,
    @SerializedName("label") val label: String? = null,
    @SerializedName("type") val type: Type? = null
) : Serializable, PlaceHolder {

    /**
     * Gson reads and writes this enum through Serializer, so each constant is stored as its
     * jsonValue, for example OFFICE as 2.
     */
    @JsonAdapter(value = Type.Serializer::class)
    enum class Type(val jsonValue: Int) {
        /**
         * If the favorite place label isn't either one below
         * */
        UNKNOWN(0),

        /**
         * The client has designated his/her home address
         * */
        HOME(1),

        /**
         * The client has designated his office/workplace address
         * */
        OFFICE(2),

        PLACE(3)

        ;

        class Serializer : JsonSerializer<Type>, JsonDeserializer<Type> {
            override fun serialize(
                src: Type?,
                typeOfSrc: java.lang.reflect.Type,
                context: JsonSerializationContext
            ): JsonElement {
                return JsonPrimitive(src?.jsonValue);
            }

            override fun deserialize(
                json: JsonElement,
                typeOfT: java.lang.reflect.Type,
                context: JsonDeserializationContext
            ): Type? {
                // Scans the constants for a matching code, so 3 yields PLACE while an unlisted
                // code such as 7 yields null, not UNKNOWN; a non-numeric element makes asInt
                // throw.
                for (type in values()) {
                    if (type.jsonValue == json.asInt) {
                        return type
                    }
                }

                return null
            }
        }
    }
}
