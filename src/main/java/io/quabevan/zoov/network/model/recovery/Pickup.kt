/*
 * Models a pickup point as Gson reads and writes it, with a Mapbox Point for its location and
 * optional station details in Info. EntityType, ProductType and FasteningType each carry an
 * integer code. Their @JsonAdapter serializers write that code as a JSON number, and the
 * @SerializedName strings give Gson the same codes as constant names. Availability has no Gson
 * annotations and is looked up from its code through its companion. Both data classes implement
 * Serializable.
 */
package io.quabevan.zoov.network.model.recovery

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.mapbox.geojson.Point
import java.io.Serializable
import java.lang.reflect.Type

/**
 * Only id, productType, entityType and location have no default in the constructor; the other
 * properties default to null.
 */
data class Pickup(
    @SerializedName("id") val id: String,
    @SerializedName("info") val info: Info? = null,
    @SerializedName("product_type") val productType: ProductType,
    @SerializedName("entity_type") val entityType: EntityType,
    @SerializedName("location") val location: Point,
    @SerializedName("label") val label: String? = null,
    @SerializedName("parent_id") val parentId: String? = null,
    @SerializedName("fastening_type") val fasteningType: FasteningType? = null
): Serializable {
    /**
     * Every property is a nullable var defaulting to null, so fields missing from the JSON stay
     * null and values can be set after parsing.
     */
    data class Info(
        @SerializedName("bike_autonomy") var bikeAutonomy: Int? = null,
        @SerializedName("bike_state_of_charge") var veldeVanOfCharge: Int? = null,
        @SerializedName("number_of_bikes") var numberOfBikes: Int? = null,
        @SerializedName("remaining_capacity") var remainingCapacity: Int? = null,
        @SerializedName("virtual_area") var virtualArea: String? = null,
        @SerializedName("station_id") var stationId: String? = null
    ): Serializable 

    /**
     * Serialized as its code, so DOCK is written as the number 2 rather than the string "DOCK".
     */
    @JsonAdapter(EntityType.TripEntityTypeSerializer::class)
    enum class EntityType(val i: Int) {
        @SerializedName("0")
        STACK(0),

        @SerializedName("1")
        VIRTUAL(1),

        @SerializedName("2")
        DOCK(2);

        /**
         * Serializes the current enum value to the corresponding integer code.
         */
        inner class TripEntityTypeSerializer : JsonSerializer<EntityType> {
            override fun serialize(
                src: EntityType,
                typeOfSrc: Type,
                context: JsonSerializationContext
            ): JsonElement = JsonPrimitive(src.i)
        }
    }

    @JsonAdapter(ProductType.TripEntityTypeSerializer::class)
    enum class ProductType(val i: Int) {
        @SerializedName("1")
        BIKE(1),

        @SerializedName("2")
        FASTENER(2);

        /**
         * Serializes the current enum value to the corresponding integer code.
         */
        inner class TripEntityTypeSerializer : JsonSerializer<ProductType> {
            override fun serialize(
                src: ProductType,
                typeOfSrc: Type,
                context: JsonSerializationContext
            ): JsonElement = JsonPrimitive(src.i)
        }
    }

    enum class Availability(val value: Int) {
        SHARING(0),

        LEASING(1);

        companion object {
            /**
             * Scans values() in declaration order and returns the first constant with a matching
             * code, or null when none matches: 1 gives LEASING, 5 gives null.
             */
            fun getValueFromValue(value: Int): Availability? {
                return values().find { it.value == value }
            }
        }
    }

    /**
     * Codes run from 0 to 3, with 0 meaning FASTENING_TYPE_NOT_SET; for example, STACKED is
     * written as 2.
     */
    @JsonAdapter(FasteningType.TripEntityTypeSerializer::class)
    enum class FasteningType(val i: Int) {
        @SerializedName("0")
        FASTENING_TYPE_NOT_SET(0),

        @SerializedName("1")
        NOT_FASTENED(1),

        @SerializedName("2")
        STACKED(2),

        @SerializedName("3")
        DOCKED(3);

        /**
         * Serializes the current enum value to the corresponding integer code.
         */
        inner class TripEntityTypeSerializer : JsonSerializer<FasteningType> {
            override fun serialize(
                src: FasteningType,
                typeOfSrc: Type,
                context: JsonSerializationContext
            ): JsonElement = JsonPrimitive(src.i)
        }
    }
}
