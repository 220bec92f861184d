/*
 * Pairs the auth API's OTP channel with the login screens already sorted for display.
 */
package io.quabevan.login.model

import io.quabevan.login.api.auth.AuthService
import java.io.Serializable

data class LoginFlowConfig(val otpMode: AuthService.OtpMode, val screens: List<LoginScreen>): Serializable
