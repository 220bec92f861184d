/*
 * Tracks the login permissions screen: the permissions it asks for, which of their system
 * permissions the app holds, and the screen's place in the login flow. Construction dispatches
 * FetchLoginScreens to fill in the progress, and the screen sends CheckGrantedPermissions with a
 * Context to refresh the granted list. Each action runs in its own viewModelScope coroutine and
 * replaces state through updateState.
 */
package io.quabevan.login.ui.permissions

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import io.quabevan.login.model.LoginScreen
import io.quabevan.login.ui.LoginFlowConfigProvider
import io.quabevan.zoov.core.base.StateViewModel
import io.quabevan.zoov.core.utils.Permission
import io.quabevan.zoov.core.utils.SystemPermission
import io.quabevan.zoov.core.utils.requiredSystemPermissions
import io.quabevan.zoov.core.utils.hasPermission
import io.quabevan.zoov.core.utils.log.Progress
import java.io.Serializable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AuthPermissionsViewModel(stateHandle: SavedStateHandle) :
    StateViewModel<AuthPermissionsViewModel.State>(stateHandle, AuthPermissionsViewModel.State()) {

    /**
     * grantedPermissions stays empty until a CheckGrantedPermissions action runs.
     */
    data class State(
        val requiredPermissions: List<Permission> = REQUIRED_PERMISSIONS,
        val grantedPermissions: List<SystemPermission> = emptyList(),
        val loginFlowProgress: Progress? = null,
    ) : Serializable

    sealed class Action {
        object FetchLoginScreens : Action()
        data class CheckGrantedPermissions(val context: Context) : Action()
    }

    init {
        viewModelScope.launch {
            handle(Action.FetchLoginScreens)
        }
    }

    companion object {
        // Only permissions that map to at least one system permission on this device
        val REQUIRED_PERMISSIONS =
            listOf(
                Permission.Location,
                Permission.Bluetooth,
                Permission.Notifications,
            ).filter { it.requiredSystemPermissions.isNotEmpty() }
    }

    /**
     * Rebuilds the list from scratch on each call, keeping only the system permissions the context
     * reports as held, so one revoked since the last check drops out.
     */
    suspend fun updateGrantedPermissions(permissions: Action.CheckGrantedPermissions) {
        updateState { state ->
            state.copy(
                grantedPermissions = REQUIRED_PERMISSIONS.flatMap { it.requiredSystemPermissions }
                    .filter { permission ->
                        permissions.context.hasPermission(permission.label)
                    },
            )
        }
    }

    /**
     * If Permissions is the third of five screens, progress is Progress(3, 5); if the flow lacks
     * that screen, indexOf returns -1 and the position becomes 0.
     */
    suspend fun updateLoginProgress() {
        updateState {
            it.copy(
                // 1-based position of the permissions screen within the login flow
                loginFlowProgress = LoginFlowConfigProvider.loginConfig.screens
                    .let { screens ->
                        Progress((screens.indexOf(LoginScreen.Permissions) + 1), screens.size)
                    },
            )
        }
    }

    /**
     * Returns the launched Job so callers can await or cancel the update.
     */
    fun handle(action: Action): Job = viewModelScope.launch {
        when (action) {
            is Action.CheckGrantedPermissions -> updateGrantedPermissions(action)
            is Action.FetchLoginScreens -> updateLoginProgress()
        }
    }
}
