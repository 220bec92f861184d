/*
 * Holds a user account as Gson reads it from JSON: each @SerializedName gives the JSON key, and
 * Serializable lets the object be passed whole. Role strings are kept raw and turned into Role
 * values only on first use by getRoles, which caches them in a transient field that hasRole,
 * hasRoleOneOf and hasRoles all read through. The favorite-place getters at the end read the
 * favoritePlaces list, either reordered or searched by type.
 */
package io.quabevan.zoov.network.model.user

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.network.model.place.FavoritePlace
import io.quabevan.zoov.network.model.place.FavoritePlacePayload
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.network.model.pricing.Pricing
import java.io.Serializable
import java.util.Date

/**
 * As a data class, equals, hashCode and copy cover only these constructor fields, so the roles
 * cache declared in the body never affects equality.
 */
data class User(
    @SerializedName("id")
    val id: String,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("address")
    val address: Place? = null,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    @SerializedName("status")
    val status: Status?,
    @SerializedName("firstname")
    val firstName: String?,
    @SerializedName("lastname")
    val lastName: String?,
    @SerializedName("birthdate")
    val birthday: Date?,
    @SerializedName("sex")
    val sex: Sex?,
    @SerializedName("favorite_places")
    @Deprecated("Use favoritePlaces extension field instead, typed as FavoritePlace")
    val favoritePlacePayloads: List<FavoritePlacePayload>?,
    @SerializedName("mileage")
    val mileage: Double,
    @SerializedName("carbon_footprint")
    val carbonFootprint: Double,
    @SerializedName("roles")
    val rolesStrings: List<String>? = null,
    @SerializedName("discounts")
    var discount: List<Pricing>? = null,
    @SerializedName("referral_code")
    val referralCode: String? = null,
    @SerializedName("privileges")
    var permissions: List<Privilege>? = null,
    @SerializedName("areas")
    var areas: List<Area>? = null,
    @SerializedName("rfid_tags")
    var rfidTags: List<RfidTag>? = null,
    @SerializedName("opt_ins")
    var optIn: List<OptIn>? = null,
    @SerializedName("metadata")
    val metadata: Metadata? = null
) : Serializable {

    enum class Status {
        /**
         * The server sends status as the strings "1" to "6", and Gson matches them through these
         * names; a value with no match gives a null status.
         */
        @SerializedName("1")
        INACTIVE,
        @SerializedName("2")
        HAS_BOOKING,
        @SerializedName("3")
        IN_TRIP,
        @SerializedName("4")
        IN_PAUSE,
        @SerializedName("5")
        SUSPENDED,
        @SerializedName("6")
        NEEDS_PAYMENT;
    }

    /**
     * value repeats the serialized name, so a role can be turned back into its wire string without
     * Gson.
     */
    enum class Role(val value: String) {
        @SerializedName("zoov.undefined")
        UNDEFINED("zoov.undefined"),
        @SerializedName("zoov.developer")
        ZOOV_DEVELOPER("zoov.developer"),
        @SerializedName("zoov.developer.admin")
        ZOOV_DEVELOPER_ADMIN("zoov.developer.admin"),
        @SerializedName("zoov.maintenance")
        ZOOV_MAINTENANCE("zoov.maintenance"),
        @SerializedName("zoov.maintenance.admin")
        ZOOV_MAINTENANCE_ADMIN("zoov.maintenance.admin"),
        @SerializedName("zoov.support")
        ZOOV_SUPPORT("zoov.support"),
        @SerializedName("zoov.support.admin")
        ZOOV_SUPPORT_ADMIN("zoov.support.admin"),
        @SerializedName("zoov.team")
        ZOOV_TEAM("zoov.team"),
        @SerializedName("zoov.test")
        ZOOV_TEST("zoov.test"),
        @SerializedName("zoov.guest")
        ZOOV_GUEST("zoov.guest"),
        @SerializedName("zoov.subscriber.premium")
        ZOOV_SUBSCRIBER_PREMIUM("zoov.subscriber.premium"),
        @SerializedName("unknown")
        UNKNOWN("unknown"),
        @SerializedName("pony")
        PONY("pony"),
        @SerializedName("cityscoot")
        CITYSCOOT("cityscoot"),
        @SerializedName("toyota")
        TOYOTA("toyota"),
        @SerializedName("zwings")
        ZWINGS("zwings"),
        @SerializedName("smove")
        SMOVE("smove");
    }

    data class RfidTag(
        @SerializedName("printed_id")
        val printedId: String?,
        @SerializedName("rfid_product_id")
        val rfidProductId: String,
        @SerializedName("uid")
        val uid: String? = null
    ) : Serializable

    // Lazily parses the raw role strings and caches the result
    fun getRoles(): List<Role>? {
        // When rolesStrings is null, roles stays null, so this branch runs again on every call.
        if (roles == null) {
            // Each raw string is passed to Gson as JSON, so the role is found through the
            // @SerializedName names above rather than through the enum constant names.
            val gson = Gson()
            roles = rolesStrings?.map {
                gson.fromJson(it, Role::class.java)
            }
        }
        return roles
    }

    /**
     * Marked transient so that both Java serialization and Gson skip this cache; it is rebuilt
     * from rolesStrings on the next getRoles call.
     */
    @Transient
    private var roles: List<Role>? = null

    data class Metadata(
        @SerializedName("gratification_points")
        val gratificationPoints: Int? = null
    ) : Serializable

    /**
     * A null role list counts as having no role.
     */
    fun hasRole(role: Role) = getRoles()?.contains(role) ?: false

    /**
     * True as soon as any parsed role appears in oneOf; false for an empty oneOf or missing roles.
     */
    fun hasRoleOneOf(oneOf: List<Role>) =
        getRoles()?.any {
            oneOf.contains(it)
        } ?: false

    /**
     * Null and empty role lists both give false.
     */
    fun hasRoles() =
        getRoles()?.isNotEmpty() ?: false

    data class Customer(
        @SerializedName("id")
        var id: String,
        @SerializedName("payment_methods")
        var paymentMethods: List<PaymentMethod>? = null,
        @SerializedName("default_payment_method")
        var defaultPaymentMethod: String? = null,
        @SerializedName("wallet")
        var wallet: Int?
    ) : Serializable {

        /**
         * wallet is read as cents, so 1234 gives "12.34€" and null gives "0.00€"; the decimal
         * separator follows the default locale, so it may be a comma.
         */
        fun getPriceWithTwoDecimals(): String {
            val cents: Float = (wallet ?: 0) / 100f
            return String.format("%.2f", cents) + "\u20ac"
        }
    }

    data class Area(
        @SerializedName("id")
        var id: String,
        @SerializedName("count")
        var count: Int = 0
    ) : Serializable

    /**
     * Works on a mutable copy so favoritePlaces itself is never reordered; a null list gives null.
     */
    val favoritePLacesSorted: List<FavoritePlace>?
        get() {
            // Sort the array to get first the home, then the office and then the others.

            var home: FavoritePlace? = null
            var office: FavoritePlace? = null
            val back = favoritePlaces?.toMutableList()

            // removeAll also records each HOME or OFFICE entry as it removes it, so if a type
            // appears twice only the last one is kept and the others are dropped.
            back?.removeAll {
                when (it.type) {
                    FavoritePlace.Type.HOME -> home = it
                    FavoritePlace.Type.OFFICE -> office = it
                    else -> return@removeAll false
                }
                true
            }
            // Office is inserted at 0 first and home after it, so home ends up ahead of office;
            // for example [A, office o, home h] becomes [h, o, A].
            office?.let { back?.add(0, it) }
            home?.let { back?.add(0, it) }

            return back
        }

    val home: FavoritePlace?
        get() {
            // Returns the first HOME entry in list order.
            return favoritePlaces?.firstOrNull { it.type == FavoritePlace.Type.HOME }
        }
    val office: FavoritePlace?
        get() {
            // Returns the first OFFICE entry, or null when there is none or the list is null.
            return favoritePlaces?.firstOrNull { it.type == FavoritePlace.Type.OFFICE }
        }
}
