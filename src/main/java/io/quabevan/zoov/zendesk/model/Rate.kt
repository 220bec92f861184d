/*
 * Report rating enum whose Gson form is the plain integer value, written by the nested serializer
 * named in the class annotation.
 */
package io.quabevan.zoov.zendesk.model

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

@JsonAdapter(Rate.RateSerializer::class)
enum class Rate(val value: Int) {
    @SerializedName("1")
    BAD(1),
    @SerializedName("2")
    GOOD(2),
    @SerializedName("3")
    TOP(3);
    
    inner class RateSerializer : JsonSerializer<Rate> {
        override fun serialize(src: Rate, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
            // Writes a number, so GOOD becomes 2 rather than the string "2" that the
            // SerializedName annotations would give.
            return JsonPrimitive(src.value)
        }
    }
}
