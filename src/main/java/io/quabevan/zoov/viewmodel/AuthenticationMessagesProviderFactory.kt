package io.quabevan.zoov.viewmodel

import io.quabevan.zoov.network.api.auth.AuthenticationMessagesProvider

/** Creates a new [AuthenticationMessagesProvider]. */
internal val AuthenticationMessagesProviderFactory: () -> AuthenticationMessagesProvider =
    { AuthenticationMessagesProvider() }
