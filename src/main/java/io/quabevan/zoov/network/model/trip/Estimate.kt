/*
 * Describes a priced trip estimate decoded from JSON by Gson: places, pickup and deposit points,
 * route legs, price breakdown and duration. The nested Route, Pricing and Expense types also
 * implement Serializable, so the whole estimate can travel as one object.
 */
package io.quabevan.zoov.network.model.trip

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.network.model.place.TripPlacePayload
import io.quabevan.zoov.network.model.pricing.MoneyAmount
import io.quabevan.zoov.network.model.recovery.Pickup
import io.quabevan.zoov.network.model.user.Discount
import java.io.Serializable

/**
 * route is the only var among these properties, so it can be swapped after decoding. areaId alone
 * is nullable.
 */
data class Estimate(
    @SerializedName("id")
    val id: String,
    @SerializedName("departure")
    val departurePayload: TripPlacePayload,
    @SerializedName("arrival")
    val arrivalPayload: TripPlacePayload,
    @SerializedName("pickup")
    val pickup: Pickup,
    @SerializedName("deposit")
    val deposit: Pickup,
    @SerializedName("route")
    var route: Route,
    @SerializedName("pricing")
    val pricing: Pricing,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("area_id")
    val areaId: String? = null
) : Serializable {

    /**
     * Gson maps a JSON value "1" to COMMUNITY and "2" to INDEPENDENT.
     */
    enum class Type {
        @SerializedName("1")
        COMMUNITY,
        @SerializedName("2")
        INDEPENDENT
    }

    /**
     * Only cycling1 is non-null. The walking legs and the cyclings list may be absent.
     */
    data class Route(
            @SerializedName("walking1")
            val walking1: RoutePart?,
            @SerializedName("cycling1")
            val cycling1: RoutePart,
            @SerializedName("walking2")
            val walking2: RoutePart?,
            @SerializedName("cyclings")
            val cyclings: List<RoutePart>?
    ) : Serializable




    /**
     * total is the only required field. The last property uses the fully qualified pricing package
     * class because this nested class shares its name.
     */
    data class Pricing(
            @SerializedName("pricing_id")
            val pricingId: String?,
            @SerializedName("expenses")
            val expenses: List<Expense>?,
            @SerializedName("total")
            val total: MoneyAmount,
            @SerializedName("discount_ids")
            val discountIds: List<String>? = null,
            @SerializedName("discounts")
            val discounts: List<Discount>? = null,
            @SerializedName("pricing")
            val pricing: io.quabevan.zoov.network.model.pricing.Pricing?
    ) : Serializable





    /**
     * amount is a whole number, with currency kept beside it as a string. Both are var and can
     * change in place.
     */
    data class Expense(
            @SerializedName("amount")
            var amount: Int,
            @SerializedName("currency")
            var currency: String,
            @SerializedName("name")
            val name: String
    ) : Serializable

}
