/*
 * Holds app feature flags read through Gson, with each field bound to a snake_case JSON key by its
 * annotation.
 */
package io.quabevan.zoov.core.utils.firebase

import com.google.gson.annotations.SerializedName

data class Configuration(
    @SerializedName("has_subscriptions") val hasSubscriptions: Boolean,
    @SerializedName("has_rfid") var hasRfid: Boolean,
    @SerializedName("has_manual_rfid") var hasManualRfid: Boolean? = null,
    @SerializedName("has_referral") var hasReferral: Boolean,
    @SerializedName("skip_payment") val skipPayment: Boolean,
    @SerializedName("has_booking") val hasBooking: Boolean?,
    @SerializedName("has_onboarding_tuto") val hasOnBoardingTuto: Boolean?,
    @SerializedName("display_no_active_plan_popup") val displayNoActivePlanPopup: Boolean?
)
