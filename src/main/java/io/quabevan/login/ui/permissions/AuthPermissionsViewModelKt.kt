/*
 * Derives from State whether every system permission behind the required permissions is granted;
 * an empty requirement list yields true.
 */
@file:JvmName("AuthPermissionsViewModelKt")

package io.quabevan.login.ui.permissions

import io.quabevan.login.ui.permissions.AuthPermissionsViewModel.State
import io.quabevan.zoov.core.utils.requiredSystemPermissions

val State.areRequiredPermissionsGranted: Boolean
    get() = grantedPermissions
        .containsAll(requiredPermissions.flatMap { it.requiredSystemPermissions })
