package io.quabevan.zoov.viewmodel

import io.quabevan.zoov.network.api.auth.AuthenticationMessagesProvider
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects authentication results. On success, passes the user to
 * [MainViewModel.handleAuthentication]; on failure, passes the error to
 * [MainViewModel.onAuthServiceError].
 */
internal class AuthResultCollector(
    private val viewModel: MainViewModel
) : FlowCollector<AuthenticationMessagesProvider.AuthenticationResult> {
    override suspend fun emit(value: AuthenticationMessagesProvider.AuthenticationResult) {
        // The when covers exactly Success and Failure, so each emitted result reaches one of the
        // two model calls.
        when (value) {
            is AuthenticationMessagesProvider.AuthenticationResult.Success -> {
                // Runs inside the collector's coroutine; a slow handler delays the next emitted
                // result.
                viewModel.handleAuthentication(value.user)
            }
            is AuthenticationMessagesProvider.AuthenticationResult.Failure -> {
                viewModel.onAuthServiceError(value.error)
            }
        }
    }
}
