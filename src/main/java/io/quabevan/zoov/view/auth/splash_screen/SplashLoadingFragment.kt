/*
 * Decides where the app goes at startup by chaining asynchronous checks: remote configuration
 * refresh, forced in-app update, stored credentials and token refresh, then state recovery. Each
 * step starts the next only on success; any failure goes through showErrorMessage. When the user
 * has no valid session, the login activity is started and its result restarts the whole chain with
 * the flag set to true. That flag travels to the resolver functions. Those functions build one
 * NavDirections from dynamic links, shortcuts, view intents and one-time modals. The result is
 * posted to a LiveData whose observer always puts the home screen under it.
 */
package io.quabevan.zoov.view.auth.splash_screen

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.edit
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.mapbox.geojson.Point
import io.quabevan.zoov.NavigationMainDirections
import io.quabevan.zoov.R
import io.quabevan.zoov.app.SharingUserSession
import io.quabevan.zoov.core.R as CoreR
import io.quabevan.zoov.core.api.refresh.AuthService
import io.quabevan.zoov.core.model.ErrorCode
import io.quabevan.zoov.core.model.ServiceError
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.core.utils.AppSettings
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.core.utils.log.FileLoggingTree
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.databinding.FragmentSplashLoadingBinding
import io.quabevan.zoov.network.api.socket.WebSocket
import io.quabevan.zoov.network.model.place.FavoritePlace
import io.quabevan.zoov.network.model.user.User
import io.quabevan.zoov.network.model.user.favoritePlaces
import io.quabevan.zoov.network.model.user.isSubscribedToSharing
import io.quabevan.zoov.service.InAppUpdateChecker
import io.quabevan.zoov.service.location.Geocoder
import io.quabevan.zoov.utils.DynamicLinkHelper
import io.quabevan.zoov.utils.api.RecoveryHelper
import io.quabevan.zoov.view.BaseFragment
import io.quabevan.zoov.view.auth.StateRecoveryCommand
import io.quabevan.zoov.view.auth.StateRecoveryViewModel
import io.quabevan.zoov.view.search_address.OpenMode
import io.quabevan.zoov.viewmodel.MainViewModel
import io.libraries.actions.Actions
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import splitties.init.appCtx
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Lifecycle order matters: onViewCreated registers the navigation observer before launching the
 * chain, so a destination posted later reaches navigateToDestination while the view is alive.
 */
class SplashLoadingFragment : BaseFragment<SplashLoadingFragment.Listener>() {


    /**
     * splashScreenLoaded is called on the fragment's listener on every state-recovery emission.
     * splashScreenEndedWithNoModal is called on the hosting activity cast to this type, and only
     * when home is the final destination.
     */
    interface Listener : BaseFragment.BaseFragmentListener {

        fun splashScreenLoaded()

        fun splashScreenEndedWithNoModal()

    }

    // --------------------------------------------------------------------------------------------
    // Properties
    // --------------------------------------------------------------------------------------------
    private var _binding: FragmentSplashLoadingBinding? = null

    /**
     * Scoped to this fragment, so recovery state is dropped with the fragment.
     */
    private val stateRecoveryViewModelLazy =
            viewModels<StateRecoveryViewModel>()

    /**
     * Scoped to the activity, so later screens of the same activity share this instance, which is
     * also passed into handleStateRecoveryAsync.
     */
    private val mainViewModelLazy = activityViewModels<MainViewModel>()

    /**
     * Resolver results are posted from a coroutine with postValue, and this LiveData hands them to
     * the view-lifecycle observer. If the view is destroyed first, the observer is removed and the
     * value is not delivered.
     */
    private val navigationLiveDataLazy = lazy { MutableLiveData<NavDirections>() }
    private val navigationLiveData by navigationLiveDataLazy

    /**
     * A single cached instance, so the fallback in startApplication and the comparison in
     * navigateToDestination use the same object.
     */
    private val homeDirectionsLazy =
            lazy { SplashLoadingFragmentDirections.actionHomeFragment() }
    private val homeDirections by homeDirectionsLazy

    val viewModel by mainViewModelLazy
    private val stateRecoveryViewModel by stateRecoveryViewModelLazy
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * The login result comes back through onActivityResult, which reloads credentials and runs
     * launchConfigRefresh(true).
     */
    private fun startLoginActivity() {
        // Nothing happens when the fragment has no context. The request code RESULT_LOGIN is checked
        // in onActivityResult.
        context?.also { startActivityForResult(Actions.openLoginIntent(it), Actions.RESULT_LOGIN) }
    }

    /**
     * Called on every successful state recovery, just before navigation is resolved.
     */
    private fun buildWebSocket() {
        WebSocket.build()
    }

    /**
     * observeRecovery is passed unchanged to startApplication as fromLaunch; it is true only when
     * the chain was started after returning from login.
     */
    private fun observeStateRecovery(observeRecovery: Boolean) {
        // UnknownHostException and SocketTimeoutException are both IOException subclasses. Every
        // network-level failure therefore maps to the no-internet message, while TripServiceError
        // gets its own user message.
        stateRecoveryViewModel.stateRecovery()
                .subscribeBy(
                        onError = {
                            val context = appCtx
                            val message = when (it) {
                                is ServiceError.TripServiceError -> ErrorCode.getUserMessage(context, it, 0)
                                is UnknownHostException,
                                is IOException,
                                is SocketTimeoutException ->
                                    context.getString(CoreR.string.error_no_internet)
                                else -> context.getString(CoreR.string.error_message_error_occurred)
                            }

                            showErrorMessage(message)
                        },
                        onNext = {
                            FileLoggingTree.uploadPreviousLogFileToGcs()
                            listener?.splashScreenLoaded()
                            when (it) {
                                is StateRecoveryCommand.ContinueAppLaunch -> {
                                    // The recovered user status and recovery data drive every
                                    // resolver that follows.
                                    startApplication(it.userState, it.recovery, observeRecovery)
                                }
                                is StateRecoveryCommand.Error -> {
                                    showErrorMessage(it.message)
                                }
                            }
                        }
                )
    }

    // --------------------------------------------------------------------------------------------
    // Inheritance
    // --------------------------------------------------------------------------------------------

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the fragment framework adds the returned root to the
        // container.
        _binding = FragmentSplashLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the view tree so the fragment does not keep a destroyed view while it stays on
        // the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so navigation only happens while the view exists and the
        // observer is not duplicated if the view is recreated.
        navigationLiveData.observe(viewLifecycleOwner) {
            navigateToDestination(it)
        }

        // Any existing BLE connection held by the shared MainViewModel is closed before startup
        // runs again.
        viewModel.disconnectBle()
        // The first pass uses false; onActivityResult starts the second pass with true after
        // login.
        launchConfigRefresh(false)

        // Back is disabled so the user cannot leave the screen while the async chain is still
        // running.
        disableBackAction()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_LOGIN is handled; other request codes fall through with no effect here.
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the login screen
        if (requestCode == Actions.RESULT_LOGIN) {
            // Credentials saved by the login screen must be reloaded before the chain checks
            // Session.userHasCredentials again.
            Session.loadCredentials()
            launchConfigRefresh(true)
        }
    }

    // -----------------------------------
    // Methods
    // -----------------------------------
    private fun launchConfigRefresh(observeRecovery: Boolean): Job =
            lifecycleScope.launchWhenCreated {
                // launchWhenCreated suspends the block until the lifecycle is at least CREATED. A
                // false result from refresh stops the chain with the no-internet error, and the
                // update check is skipped.
                if (RemoteConfigHelper.refresh()) checkForUpdate(observeRecovery)
                else showErrorMessage(getString(R.string.error_no_internet))
            }

    /**
     * When attached, the error screen replaces the splash through navigation. When detached, no
     * NavController is reachable, so the activity is finished and the message is shown as a toast
     * if a context remains.
     */
    override fun showErrorMessage(message: String) {
        if (isAdded) {
            val action = SplashLoadingFragmentDirections.actionErrorInitAppFragment(message)
            findNavController().navigate(action)
        } else {
            activity?.finish()
            context?.also {
                Toast.makeText(it, message,Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Session.refreshToken is force-unwrapped only after userHasCredentials returns true.
     */
    private fun checkCredentialsAndRefresh(observeRecovery: Boolean) {
        if (!Session.userHasCredentials()) {
            startLoginActivity()
        } else {
            lifecycleScope.launch { try {
                    val accessToken = withContext(Dispatchers.IO) {
                        // The blocking refresh call runs on the IO dispatcher; the result is
                        // handled back on the lifecycle scope's main thread.
                        AuthService.refreshTokenSynchronously(Session.refreshToken!!)
                    }
                    // A refresh token the backend no longer accepts gives no access token: the
                    // session has expired and the user logs in again.
                    if (accessToken == null) startLoginActivity()
                    else lifecycleScope.launch {
                        Session.accessToken = accessToken
                        observeStateRecovery(observeRecovery)
                    }
            } catch (e: HttpException) {
                ZoovLog.API.e(e)
                when (e.code()) {
                    // 401 and 403 mean the stored credentials are rejected, so the user is sent to
                    // log in instead of seeing an error.
                    401, 403 -> startLoginActivity()
                    else -> {
                        val context = appCtx
                        val message = when (val error: Throwable = e) {
                            is ServiceError.AuthServiceError ->
                                ErrorCode.getUserMessage(context, error, 0)
                            is UnknownHostException,
                            is IOException,
                            is SocketTimeoutException -> {
                                context.getString(CoreR.string.error_no_internet)
                            }
                            else -> context.getString(CoreR.string.error_message_error_occurred)
                        }

                        showErrorMessage(message)
                    }
                }
            } catch (throwable: Throwable) {
                // Catches everything that is not an HttpException, such as network I/O errors from
                // the refresh call, and maps it to the same three messages as state recovery.
                ZoovLog.API.e(throwable)
                val context = appCtx
                showErrorMessage(
                        when (throwable) {
                            is ServiceError.AuthServiceError ->
                                ErrorCode.getUserMessage(context, throwable, 0)
                            is UnknownHostException,
                            is IOException,
                            is SocketTimeoutException -> {
                                context.getString(CoreR.string.error_no_internet)
                            }
                            else -> context.getString(CoreR.string.error_message_error_occurred)
                        }
                )
            } }
        }
    }

    /**
     * requireActivity throws if the fragment is detached when the remote config refresh completes.
     */
    private fun checkForUpdate(observeRecovery: Boolean) {
        val activity = requireActivity()
        // The callback either opens the force-update screen and ends the chain, or continues to
        // the credential check.
        InAppUpdateChecker(activity) { inAppUpdateResult ->
            if (inAppUpdateResult.updateNeeded) {
                findNavController().navigate(SplashLoadingFragmentDirections.actionForceUpdateFragment())
            } else checkCredentialsAndRefresh(observeRecovery)
        }.verify()
    }

    /**
     * fromLaunch is the observeRecovery flag, which is true only after a login round trip.
     */
    private fun startApplication(
            state: User.Status?,
            recovery: RecoveryHelper.StateRecovery,
            fromLaunch: Boolean
    ) {
        buildWebSocket()

        ZoovLog.APP_NAV.i("start application with user status: \"${state}\"")
        // Uses its own main-thread scope rather than lifecycleScope, so the block is not cancelled
        // with the fragment; that is why the resolvers check activity and context for null.
        CoroutineScope(Dispatchers.Main).launch {
            var singleNavDirections = stateRecoveryViewModel.handleStateRecoveryAsync(
                            state, recovery, viewModel
                    ).await()

            // A non-null result from state recovery is posted as-is and skips every resolver
            // below.
            if (singleNavDirections != null) {
                navigationLiveData.postValue(singleNavDirections)
            } else {
                // Handles dynamic link and app shortcut navigation
                singleNavDirections = resolveShortcutDirections(
                        recovery, state, handleDynamicLink(singleNavDirections)
                )

                // Handles geo: or google.navigation: scheme-based navigation
                singleNavDirections = resolveIntentDirections(singleNavDirections)

                // Resolver order matters. Shortcut, dynamic link, intent and referral resolvers
                // keep an earlier non-null result. Onboarding and no-active-plan can still replace
                // it.
                singleNavDirections = resolveReferralDirections(
                        singleNavDirections, fromLaunch
                )

                // Example: after login, with fromLaunch true and onboarding never done, a shortcut
                // result is replaced by the onboarding dialog. The referrer onboarding dialog is
                // the only result kept.
                singleNavDirections = resolveOnboardingDirections(
                        singleNavDirections, fromLaunch
                )

                // Runs last, so when its conditions hold the no-active-plan dialog wins over every
                // earlier result.
                singleNavDirections = resolveNoActivePlanDirections(singleNavDirections)

                // Home is the fallback when no resolver produced a destination.
                navigationLiveData.postValue(
                        singleNavDirections ?: homeDirections
                )
            }
        }
    }

    /**
     * Returns navDirections unchanged when there is no activity.
     */
    private suspend fun handleDynamicLink(navDirections: NavDirections?): NavDirections? {
        return activity?.let {
            val dynamicLinkActionDirections =
                    DynamicLinkHelper.handleDynamicLinkIfExistent(requireActivity())
            val onBoardingDialogDirections =
                NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(
                        hasReferrer = true
                )

        // The referrer onboarding dialog from a dynamic link overrides any existing result; any
        // other link result is used only when navDirections is null.
        if (dynamicLinkActionDirections == onBoardingDialogDirections)
            dynamicLinkActionDirections
        else navDirections ?: dynamicLinkActionDirections
        } ?: navDirections
    }

    /**
     * Handles only ACTION_VIEW intents with a geo or google.navigation scheme. Coordinates lead to
     * the estimate screen, and otherwise the query text leads to search.
     */
    private suspend fun resolveIntentDirections(
            navDirections: NavDirections?
    ): NavDirections? {
        return if (navDirections != null) navDirections
        else if (activity == null) {
            null
        } else {
            val intent = activity?.intent
            val intentScheme = intent?.scheme
            val intentQuery = intent?.data?.query
                    ?.substring(2) // Remove "q=" from the String
                    ?.replace('+', ' ')
            if (intent?.action == Intent.ACTION_VIEW
                    && (intentScheme == "geo" || intentScheme == "google.navigation")) {
                // Handle geo or google.navigation scheme if action is <android.intent///VIEW>
                val schemeSpecificParts = intent.data?.schemeSpecificPart?.split('?')?.get(0)
                        ?.split(',')
                // Example: "geo:48.85,2.35?q=x" gives the scheme-specific part "48.85,2.35?q=x".
                // Splitting on '?' and then ',' gives lat 48.85 and long 2.35. Missing or
                // non-numeric parts become null.
                val lat = schemeSpecificParts?.getOrNull(0)?.toDoubleOrNull()
                val long = schemeSpecificParts?.getOrNull(1)?.toDoubleOrNull()
                // A zero latitude or longitude is treated as absent. "geo:0,0?q=Gare+de+Lyon"
                // therefore falls to the query branch and searches "Gare de Lyon".
                if (lat != null && lat != 0.0 && long != null && long != 0.0) {
                    // fromLngLat takes longitude first, which is the reverse of the order in the
                    // URI.
                    val point = Point.fromLngLat(long, lat)
                    // Try to get place for point
                    val place = Geocoder.getPlace(requireContext(), point)

                    // Launch navigation to newly created destination
                    NavigationMainDirections.actionGlobalEstimateFragment(
                            selectedDestination = place
                    )
                } else if (intentQuery != null) {
                    // OpenMode.NULL is passed with the query as the prefilled search destination.
                    return NavigationMainDirections.actionGlobalSearchFragment(
                            openMode = OpenMode.NULL,
                            deepLinkSearchDestination = intentQuery
                    )
                } else null
            } else null
        }
    }

    /**
     * Maps the home and work shortcut actions to the recovered user's matching favorite place. A
     * non-null incoming result or a missing intent action returns the input unchanged.
     */
    private fun resolveShortcutDirections(
            recovery: RecoveryHelper.StateRecovery,
            userState: User.Status?,
            singleNavDirections: NavDirections?
    ): NavDirections? {
        // An intent without an action returns the incoming directions untouched.
        val action = activity?.intent?.action ?: return singleNavDirections
        return if (singleNavDirections != null) singleNavDirections
        else {
            val user = recovery.user
            // A user with no favorite of the requested type gives null here, and the let block
            // below is skipped.
            val shortcutFavoritePlace = when (action) {
                "io.quabevan.gijon.SHORTCUT_HOME" ->
                        user?.favoritePlaces?.find { it.type == FavoritePlace.Type.HOME }
                "io.quabevan.gijon.SHORTCUT_WORK" ->
                        user?.favoritePlaces?.find { it.type == FavoritePlace.Type.OFFICE }
                else -> null
            }
            shortcutFavoritePlace
                    ?.let {
                        // Only an INACTIVE user is sent to the estimate screen. Any other status,
                        // including null, shows a toast and yields null, so navigation falls
                        // through to later resolvers or home.
                        when (userState) {
                            User.Status.INACTIVE -> {
                                ZoovLog.APP_NAV.i(
                                        "Handle shortcut navigation to estimate with: " +
                                                "<${action}>" +
                                                ""
                                )
                                NavigationMainDirections.actionGlobalEstimateFragment(it.place)
                            }
                            else -> {
                                Toast.makeText(
                                        context,
                                       "Trajet en cours",
                                        Toast.LENGTH_SHORT).show()
                                null
                            }
                        }
                    }
        }
    }

    /**
     * Shows the onboarding dialog at most once per Session.isOnBoardingDone flag, and only after a
     * login round trip.
     */
    private fun resolveOnboardingDirections(
            navDirections: NavDirections?,
            fromLaunch: Boolean
    ): NavDirections? {

        // Compared by value against a freshly built instance, so a referrer onboarding dialog from
        // a dynamic link passes through without setting the onboarding flag.
        if (navDirections == NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(
                        hasReferrer = true
                )
        ) return navDirections
        val config = RemoteConfigHelper.configuration

        // A null configuration counts as enabled, because null != false is true.
        if (config?.hasOnBoardingTuto != false) {
            // The flag is set before the dialog is shown, so it is never offered again even if the
            // user leaves it unfinished.
            if (!Session.isOnBoardingDone && fromLaunch) {
                Session.isOnBoardingDone = true
                return SplashLoadingFragmentDirections.actionGlobalStartOnBoardingDialogFragment()
            }
        }

        return navDirections
    }

    /**
     * Shows the no-active-plan dialog once per installation's settings, and only when remote
     * config enables it and the sharing user is not subscribed.
     */
    private fun resolveNoActivePlanDirections(
            navDirections: NavDirections?
    ): NavDirections? {
        val context = context ?: return navDirections
        val actionDirection = SplashLoadingFragmentDirections.actionGlobalNoActivePlanDialog()

        // A null configuration disables the popup, but a null sharing user counts as not
        // subscribed.
        return if (
            !AppSettings.getNoActivePlanAlreadyDisplayed(context)
            && RemoteConfigHelper.configuration?.displayNoActivePlanPopup == true
            && SharingUserSession.user?.isSubscribedToSharing() != true
        ) {
            // Marked as displayed before navigation, so a failed navigation will not show it
            // again.
            AppSettings.setNoActivePlanAlreadyDisplayed(context)
            actionDirection
        } else {
            navDirections
        }
    }

    /**
     * Runs only when remote config enables referral and does not skip payment. It is computed
     * before onboarding and no-active-plan, which can replace its result.
     */
    private fun resolveReferralDirections(
            navDirections: NavDirections?,
            fromLaunch: Boolean
    ): NavDirections? {
        val context = context ?: return navDirections
        return if (
            RemoteConfigHelper.configuration?.hasReferral == true &&
            RemoteConfigHelper.configuration?.skipPayment != true
        ) {

            var direction = navDirections

            val actionDirection = NavigationMainDirections
                    .actionGlobalReferralModalInciteFragment()

            val preferences = AppSettings.getSharedPreferences(context)

            // The first-time referral info modal appears only on the first pass, when fromLaunch
            // is false, and only if the key has never been written and nothing else claimed
            // navigation.
            if (
                direction == null
                && !fromLaunch
                && !preferences.contains("referral_modal_info_displayed")
            ) {
                direction = actionDirection
            }

            // Written on every enabled pass, so the first-time condition above can be true only
            // once.
            preferences.edit {
                putBoolean("referral_modal_info_displayed", true)
            }

            // Counts enabled passes since the incite modal was last shown; the default is 0 when
            // the key is missing.
            val inciteReferralCounter = preferences.getInt(
                    "referral_modal_incite_count", 0
            )

            // Example: stored values go 0, 1 and so on up to 10. The next pass reads 10 and, if
            // direction is still null, shows the modal and resets the count to 0. With a direction
            // already set, the count keeps rising to 11 and above until a pass has no direction.
            if (inciteReferralCounter >= 10 && direction == null) {
                direction = SplashLoadingFragmentDirections
                        .actionGlobalReferralModalInciteFragment()
                preferences.edit {
                    putInt("referral_modal_incite_count", 0)
                }
                ZoovLog.UI.i("Incite referral modal opened")
            } else {
                // This branch also runs when the first-time modal was just chosen, so that pass
                // still counts.
                val newCounter = inciteReferralCounter + 1
                preferences.edit {
                    putInt("referral_modal_incite_count", newCounter)
                }
            }
            direction
        } else {
            navDirections
        }
    }

    /**
     * Home is always navigated to first so it sits below any modal or screen on the back stack.
     * Only when the posted value is the cached homeDirections instance is the activity told that
     * no modal followed.
     */
    private fun navigateToDestination(singleNavDirections: NavDirections) {
        ZoovLog.APP_NAV.i("Splash screen new navigation destination: $singleNavDirections")
        val navController = findNavController()
        ZoovLog.APP_NAV.i(
                "nav controller: ${navController.graph} - ${navController.currentDestination}"
        )

        // The home screen is supposed to be always visible.
        navController.navigate(homeDirections)

        // The home screen is supposed to be always visible. So if that's the right destination
        // there's no extra step to take off it.
        if (singleNavDirections != homeDirections)
            navController.navigate(singleNavDirections)
        else (activity as? Listener)?.splashScreenEndedWithNoModal()
    }

    /**
     * Held in the companion, so the value is shared by every instance of this fragment and lasts
     * as long as the process.
     */
    companion object {
        var alreadyAskedPermissionScreen = false
    }
}
