package io.quabevan.login.ui.address

import io.quabevan.login.model.LoginScreen
import io.quabevan.zoov.core.utils.log.Progress

/**
 * If no Address screen is configured, indexOfFirst gives -1 and the +1 makes it 0, so progress
 * reads 0 of size and the next screen is the first one.
 */
internal fun AuthAddressViewModel.State.getAuthFlowProgress(): Progress {
    val index = authFlowConfig.screens.indexOfFirst { it::class == LoginScreen.Address::class } + 1
    return Progress(index, authFlowConfig.screens.size)
}

internal fun AuthAddressViewModel.State.getNextScreen(): LoginScreen? {
    val authFlowScreens = authFlowConfig.screens
    val index = authFlowScreens.indexOfFirst { it::class == LoginScreen.Address::class } + 1

    return authFlowScreens.getOrNull(index)
}
