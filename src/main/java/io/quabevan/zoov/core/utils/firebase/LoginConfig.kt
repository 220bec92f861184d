/*
 * Picks phone or email for one-time codes, with Gson mapping the lowercase JSON values onto the
 * enum constants.
 */
package io.quabevan.zoov.core.utils.firebase

import com.google.gson.annotations.SerializedName

data class LoginConfig(
    @SerializedName("otp_mode")
    val otpMode: OtpMode
) {
    enum class OtpMode {
        @SerializedName("phone")
        PHONE,
        @SerializedName("email")
        EMAIL
    }
}
