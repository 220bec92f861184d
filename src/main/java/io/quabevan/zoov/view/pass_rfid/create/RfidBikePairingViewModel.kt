/*
 * Runs a step-by-step RFID bike pairing screen as a state machine held in LiveData, and sends
 * error messages as separate one-shot events. The UI calls processAction, which maps each Action
 * and the current State to a new State or starts the pairing work. Starting a session first
 * fetches products from RfidService, then posts a session for the first product and the bike, and
 * then waits for activation. Any failure sends an error and returns to ScanningBrief. Continuing
 * from activation suspends on the first pairing message and moves to Success only when that
 * message reports success.
 */
package io.quabevan.zoov.view.pass_rfid.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.quabevan.zoov.R
import io.quabevan.zoov.api.rfid.RfidService
import io.quabevan.zoov.core.model.ErrorCode
import io.quabevan.zoov.core.model.ServiceError
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.network.api.socket.RfidPairingMessagesProvider
import io.quabevan.zoov.core.utils.SingleLiveEvent
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import splitties.init.appCtx
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class RfidBikePairingViewModel(
    private val savedState: SavedStateHandle,
) : ViewModel() {

    /**
     * The forward path runs ScanningBrief, ScanningQrCode, CheckingBike,
     * WaitingForBikeRfidActivation, WaitingForPairingConfirmation, Success and then Done.
     * ExitingFlow is reached only by going back from ScanningBrief.
     */
    sealed class State {
        object ExitingFlow : State()
        object ScanningBrief : State()
        object ScanningQrCode : State()
        object CheckingBike : State()
        object WaitingForBikeRfidActivation : State()
        object WaitingForPairingConfirmation : State()
        object Success : State()
        object Done : State()
    }

    /**
     * Errors travel apart from the state, so showing a message does not by itself change the
     * current step.
     */
    sealed class Event {
        class Error(val errorMessage: String) : Event()
    }

    sealed class Action {
        object RequestScan : Action()
        object Continue : Action()
        object RequestPreviousStep : Action()
        class StartRfidPairingSession(val bikeId: Int) : Action()
    }

    /**
     * awaitPairingResult reads only the first value of this provider's rfidPairingResponses for
     * each wait.
     */
    val messagesProvider = RfidPairingMessagesProvider()

    private val stateLiveData: MutableLiveData<State> = MutableLiveData()

    val state: State?
        get() = stateLiveData.value

    val liveDataState: LiveData<State>
        get() = stateLiveData

    val singleLiveEvents: SingleLiveEvent<Event> = SingleLiveEvent<Event>()

    /**
     * postValue hands the event to the main thread, so the observer gets it later and not during
     * this call.
     */
    fun sendEvent(event: Event) {
        ZoovLog.RFID_PAIRING.i("Sending event $event")
        singleLiveEvents.postValue(event)
    }

    /**
     * Direct value assignment updates observers at once, and LiveData requires this to happen on
     * the main thread.
     */
    fun setState(state: State) {
        ZoovLog.RFID_PAIRING.i("Setting state to $state")
        stateLiveData.value = state
    }

    /**
     * The value is restored from the saved-state key when the ViewModel is built. The setter
     * writes to that key before updating the field, so both stay equal.
     */
    var bikeId: Int? = savedState["payment_intent_id"]
        set(value) {
            savedState["payment_intent_id"] = value
            field = value
        }

    /**
     * Returns at once, and the two chained requests report back through callbacks. bikeId is
     * stored only once a session exists, either newly created or already open.
     */
    fun startRfidPairingSession(bikeId: Int) {
        setState(State.CheckingBike)

        // Only the first product's id is used, so a null or empty product list leads to the
        // generic error branch below.
        RfidService.getProducts().subscribeBy(
            onSuccess = {
                val productId = it.listOfProducts?.firstOrNull()?.id

                productId?.let { productId ->
                    RfidService.postSession(
                        Session.getUserIdFromToken()!!,
                        productId,
                        bikeId
                    ).subscribeBy(
                        onSuccess = {
                            this.bikeId = bikeId
                            setState(State.WaitingForBikeRfidActivation)
                        },
                        onError = {
                            val messageString =
                                when (it) {
                                    is ServiceError.UserServiceError -> {
                                        if (it.code ==
                                            ErrorCode.UserErrorCode.RFID_SESSION_ALREADY_EXISTS
                                        ) {
                                            // An already existing session lets the pairing go on
                                            this.bikeId = bikeId
                                            setState(State.WaitingForBikeRfidActivation)
                                            // Returning null skips the error event and the reset
                                            // to ScanningBrief below.
                                            null
                                        } else {
                                            ErrorCode.getUserMessage(appCtx, it, 0)
                                        }
                                    }
                                    is UnknownHostException, is IOException, is SocketTimeoutException ->
                                        appCtx.getString(io.quabevan.zoov.core.R.string.error_no_internet)
                                    else ->
                                        appCtx.getString(io.quabevan.zoov.core.R.string.error_message_error_occurred)
                                }
                            messageString?.let { message ->
                                sendEvent(Event.Error(message))
                                // Going back to the brief lets the user start scanning again after
                                // any other session error.
                                setState(State.ScanningBrief)
                            }
                        }
                    )

                } ?: run {
                    // Reached when the products call succeeds but yields no product id.
                    val message = appCtx.getString(R.string.error_message_error_occurred)
                    sendEvent(Event.Error(message))
                    setState(State.ScanningBrief)
                }
            },
            onError = {
                val messageString =
                    when (it) {
                        is ServiceError.UserServiceError -> ErrorCode.getUserMessage(appCtx, it, 0)
                        is UnknownHostException, is IOException, is SocketTimeoutException ->
                            appCtx.getString(
                                io.quabevan.zoov.core.R.string.error_no_internet
                            )
                        else ->
                            appCtx.getString(io.quabevan.zoov.core.R.string.error_message_error_occurred)
                    }
                sendEvent(Event.Error(messageString))
                setState(State.ScanningBrief)
            }
        )
    }

    /**
     * Suspends the calling coroutine until a pairing message arrives. On Failure the error is sent
     * but the state stays WaitingForPairingConfirmation, and any other result type changes
     * nothing.
     */
    suspend fun awaitPairingResult() {
        this.setState(State.WaitingForPairingConfirmation)
        val rfidPairingResult = messagesProvider.rfidPairingResponses.first()
        if (rfidPairingResult is RfidPairingMessagesProvider.RfidPairingResult.Success) {
            this.setState(State.Success)
        } else if (rfidPairingResult is RfidPairingMessagesProvider.RfidPairingResult.Failure) {
            sendEvent(Event.Error(rfidPairingResult.error.infoMessage))
        }
    }

    fun initialState() {
        stateLiveData.value = State.ScanningBrief
    }

    /**
     * Each new ViewModel starts on ScanningBrief; only bikeId comes from saved state.
     */
    init {
        initialState()
    }

    /**
     * Each action runs in viewModelScope, so a pending awaitPairingResult is cancelled when the
     * ViewModel is cleared. The returned Job lets the caller join or cancel it.
     */
    fun processAction(action: Action): Job = viewModelScope.launch {
        when (action) {
            is Action.RequestScan -> setState(State.ScanningQrCode)
            is Action.RequestPreviousStep -> {
                // Going back from WaitingForPairingConfirmation gives
                // WaitingForBikeRfidActivation, and going back from CheckingBike gives
                // ScanningBrief. Any Rx requests already started keep running, so their callbacks
                // can still set the state afterwards.
                val newState = when (val currentState = state) {
                    State.ScanningBrief -> {
                        State.ExitingFlow
                    }
                    State.ScanningQrCode, State.CheckingBike, State.WaitingForBikeRfidActivation -> {
                        State.ScanningBrief
                    }
                    State.WaitingForPairingConfirmation -> {
                        State.WaitingForBikeRfidActivation
                    }
                    // In these states the error is logged and the state is left as it was.
                    null, State.Done, State.ExitingFlow, State.Success -> {
                        ZoovLog.RFID_PAIRING.e("Requesting previous step for $currentState state should never happen")
                        return@launch
                    }
                }
                setState(newState)
            }
            is Action.Continue -> {
                when (val currentState = state) {
                    State.ScanningBrief -> {
                        setState(State.ScanningQrCode)
                    }
                    State.WaitingForBikeRfidActivation -> {
                        // The launched coroutine stays suspended here until the first pairing
                        // message arrives.
                        awaitPairingResult()
                    }
                    State.Success -> {
                        setState(State.Done)
                    }
                    // Any other state ignores Continue after logging it, so a repeated tap during
                    // confirmation does not start a second wait.
                    State.CheckingBike, State.Done,
                    State.WaitingForPairingConfirmation, State.ScanningQrCode,
                    State.ExitingFlow, null -> {
                        ZoovLog.RFID_PAIRING.e("Continue action for $currentState state should never be triggered")
                        return@launch
                    }
                }
            }
            is Action.StartRfidPairingSession -> {
                // Not a suspend call, so the coroutine ends right after the products request is
                // sent.
                startRfidPairingSession(action.bikeId)
            }
        }
    }
}
