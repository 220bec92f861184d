/*
 * Models a pricing offer exchanged as JSON through Gson, with nested plan tiers, rules and display
 * metadata. Gson maps most properties by their @SerializedName keys; the two enums are read and
 * written as integer codes by their own adapters. The class and all its nested types implement
 * Serializable, so a whole offer can be written out with Java serialization.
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
import io.quabevan.zoov.network.model.recovery.PaymentInfo
import java.io.Serializable
import java.lang.reflect.Type
import java.util.Date

data class Pricing(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("pricing_id")
        val pricingId: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("summary")
        val summary: String? = null,
        @SerializedName("type")
        val type: Kind,
        @SerializedName("rules")
        val rules: List<Pricing.Rules>? = null,
        @SerializedName("areas_id")
        val areasId: List<String>? = null,
        @SerializedName("code")
        val code: String? = null,
        @SerializedName("plan")
        val plan: Pricing.Plan? = null,
        @SerializedName("metadata")
        val metadata: Pricing.Metadata? = null,
        @SerializedName("status")
        var status: Pricing.Status?,
        @SerializedName("ending_at")
        var endingAt: Date? = null,
        @SerializedName("valid_until")
        var validUntil: Date? = null,
        @SerializedName("price")
        val price: MoneyAmount? = null,
        @SerializedName("payment_info")
        var paymentInfo: PaymentInfo? = null,
        var statusDefault: Status?,
        var pendingSubTitle: String?,
        var areaLabelList: List<String>? = null
) : Serializable {

    /**
     * value is the integer code on the wire, while order is a separate ranking that differs from
     * declaration order: NEEDS_PAYMENT ranks 1 and PENDING ranks 5.
     */
    @JsonAdapter(Status.StateSerializer::class)
    enum class Status(val value: Int, val order: Int) {
        ACTIVE(0, 4),
        PENDING(1, 5),
        NEEDS_PAYMENT(2, 1),
        CANCELED(3, 3),
        PENDING_PAYMENT(4, 2);

        companion object {

            /**
             * Scans the constants in turn and returns null when no code matches, so 7 gives null
             * rather than an exception.
             */
            fun fromValue(value: Int) = values().firstOrNull { it.value == value }
        }

        /**
         * Converts a Status to and from its integer value rather than its constant name.
         */
        inner class StateSerializer : JsonSerializer<Status>, JsonDeserializer<Status> {

            @Throws(JsonParseException::class)
            override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Status? {
                // Reads the element as an integer and looks it up by code, so an unknown code
                // yields a null status instead of a parse error.
                return json.run { fromValue(asInt) }
            }

            override fun serialize(src: Status, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
                // Writes the numeric code, so PENDING_PAYMENT becomes 4 and reads back as
                // PENDING_PAYMENT.
                return JsonPrimitive(src.value)
            }
        }
    }


    /**
     * Offer kinds are identified by the explicit value field, never by ordinal, so lookups keep
     * working even if the constants are reordered.
     */
    @JsonAdapter(Kind.StateSerializer::class)
    enum class Kind(val value: Int) {
        DEFAULT(0),
        USER_DISCOUNT(1),
        USER_PREPAID_PACK(2),
        ROLE_PREPAID_PACK(3),
        USER_SUBSCRIPTION(4),
        ROLE_SUBSCRIPTION(5),
        DISABLED(6),
        LEASING_SUBSCRIPTION(7),
        PASS(8),
        PRICED_DISCOUNT(9);

        companion object {

            fun fromValue(value: Int) = values().firstOrNull { it.value == value }
        }

        /**
         * Same integer mapping as for Status: an unknown code deserializes to null and serializing
         * writes value.
         */
        inner class StateSerializer : JsonSerializer<Kind>, JsonDeserializer<Kind> {

            @Throws(JsonParseException::class)
            override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Kind? {
                return json.run { fromValue(asInt) }
            }

            override fun serialize(src: Kind, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
                return JsonPrimitive(src.value)
            }
        }
    }

    /**
     * interval is required as a plain string, while tiers may be absent.
     */
    data class Plan(
            @SerializedName("interval")
            val interval: String,
            @SerializedName("tiers")
            val tiers: List<Pricing.Plan.Tier>? = null
    ) : Serializable {

        /**
         * A price that applies up to the upTo count; upTo may be null.
         */
        data class Tier(
                @SerializedName("price")
                val price: MoneyAmount,
                @SerializedName("up_to")
                val upTo: Int? = null
        ) : Serializable
    }

    /**
     * Every field is optional, so a rule parsed from sparse JSON keeps nulls for any missing keys;
     * it is also usable wherever a BasePricingItem is expected.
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
            val summary: String? = null
    ) : Serializable,
            BasePricingItem

    /**
     * Every parameter has a default, so Kotlin generates a no-argument constructor and Gson starts
     * from these defaults when a key is missing. Note that the JSON key displayed_in_sharing_app
     * maps to the plural property displayedInSharingApps.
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
    ) : Serializable
}
