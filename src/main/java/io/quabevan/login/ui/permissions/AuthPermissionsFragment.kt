/*
 * Shows the login flow's permission screen, where each required permission appears as a row with a
 * switch that the user can turn on one at a time, or the user can accept all or skip. The fragment
 * watches the view model's state: the required permissions decide which rows show, the granted
 * system permissions decide each switch, and once every required permission is granted it moves on
 * by itself. Turning a switch on or pressing accept all starts a coroutine that asks the system
 * for the missing permissions and then tells the view model to recheck what is granted. If that
 * request fails and the system can no longer show its dialog, the app's settings page opens
 * instead. Moving on leads to payment after registration unless remote config skips it; otherwise
 * the flow is left.
 */
package io.quabevan.login.ui.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.quabevan.login.R
import io.quabevan.login.databinding.FragmentAuthPermissionBinding
import io.quabevan.login.databinding.LayoutPermissionItemBinding
import io.quabevan.login.ui.code.AuthCodeFragment
import io.quabevan.login.ui.permissions.AuthPermissionsViewModel.Action
import io.quabevan.login.ui.permissions.AuthPermissionsViewModel.State
import io.quabevan.login.ui.utils.setupAppbarProgress
import io.quabevan.zoov.core.base.BaseFragment
import io.quabevan.zoov.core.utils.Permission
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.core.utils.SystemPermission
import io.quabevan.zoov.core.utils.canSystemAskForPermissionsAgain
import io.quabevan.zoov.core.utils.hasPermission
import io.quabevan.zoov.core.utils.map
import io.quabevan.zoov.core.utils.navigateSafe
import io.quabevan.zoov.core.utils.observeNotNull
import io.quabevan.zoov.core.utils.requestMissingPermissions
import io.quabevan.zoov.core.utils.requiredSystemPermissions
import io.quabevan.zoov.core.utils.log.Progress
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.core.utils.log.isLeasingVariant
import io.libraries.actions.Actions
import io.libraries.actions.startActivityAndFinishCurrent
import kotlinx.coroutines.launch

/**
 * Screen requesting the permissions required during the login flow.
 */
class AuthPermissionsFragment : BaseFragment() {

    private val args: AuthPermissionsFragmentArgs by navArgs()

    /**
     * Lazy, so one binding is inflated per fragment instance and onCreateView returns the same
     * root every time it runs.
     */
    private val binding: FragmentAuthPermissionBinding by lazy {
        FragmentAuthPermissionBinding.inflate(layoutInflater)
    }

    private val viewModel: AuthPermissionsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
    }

    private fun setupViews() {
        // With source NONE the app bar shows a fixed one-of-one progress; for any other source it
        // follows loginFlowProgress from the state, which must not be null there.
        if (args.source == AuthCodeFragment.CodeVerificationSource.NONE) {
            setupAppbarProgress(binding.appbar, 0, Progress(1, 1))
        } else {
            viewModel.state
                .map { it.loginFlowProgress }
                .observeNotNull(viewLifecycleOwner) { progress ->
                    setupAppbarProgress(binding.appbar, 0, progress!!)
                }
        }

        binding.content.apply {
            isVisible = true
            alpha = 1f
        }
        binding.layoutLoader.isGone = true

        binding.itemPosition.apply {
            imageView.setImageResource(R.drawable.ic_map_marker_24dp)
            textViewTitle.setText(R.string.onboarding_permission_position_title)
            textViewContent.setText(R.string.onboarding_permission_position_description)
            // Rows start hidden; updatePermissionItems shows only those in the state's required
            // list, so a permission that is not required never appears.
            root.isGone = true
        }

        binding.itemBluetooth.apply {
            imageView.setImageResource(R.drawable.ic_bluetooth)
            textViewTitle.setText(R.string.onboarding_permission_bluetooth_title)
            textViewContent.setText(R.string.onboarding_permission_bluetooth_description)
            root.isGone = true
        }

        binding.itemNotifications.apply {
            imageView.setImageResource(R.drawable.ic_notification_bell)
            textViewTitle.setText(R.string.onboarding_permission_notifications_title)
            textViewContent.setText(R.string.onboarding_permission_notifications_description)
            root.isGone = true
        }

        viewModel.state.observe(viewLifecycleOwner) { state -> updatePermissionItems(binding, state) }
        // Granting the last required permission, by any route, moves the flow on without the user
        // pressing a button.
        viewModel.state.map { it.areRequiredPermissionsGranted }.observeNotNull(viewLifecycleOwner) { areGranted ->
            if (areGranted) proceedToNext()
        }
    }

    private fun updatePermissionItems(
        binding: FragmentAuthPermissionBinding,
        state: State
    ) {
        // Positional destructuring, which relies on the order of State's first two components:
        // required permissions, then granted system permissions.
        val (requiredPermissions, grantedPermissions) = state
        requiredPermissions.forEach { permission ->
            permissionItemBinding(binding, permission).apply {
                root.isVisible = true
                switchMaterial.apply {
                    // A permission counts as granted only when all of its system permissions are
                    // granted; one that needs two system permissions and has only one stays off.
                    val grantedAll = grantedPermissions.containsAll(permission.requiredSystemPermissions)
                    isChecked = grantedAll
                    // A checked switch stops taking clicks, so a granted permission can't be
                    // turned off here, while an unchecked one stays tappable to request it.
                    isClickable = !isChecked
                }
            }
        }
    }

    /**
     * The state this produces refreshes the switches and may trigger proceedToNext.
     */
    private fun checkGrantedPermissions() = viewModel.handle(
        Action.CheckGrantedPermissions(binding.root.context)
    )

    private fun permissionItemBinding(
        binding: FragmentAuthPermissionBinding,
        permission: Permission
    ): LayoutPermissionItemBinding = when (permission) {
        Permission.Location -> binding.itemPosition
        Permission.Bluetooth -> binding.itemBluetooth
        Permission.Notifications -> binding.itemNotifications
    }

    private fun exitFlow() {
        // The leasing variant opens the splash screen and finishes the current activity; any other
        // variant just finishes the activity.
        if (isLeasingVariant()) {
            val activity = requireActivity()
            activity.startActivityAndFinishCurrent(Actions.openSplashIntent(requireContext()))
        } else {
            activity?.finish()
        }
    }

    private fun proceedToNext() {
        // Payment follows only after registration and when skipPayment is not true; a missing
        // configuration counts as not skipping.
        if (args.source == AuthCodeFragment.CodeVerificationSource.REGISTRATION &&
            RemoteConfigHelper.configuration?.skipPayment != true
        ) {
            findNavController().navigateSafe(
                AuthPermissionsFragmentDirections.actionAuthPaymentFragment(args.source)
            )
        } else {
            exitFlow()
        }
    }

    private fun openAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package URI points the settings screen at this app's own details page.
        val uri = Uri.fromParts("package", activity?.packageName, null)
        intent.data = uri
        activity?.startActivity(intent)
    }

    private fun requestRequiredPermissions() = lifecycleScope.launch {
        // Uses the latest state's required list; before any state exists the list is empty and
        // nothing is requested.
        requestPermissions(viewModel.state.value?.requiredPermissions ?: emptyList())
    }

    private fun requestPermissions(vararg permissions: Permission) = requestPermissions(permissions.toList())

    private fun requestPermissions(permissions: List<Permission>) = lifecycleScope.launch {
        // Each Permission expands to its system permissions, and their labels are the strings
        // passed to the system request.
        val systemPermissions = permissions
            .flatMap { it.requiredSystemPermissions }
            .map { it.label }
        val fragment = this@AuthPermissionsFragment
        val result = fragment.requestMissingPermissions(systemPermissions)
        ZoovLog.ONBOARDING.i("$permissions requested. Result: $result")
        // Rechecks whatever the result, since a partial grant still changes some switches.
        checkGrantedPermissions()
        if (result.isFailure) {
            // Settings open only when the request failed and the system will no longer ask, so the
            // user can grant the permissions there.
            val canAskAgain = fragment.canSystemAskForPermissionsAgain(systemPermissions)
            if (!canAskAgain) openAppSettings()
        }
    }

    private fun setupListeners() {
        // Listeners act only when a switch turns on, and they also fire when updatePermissionItems
        // sets isChecked from the state.
        binding.itemPosition.switchMaterial.setOnCheckedChangeListener { _, isChecked ->
            onLocationChecked(isChecked)
        }
        binding.itemBluetooth.switchMaterial.setOnCheckedChangeListener { _, isChecked ->
            onBluetoothChecked(isChecked)
        }
        binding.itemNotifications.switchMaterial.setOnCheckedChangeListener { _, isChecked ->
            onNotificationsChecked(isChecked)
        }
        binding.buttonAcceptAll.setOnClickListener {
            onAcceptAllClicked()
        }
        binding.buttonSkip.setOnClickListener {
            // Skip takes the same path as having every permission granted.
            onSkipClicked()
        }
    }

    private fun onLocationChecked(isChecked: Boolean) {
        if (isChecked) requestPermissions(Permission.Location)
    }

    private fun onBluetoothChecked(isChecked: Boolean) {
        if (isChecked) requestPermissions(Permission.Bluetooth)
    }

    private fun onNotificationsChecked(isChecked: Boolean) {
        if (isChecked) requestPermissions(Permission.Notifications)
    }

    private fun onAcceptAllClicked() {
        requestRequiredPermissions()
    }

    private fun onSkipClicked() {
        proceedToNext()
    }

    companion object {

        /**
         * Returns true when any system permission needed by REQUIRED_PERMISSIONS is missing from
         * the context, and false when those permissions expand to none.
         */
        fun needsAdditionalPermissions(context: Context): Boolean {
            val systemPermissions = ArrayList<SystemPermission>()
            for (permission in AuthPermissionsViewModel.REQUIRED_PERMISSIONS) {
                systemPermissions.addAll(permission.requiredSystemPermissions)
            }
            return if (systemPermissions.isEmpty()) false
            else systemPermissions.any { permission -> !context.hasPermission(permission.label) }
        }
    }
}
