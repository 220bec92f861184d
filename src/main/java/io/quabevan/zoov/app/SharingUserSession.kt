/*
 * Process-wide singleton for the current user, customer and mid-term flag; any code can read or
 * replace them.
 */
package io.quabevan.zoov.app

import io.quabevan.zoov.network.model.pricing.Pricing
import io.quabevan.zoov.network.model.user.User

/**
 * The signed-in rider's data, filled by state recovery and kept up to date by the services.
 */
object SharingUserSession {

    var user: User? = null

    var customer: User.Customer? = null

    /**
     * Kept on the user, where state recovery stores the discounts it fetched.
     */
    var discounts: List<Pricing>?
        get() = user?.discount
        set(value) {
            // With no user set, the assignment is dropped and the getter keeps returning null.
            user?.discount = value
        }

    var userSubscribedToMidTerm: Boolean = false

    /**
     * True when the user's privileges grant this permission.
     */
    fun hasPrivilege(permission: String): Boolean =
        user?.permissions?.any { it.permission == permission } == true

    /**
     * For code that runs only after sign-in; throws IllegalStateException when user is null.
     */
    fun requireUser(): User = user ?: throw IllegalStateException("Required non-null user")
}
