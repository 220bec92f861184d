/*
 * Builds the login flow once, lazily, from remote config with hard-coded defaults. It picks the
 * OTP channel, removes that channel's field from the requested user fields, and adds optional
 * screens from what remains, then sorts all screens by weight. The result is cached in this
 * object, so later remote config changes do not affect it.
 */
package io.quabevan.login.ui

import io.quabevan.login.api.auth.AuthService
import io.quabevan.login.model.LoginFlowConfig
import io.quabevan.login.model.LoginScreen
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.core.utils.firebase.LoginConfig
import io.quabevan.zoov.core.utils.firebase.PersonalDetailsConfig

object LoginFlowConfigProvider {
    private val defaultOtpMode = LoginConfig.OtpMode.PHONE
    private val defaultFields = listOf(
        PersonalDetailsConfig.UserField.FIRST_NAME,
        PersonalDetailsConfig.UserField.BIRTH_DATE,
        PersonalDetailsConfig.UserField.EMAIL
    )
    val personalDetailsFields = listOf(
        PersonalDetailsConfig.UserField.SEX,
        PersonalDetailsConfig.UserField.FIRST_NAME,
        PersonalDetailsConfig.UserField.LAST_NAME,
        PersonalDetailsConfig.UserField.BIRTH_DATE
    )
    val secondaryIdentifierFields = listOf(
        PersonalDetailsConfig.UserField.PHONE,
        PersonalDetailsConfig.UserField.EMAIL
    )

    val loginConfig: LoginFlowConfig by lazy {
        val rcPersonalDetails = RemoteConfigHelper.personalDetailsConfig
        // A null config or a null field list falls back to defaultFields, and null entries are
        // dropped.
        val userFields = rcPersonalDetails?.fields?.filterNotNull() ?: defaultFields
        val otpMode = RemoteConfigHelper.loginConfig?.otpMode ?: defaultOtpMode
        val otpField = otpMode.fieldForOtpMode()
        // Removing the OTP field keeps it out of the later screens. For example, PHONE mode with
        // [FIRST_NAME, PHONE, EMAIL] leaves [FIRST_NAME, EMAIL], so EMAIL becomes the secondary
        // identifier.
        val filteredFields = userFields - otpField
        // Keeps only the fields PersonalDetails handles, in config order. The list may be empty,
        // yet the screen is still added.
        val personalDetailsFields = filteredFields.filter { LoginFlowConfigProvider.personalDetailsFields.contains(it) }
        val baseScreens = mutableListOf(
            LoginScreen.Identification(otpField), // Identify with phone or email
            LoginScreen.PersonalDetails(personalDetailsFields),
            LoginScreen.OtpCode(otpField), // Verify same as identification
            LoginScreen.Preferences,  // Set preferences
            LoginScreen.Permissions  // Set permissions
        )
        if (filteredFields.any { it == PersonalDetailsConfig.UserField.ADDRESS }) {
            baseScreens.add(LoginScreen.Address) // Add address screen if required
        }
        // Only the first PHONE or EMAIL match is used.
        val secondaryIdentifier = filteredFields.firstOrNull { it in secondaryIdentifierFields }
        secondaryIdentifier?.let { baseScreens.add(LoginScreen.SecondaryIdentifier(secondaryIdentifier)) } // Add secondary identifier if required
        val configuration = RemoteConfigHelper.configuration
        // A missing configuration or a null skipPayment still adds the payment screen.
        if (configuration?.skipPayment != true) {
            baseScreens.add(LoginScreen.PaymentMethod) // Add payment method if not skipped
        }
        LoginFlowConfig(
            otpMode = otpMode.toOtpModeApi(),
            screens = baseScreens.toList().sortedBy { it.orderWeight }
        )
    }

    private fun LoginConfig.OtpMode.fieldForOtpMode() = when(this) {
        LoginConfig.OtpMode.PHONE -> PersonalDetailsConfig.UserField.PHONE
        LoginConfig.OtpMode.EMAIL -> PersonalDetailsConfig.UserField.EMAIL
    }
}

fun LoginConfig.OtpMode.toOtpModeApi() = when(this) {
    LoginConfig.OtpMode.PHONE -> AuthService.OtpMode.PHONE
    LoginConfig.OtpMode.EMAIL -> AuthService.OtpMode.EMAIL
}
