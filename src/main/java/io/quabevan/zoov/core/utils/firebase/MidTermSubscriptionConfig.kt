/*
 * Holds one flag, defaulting to false, on whether booking requires a mid-term subscription.
 */
package io.quabevan.zoov.core.utils.firebase

import com.google.gson.annotations.SerializedName

data class MidTermSubscriptionConfig(
    @SerializedName("is_required_for_booking")
    val isRequiredForBooking: Boolean = false
)
