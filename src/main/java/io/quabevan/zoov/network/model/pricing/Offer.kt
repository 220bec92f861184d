/*
 * Models a pricing offer read from JSON: Gson maps each key named in @SerializedName onto the
 * Offer fields and onto its nested Metadata, Rules, Detail and Plan types. Every type here
 * implements Serializable, so an Offer and its nested parts are marked for Java serialization. The
 * offer type travels as an integer, which the StateSerializer attached to Type turns into an enum
 * constant and back again.
 */
package io.quabevan.zoov.network.model.pricing

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only type has no default; every other field may be absent from the JSON and then stays null.
 */
data class Offer(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("summary") val summary: String? = null,
        @SerializedName("type") val type: Type,
        @SerializedName("rules") val rules: List<Rules>? = null,
        @SerializedName("details") val details: List<Detail>? = null,
        @SerializedName("areas_ids") val areasId: List<String>? = null,
        @SerializedName("code") val code: String? = null,
        @SerializedName("plan") val plan: Offer.Plan? = null,
        @SerializedName("metadata") val metadata: Metadata? = null,
        @SerializedName("price") val price: MoneyAmount? = null
) : Serializable {

    /**
     * Some flags default to true or false rather than null, so a missing key reads as a definite
     * answer.
     */
    data class Metadata(
            @SerializedName("documents") val documents: String? = null,
            @SerializedName("sort_order_id") val sortOrderId: Int? = null,
            @SerializedName("displayed_in_sharing_app") val displayedInSharingApps: Boolean = true,
            @SerializedName("user_asked_cancel_leasing_contract") val leasingCanceled: Boolean? = false,
            @SerializedName("highlight") val highlight: Boolean = false,
            @SerializedName("cta_url") val ctaUrl: String? = null,
            @SerializedName("product_retrieval") val productRetrieval: String? = null,
            @SerializedName("is_mid_term_subscription") val isMidTermSubscription: Boolean = false
    ) : Serializable {

        /**
         * productRetrieval is a plain String, so values other than these two can still arrive.
         */
        companion object {
            const val PRODUCT_RETRIEVAL_STATION = "station"
            const val PRODUCT_RETRIEVAL_DELIVERY = "delivery"
        }
    }

    data class Rules(
            @SerializedName("duration") val duration: Int? = null,
            @SerializedName("quantity") val quantity: Long? = null,
            @SerializedName("name") val name: String? = null,
            @SerializedName("type") val type: Int? = null,
            @SerializedName("beginning") val beginning: Int? = null,
            @SerializedName("price") val price: MoneyAmount? = null,
            @SerializedName("title") val title: String? = null,
            @SerializedName("summary") val summary: String? = null
    ) : Serializable

    data class Detail(
            @SerializedName("content") val content: String? = null
    ) : Serializable

    /**
     * interval is required, while tiers may be null when the plan has no tiered pricing.
     */
    data class Plan(
            @SerializedName("interval") val interval: String,
            @SerializedName("tiers") val tiers: List<Tier>? = null
    ) : Serializable {

        /**
         * upTo is nullable, so a tier can be left without an upper bound.
         */
        data class Tier(
                @SerializedName("price") val price: MoneyAmount,
                @SerializedName("up_to") val upTo: Int? = null
        ) : Serializable
    }

    /**
     * Routes Type through StateSerializer in both directions, so the JSON holds the numeric value
     * (PACK as 4) instead of the constant name.
     */
    @JsonAdapter(Type.StateSerializer::class)
    enum class Type(val value: Int) {
        UNDEFINED(0),

        SHARING_PRICING(1),

        LEASING_PRICING(2),

        DISCOUNT(3),

        PACK(4);

        companion object {

            /**
             * Scans the constants in declaration order and returns the first whose value matches;
             * for example 3 gives DISCOUNT.
             */
            fun fromValue(value: Int): Type? {
                for (type in values()) {
                    if (type.value == value) {
                        return type
                    }
                }
                // Any number with no matching constant, such as 7, yields null rather than
                // UNDEFINED.
                return null
            }
        }

        inner class StateSerializer : JsonSerializer<Type>, JsonDeserializer<Type> {
            override fun serialize(
                    src: Type,
                    typeOfSrc: java.lang.reflect.Type,
                    context: JsonSerializationContext
            ): JsonElement = JsonPrimitive(src.value)

            /**
             * json.asInt reads the element as a number, and an unmatched number falls through
             * fromValue to a null Type.
             */
            @Throws(JsonParseException::class)
            override fun deserialize(
                    json: JsonElement,
                    typeOfT: java.lang.reflect.Type,
                    context: JsonDeserializationContext
            ): Type? = fromValue(json.asInt)
        }
    }
}
