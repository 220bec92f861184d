/*
 * Each enum decodes from the code key through Gson: the numeric families match by SerializedName
 * string, and AuthErrorCode matches by constant name. getUserMessage turns a ServiceError into
 * display text, with local fallbacks.
 */
package io.quabevan.zoov.core.model

import android.content.Context
import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.core.R

/**
 * Error codes carried in the "code" key of the backend's error bodies and envelopes, one family
 * per service.
 */
object ErrorCode {

    /**
     * Common type of the error-code families, so ServiceError can expose any of them.
     */
    interface ZoovErrorCode

    /**
     * Trip, estimate and stack codes; the JSON carries the numeric value. The socket's
     * product_error frames carry the same values as a raw integer.
     */
    enum class TripErrorCode(val value: Int) : ZoovErrorCode {
        /**
         * Each SerializedName string must equal value: Gson matches the JSON number through the
         * string, while fromValue matches the integer.
         */
        @SerializedName("0") OK(0),
        @SerializedName("4001") USER_CANT_START_TRIP(4001),
        @SerializedName("4002") PAYMENT_METHOD_NEEDED(4002),
        @SerializedName("4003") PAYMENT_METHOD_NOT_GIVEN(4003),
        @SerializedName("4010") ARRIVAL_OUTSIDE_SERVICEABLE_AREA(4010),
        @SerializedName("4011") ARRIVAL_INSIDE_FORBIDDEN_AREA(4011),
        @SerializedName("4020") INVALID_TRIP_STATUS(4020),
        @SerializedName("4050") REROUTE_CRITICAL_ZONE(4050),
        @SerializedName("4051") NEED_REROUTE_STACK_FULL(4051),
        @SerializedName("4052") NEED_REROUTE_FORBIDDEN_AREA(4052),
        @SerializedName("4053") STACK_IS_FULL_NO_CRITICAL_AREA(4053),
        @SerializedName("4054") BIKE_NEAR_STACK(4054),
        @SerializedName("4055") UNKNOWN_STACK(4055),
        @SerializedName("4062") TRIP_HAS_UNLOCK_BIKE_STATE(4062),
        @SerializedName("4070") STACK_FULL(4070),
        @SerializedName("4071") STACKED_NORMAL_BUT_MAINTENANCE_REQUIRED(4071),
        @SerializedName("4072") STACKED_MAINTENANCE_BUT_NO_MAINTENANCE_REQUIRED(4072),
        @SerializedName("4073") STACKED_FOS_BIKE_ALONE(4073),
        @SerializedName("4074") STACKED_UNKNOWN_ERROR(4074),
        @SerializedName("4075") STACKED_BIKE_LOW_BATTERY(4075),
        @SerializedName("4076") DEPRECATED_STACKED_BIKE_LOW_BATTERY(4076);

        companion object {
            /**
             * Linear scan over values(). fromValue(4070) gives STACK_FULL; an integer no constant
             * carries, say 4999, gives null for the caller to handle.
             */
            fun fromValue(value: Int): TripErrorCode? = values().firstOrNull { it.value == value }
        }
    }

    enum class UserErrorCode(val value: Int) : ZoovErrorCode {
        @SerializedName("3001") EMAIL_ALREADY_ADDED(3001),
        @SerializedName("3002") RFID_SESSION_ALREADY_EXISTS(3002)
    }

    /**
     * The auth service sends its codes as names, so the JSON value is the constant's name.
     */
    enum class AuthErrorCode : ZoovErrorCode {
        /**
         * Named in the wire's own spelling: with no SerializedName, Gson matches the JSON string
         * to the constant name exactly, so renaming a constant breaks decoding.
         */
        invalidToken,
        userNotFound
    }

    enum class StackErrorCode : ZoovErrorCode

    /**
     * The message to show for a backend error: the server's own message (requests carry the
     * user's Accept-Language), else the caller's default string, else a generic one.
     */
    fun getUserMessage(context: Context?, error: ServiceError, defaultStringId: Int): String {
        // The first matching branch wins. Example: infoMessage "Bike locked" is returned whatever
        // else is passed. A blank infoMessage with a context and a non-zero defaultStringId
        // returns that string. With defaultStringId 0 it returns the generic error text.
        return when {
            // Gson leaves infoMessage null when the body has no message
            !error.infoMessage.isNullOrBlank() -> error.infoMessage
            // With no context, no resource can be read, so error.toString() is returned and
            // defaultStringId is ignored.
            context == null -> error.toString()
            defaultStringId != 0 -> context.getString(defaultStringId)
            else -> context.getString(R.string.error_message_error_occurred)
        }
    }
}
