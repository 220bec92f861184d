/*
 * Models a pricing benefit received as JSON through Gson, with @SerializedName mapping each
 * snake_case key to a property and nested data classes for rules, plan tiers and metadata. The
 * Type and Status enums travel as bare integers: each enum's StateSerializer writes the constant's
 * value field and reads an int back through fromValue. The classes implement java.io.Serializable
 * so a benefit can be serialized together with its nested data classes.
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
import io.quabevan.zoov.network.model.leasing.LeasingPlace
import io.quabevan.zoov.network.model.recovery.PaymentInfo
import java.io.Serializable
import java.util.Date

data class Benefit(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("offer_id")
    val offerId: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("summary")
    val summary: String? = null,
    @SerializedName("type")
    val type: Type,
    @SerializedName("rules")
    val rules: List<Rules>? = null,
    @SerializedName("areas_id")
    val areasId: List<String>? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("rental_id")
    val rentalId: String? = null,
    @SerializedName("plan")
    val plan: Plan? = null,
    @SerializedName("metadata")
    val metadata: Metadata? = null,
    @SerializedName("status")
    val status: Status?,
    @SerializedName("ending_at")
    val endingAt: Date? = null,
    @SerializedName("price")
    val price: MoneyAmount? = null,
    @SerializedName("payment_in_progress_info")
    val paymentInfo: PaymentInfo? = null,
    @SerializedName("places")
    val places: List<LeasingPlace>?
) : Serializable {
    /**
     * Each rule carries its own optional price, title and summary. Every parameter defaults to
     * null, so a key missing from the JSON leaves that field null.
     */
    data class Rules(
        @SerializedName("duration")
        val duration: Int? = null,
        @SerializedName("quantity")
        val quantity: Long? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("type")
        val type: Int? = null,
        @SerializedName("beginning")
        val beginning: Int? = null,
        @SerializedName("price")
        val price: MoneyAmount? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("summary")
        val summary: String? = null,
    ) : Serializable, BasePricingItem

    data class Plan(
        @SerializedName("interval")
        val interval: String,
        @SerializedName("tiers")
        val tiers: List<Tier>? = null
    ) : Serializable {
        /**
         * A tier pairs a required price with an optional up_to bound. Of the two, only price is
         * non-null in Kotlin.
         */
        data class Tier(
            @SerializedName("price")
            val price: MoneyAmount,
            @SerializedName("up_to")
            val upTo: Int? = null
        ) : Serializable
    }

    /**
     * Every parameter has a default, so Kotlin also generates a no-arg constructor for this class.
     * That constructor sets displayed_in_sharing_app to true and the other Boolean flags to false.
     */
    data class Metadata(
        @SerializedName("documents")
        val documents: String? = null,
        @SerializedName("sort_order_id")
        val sortOrderId: Int? = null,
        @SerializedName("displayed_in_sharing_app")
        val displayedInSharingApps: Boolean = true,
        @SerializedName("highlight")
        val highlight: Boolean = false,
        @SerializedName("cta_url")
        val ctaUrl: String? = null,
        @SerializedName("is_mid_term_subscription")
        val isMidTermSubscription: Boolean = false,
        @SerializedName("user_asked_cancel_leasing_contract")
        val leasingCanceled: Boolean? = false
    ) : Serializable

    @JsonAdapter(Type.StateSerializer::class)
    enum class Type(val value: Int) {
        UNDEFINED(0),
        SHARING_PRICING(1),
        LEASING_PRICING(2),
        DISCOUNT(3),
        PACK(4);

        companion object {
            /**
             * Searches the constants one by one for a matching value. An int with no match, such
             * as 7, gives null instead of throwing.
             */
            fun fromValue(value: Int): Type? = Type.values().firstOrNull { it.value == value }
        }

        inner class StateSerializer : JsonSerializer<Type>, JsonDeserializer<Type> {
            /**
             * asInt throws if the element cannot be read as an integer. A number that can be read
             * but has no matching constant deserializes to null.
             */
            @Throws(JsonParseException::class)
            override fun deserialize(json: JsonElement, typeOfT: java.lang.reflect.Type, context: JsonDeserializationContext): Type? =
                fromValue(json.asInt)

            override fun serialize(src: Type, typeOfSrc: java.lang.reflect.Type, context: JsonSerializationContext): JsonElement =
                JsonPrimitive(src.value)
        }
    }

    /**
     * Uses the same integer encoding as Type, here applied to Status.
     */
    @JsonAdapter(Status.StateSerializer::class)
    enum class Status(val value: Int) {
        /**
         * The codes skip 3: NEEDS_PAYMENT is 2 and CANCELED is 4. An incoming 3 therefore matches
         * no constant.
         */
        NOT_SET(0),
        ACTIVE(1),
        NEEDS_PAYMENT(2),
        CANCELED(4),
        ;

        companion object {
            fun fromValue(value: Int): Status? = values().firstOrNull { it.value == value }
        }

        inner class StateSerializer : JsonSerializer<Status>, JsonDeserializer<Status> {
            /**
             * Reads the element as an int and looks it up with fromValue. So 4 gives CANCELED and
             * 3 gives null.
             */
            @Throws(JsonParseException::class)
            override fun deserialize(json: JsonElement, typeOfT: java.lang.reflect.Type, context: JsonDeserializationContext): Status? {
                return fromValue(json.asInt)
            }

            /**
             * Writes only the numeric code. Since fromValue maps each code back to its constant,
             * serializing and then deserializing returns the same constant for every Status.
             */
            override fun serialize(src: Status, typeOfSrc: java.lang.reflect.Type, context: JsonSerializationContext): JsonElement {
                return JsonPrimitive(src.value)
            }
        }
    }
}
