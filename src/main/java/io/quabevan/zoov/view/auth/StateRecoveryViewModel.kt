/*
 * Restores a signed-in user's app state at launch and turns it into the next screen to show.
 * stateRecovery reads the user id from the session token, starts push token registration and runs
 * RecoveryHelper's recovery. On success it writes user, customer and the mid-term flag into
 * SharingUserSession, emits ContinueAppLaunch on a PublishSubject and rebuilds launcher shortcuts;
 * on failure it emits Error. handleStateRecoveryAsync takes the status and recovery that
 * ContinueAppLaunch carries, updates MainViewModel and picks navigation directions, fetching
 * estimates and ending rentals on Dispatchers.IO inside viewModelScope.
 */
package io.quabevan.zoov.view.auth

import android.content.Intent
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import io.quabevan.zoov.NavigationMainDirections
import io.quabevan.zoov.R
import io.quabevan.zoov.user.api.UserService
import io.quabevan.zoov.app.SharingUserSession
import io.quabevan.zoov.core.api.RetrofitClientFactory
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.model.trip.PauseMode
import io.quabevan.zoov.network.api.rentals.RentalsAPI
import io.quabevan.zoov.network.api.trip.TripsAPI
import io.quabevan.zoov.network.model.place.FavoritePlace
import io.quabevan.zoov.network.model.pricing.Pricing
import io.quabevan.zoov.network.model.pricing.anyMidTermSubscription
import io.quabevan.zoov.network.model.recovery.Trip
import io.quabevan.zoov.network.model.rentals.Rental
import io.quabevan.zoov.network.model.trip.Booking
import io.quabevan.zoov.network.model.trip.Estimate
import io.quabevan.zoov.network.model.user.User
import io.quabevan.zoov.network.model.user.favoritePlaces
import io.quabevan.zoov.utils.api.RecoveryHelper
import io.quabevan.zoov.view.MainActivity
import io.quabevan.zoov.viewmodel.MainViewModel
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import splitties.init.appCtx
import zendesk.chat.Chat

class StateRecoveryViewModel : ViewModel() {
    /**
     * SharingUserSession is an object, so every write here changes the single shared session.
     */
    private val userSession: SharingUserSession
    private val tripsApi: TripsAPI
    private val rentalsApi: RentalsAPI

    init {
        // Both APIs are created from the same base Retrofit client.
        tripsApi = RetrofitClientFactory.base.create(TripsAPI::class.java)
        rentalsApi = RetrofitClientFactory.base.create(RentalsAPI::class.java)
        userSession = SharingUserSession
    }

    /**
     * The intent opens MainActivity and its action is set to the shortcut id, so a launch from a
     * shortcut carries that id as the action.
     */
    private fun createShortcut(@StringRes labelRes: Int, @DrawableRes iconRes: Int, id: String): ShortcutInfoCompat {
        return ShortcutInfoCompat.Builder(appCtx, id)
                .setShortLabel(appCtx.getString(labelRes))
                .setIcon(IconCompat.createWithResource(appCtx, iconRes))
                .setIntent(Intent(appCtx, MainActivity::class.java).apply {
                    action = id
                    // CLEAR_TASK together with NEW_TASK clears any existing task for the activity
                    // before it starts.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                })
                .build()
    }

    /**
     * Each call starts a new recovery and returns a new subject; being a PublishSubject, it
     * delivers emissions only to observers that are subscribed when they happen.
     */
    fun stateRecovery(): Observable<StateRecoveryCommand> {
        val subject = PublishSubject.create<StateRecoveryCommand>()
        // Without a user id there is nothing to recover: the error is returned at once (an emission
        // on the subject here would come before anyone subscribes).
        val userId = Session.getUserIdFromToken() ?: return Observable.just<StateRecoveryCommand>(
            StateRecoveryCommand.Error(appCtx.getString(R.string.error_message_error_occurred))
        ).also { ZoovLog.API.d("Unable to State Recovery, refreshToken is null") }

        // Running in viewModelScope means clearing the ViewModel cancels the recovery.
        viewModelScope.launch {

            // This returns at once; the token work finishes later in Firebase callbacks and does
            // not affect the recovery result.
            registerPushToken(userId)
            val recover = RecoveryHelper(CoroutineScope(Dispatchers.IO)).stateRecovery(userId)

            if (recover.isSuccess) {
                applyStateRecovery(recover, subject)
            } else {
                ZoovLog.API.e("Unable to state recovery")
                emitError(subject, appCtx.getString(R.string.error_message_error_occurred))
            }
        }

        return subject
    }

    /**
     * The session is written before ContinueAppLaunch is emitted, so subscribers reacting to it
     * already see the recovered user and customer.
     */
    private fun applyStateRecovery(recover: RecoveryHelper.StateRecovery, subject: PublishSubject<StateRecoveryCommand>) {
        userSession.user = recover.user
        userSession.customer = recover.customer
        // A null user or null discount list gives false.
        userSession.userSubscribedToMidTerm = recover.user?.discount?.anyMidTermSubscription ?: false

        // Subscribers receive this before the launcher shortcuts are rebuilt.
        emitContinueAppLaunch(subject, recover.user?.status, recover)

        // Only HOME and OFFICE places give a shortcut; mapNotNull drops every other type, so
        // favourites [HOME, OTHER, OFFICE] give two shortcuts.
        val shortcuts = recover
            .user
            ?.favoritePlaces
            ?.mapNotNull { favoritePlace ->
                when (favoritePlace.type) {
                    FavoritePlace.Type.HOME -> createShortcut(
                        R.string.shortcut_home,
                        R.drawable.ic_house_24dp,
                        "io.quabevan.gijon.SHORTCUT_HOME"
                    )

                    FavoritePlace.Type.OFFICE -> createShortcut(
                        R.string.shortcut_work,
                        R.drawable.ic_briefcase_24dp,
                        "io.quabevan.gijon.SHORTCUT_WORK"
                    )

                    else -> null
                }
            }

        // Existing dynamic shortcuts are removed on every recovery, even when the user has no
        // favourite places; when shortcuts is null nothing is added back.
        ShortcutManagerCompat.removeAllDynamicShortcuts(appCtx)

        shortcuts?.let {
            ZoovLog.UI.d("Adding shortcut to launcher: $it")

            // A failure here is only logged; ContinueAppLaunch has already been emitted.
            try {
                ShortcutManagerCompat.addDynamicShortcuts(appCtx, it)
            } catch (e: Exception) {
                ZoovLog.UI.e(e, "Error on adding shortcut")
            }
        }
    }

    private fun emitContinueAppLaunch(
        subject: PublishSubject<StateRecoveryCommand>,
        userStatus: User.Status?,
        recover: RecoveryHelper.StateRecovery
    ) =
        subject.onNext(StateRecoveryCommand.ContinueAppLaunch(userStatus, recover))

    private fun emitError(subject: PublishSubject<StateRecoveryCommand>, message: String) =
        subject.onNext(
            StateRecoveryCommand.Error(message)
        )

    /**
     * The FCM token is fetched first, then the installation id, and only with both does
     * UserService receive them; a failed step logs and stops that chain.
     */
    fun registerPushToken(userId: String) {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    ZoovLog.NOTIFICATION.e(task.exception, "Unable to initialise Google Cloud Messaging")
                    return@addOnCompleteListener
                }

                val token = task.result

                FirebaseInstallations.getInstance().id
                    .addOnCompleteListener(OnCompleteListener { taskInstanceId ->
                        if (!taskInstanceId.isSuccessful) {
                            ZoovLog.NOTIFICATION.e(taskInstanceId.exception, "Unable to get Firebase instance id")
                            return@OnCompleteListener
                        }

                        val appId = taskInstanceId.result

                        // Only errors are handled; a successful response is ignored.
                        UserService.setFirebaseInformations(userId, appId, token)
                            .subscribeBy(onError = {
                                ZoovLog.API.e(it, "Unable to set app instance id on zoov API")
                            })
                    })

                // Chat sdk
                val chatProvider = Chat.INSTANCE.providers()?.pushNotificationsProvider()
                // Chat registration needs only the FCM token, so it runs even when the
                // installation id lookup fails.
                if (chatProvider == null) {
                    ZoovLog.SUPPORT.e("Unable to initialize chat, provider is null")
                } else {
                    chatProvider.registerPushToken(token)
                    ZoovLog.NOTIFICATION.i("Notification for support initialised with $token")
                }
            }
    }

    /**
     * Runs on Main because it calls MainViewModel; branches are checked in order: started trip,
     * paused trip, pending booking, rental needing payment, suspended user, then unpaid pricing,
     * and the result is null when none applies.
     */
    fun handleStateRecoveryAsync(
        userStatus: User.Status?,
        recovery: RecoveryHelper.StateRecovery,
        viewModel: MainViewModel
    ): Deferred<NavDirections?> =
        viewModelScope.async(Dispatchers.Main) {
            // Takes the first PENDING booking across all rentals in list order; a null bookings
            // list counts as empty.
            val pendingBooking = recovery.rentals
                ?.flatMap { rental ->
                    rental.bookings
                        ?: emptyList()
                }
                ?.find { booking -> booking.status == Booking.Status.PENDING }

            // The estimate is fetched and awaited only when the booking has an estimation id; a
            // failed fetch gives null.
            val estimate =
                pendingBooking?.estimationId?.let { fetchEstimateAsync(it).await() }

            // The first trip that is STARTED or PAUSED across all rentals, or null.
            val startedTrip = recovery
                .rentals
                ?.flatMap { rental ->
                    rental.trips
                        ?: emptyList()
                }
                ?.find { trip -> trip.status == Trip.Status.STARTED || trip.status == Trip.Status.PAUSED }

            val needsPaymentRental = recovery
                .rentals
                ?.find { rental -> rental.status == Rental.Status.NEEDS_PAYMENT }

            // A null or empty trips list gives null here.
            val tripFromNeedsPaymentRental = needsPaymentRental?.trips?.firstOrNull()
            // The rental is ended through the API before navigation is chosen; a failed call gives
            // null, which rules out the payment branch.
            val endedNeedsPaymentRental =
                needsPaymentRental?.let { rental ->
                    endRentalAsync(rental.id).await()
                }

            val paymentInfo = endedNeedsPaymentRental?.paymentInfo

            // These calls run for every outcome, before any direction is chosen;
            // onBooked(estimate, true) runs even when estimate is null.
            viewModel.apply {
                onBooked(estimate, true)
                pendingBooking?.let { onBooked(it) }
                initSDKBLE()
                // With no started or paused trip the view model receives a null trip.
                setTrip(startedTrip?.let { Trip.from(it) })
            }

            when {
                startedTrip?.status == Trip.Status.STARTED ->
                {
                    NavigationMainDirections.actionGlobalNavigationFragment(
                        Trip.from(startedTrip)
                    )
                }

                startedTrip?.status == Trip.Status.PAUSED ->
                {
                    NavigationMainDirections.actionGlobalPauseFragment(
                        Trip.from(startedTrip), if(viewModel.isMidTermSubscription()) PauseMode.LOCK_MODE else PauseMode.PAUSE_MODE
                    )
                }
                // This branch wins whenever a pending booking exists; if its estimate is null the
                // result is null and later branches are not tried.
                pendingBooking != null ->
                    estimate?.let {
                        NavigationMainDirections
                            .actionGlobalBookedFragment(pendingBooking, it)
                    }


                // The rental returned by endRental must still be NEEDS_PAYMENT and carry payment
                // info; needsPaymentRental is non-null here because the ended rental was derived
                // from it.
                endedNeedsPaymentRental?.status == Rental.Status.NEEDS_PAYMENT &&
                        paymentInfo != null ->
                {
                    NavigationMainDirections.actionGlobalPaymentCheckoutFragment(
                        paymentInfo, tripFromNeedsPaymentRental, needsPaymentRental!!.id
                    )
                }

                userStatus == User.Status.SUSPENDED -> {
                    // A suspended user is sent to home after a short toast.
                    Toast.makeText(appCtx, "suspended", Toast.LENGTH_LONG).show()
                    NavigationMainDirections.actionGlobalHomeFragment()
                }

                else -> {
                    // Otherwise the first pricing in the user's discount list with NEEDS_PAYMENT
                    // opens the payment error dialog; with none, the result is null.
                    recovery.user?.discount?.find { pricing ->
                        pricing.status == Pricing.Status.NEEDS_PAYMENT
                    } ?.let { pricing ->
                        NavigationMainDirections.actionGlobalPaymentErrorDialog(pricing)
                    }
                }
            }
        }

    /**
     * An empty body or any exception yields null, which the caller treats as having no estimate.
     */
    private fun fetchEstimateAsync(estimationId: String): Deferred<Estimate?> =
        viewModelScope.async(Dispatchers.IO) {
            try {
                val estimateResponse = tripsApi.getEstimation(estimationId)
                    .body()

                estimateResponse
                    ?.estimate
            } catch (e: Exception) {
                null
            }
        }

    /**
     * An empty body or any exception yields null, so no payment checkout is offered for that
     * rental.
     */
    private fun endRentalAsync(rentalId: String): Deferred<Rental?> =
        viewModelScope.async(Dispatchers.IO) {
            try {
                val response = rentalsApi.endRental(rentalId)
                    .body()

                response
                    ?.rental
            } catch (e: Exception) {
                null
            }
        }
}
