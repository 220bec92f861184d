/*
 * Lists every login screen as a sealed, Serializable hierarchy. Screens that collect data carry
 * the user fields they ask for.
 */
package io.quabevan.login.model

import io.quabevan.zoov.core.utils.firebase.PersonalDetailsConfig
import java.io.Serializable

/**
 * orderWeight, not the order screens are added, decides their position in the flow, so changing a
 * weight reorders it.
 */
sealed class LoginScreen(val orderWeight: Int): Serializable {
    data class Identification(val userField: PersonalDetailsConfig.UserField): LoginScreen(1)
    data class PersonalDetails(val userFields: List<PersonalDetailsConfig.UserField>): LoginScreen(2)
    object Address: LoginScreen(3)
    data class SecondaryIdentifier(val userField: PersonalDetailsConfig.UserField): LoginScreen(4)
    data class OtpCode(val userField: PersonalDetailsConfig.UserField): LoginScreen(5)
    object Preferences: LoginScreen(6)
    object Permissions: LoginScreen(7)
    object PaymentMethod: LoginScreen(8)
}
