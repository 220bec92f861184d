/*
 * Gson-mapped referral settings: free minutes for referrer and referred user, plus an optional
 * URL.
 */
package io.quabevan.zoov.core.utils.firebase

import com.google.gson.annotations.SerializedName

data class ReferralData(
    @SerializedName("referrer_free_minutes") val referrerFreeMinutes: Int,
    @SerializedName("referred_free_minutes") val referredFreeMinutes: Int,
    @SerializedName("url") val url: String?,
)
