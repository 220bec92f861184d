/*
 * Drives a bike trip through a state machine held in a StateFlow. Public calls such as
 * startNewTrip, endCurrentTrip, pauseTrip, resumeTrip and overwriteTrip replace the current State.
 * Collectors launched at construction receive each new state and each server answer. Server
 * answers arrive as flows from a TripMessagesProvider, and each kind goes to its own collector
 * that is handed this orchestrator, so they share its state flow, event flows, session and bike
 * controller. Outcomes for callers go out on eventsFlow and productEventsFlow, and a watcher emits
 * a timed-out event when an in-flight state lasts too long.
 */
package io.quabevan.trip

import android.os.Parcelable
import com.mapbox.geojson.Point
import io.quabevan.trip.bike.IBleBikeController
import io.quabevan.zoov.core.model.ServiceError
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.network.api.socket.WebSocket
import io.quabevan.zoov.network.api.socket.model.Device
import io.quabevan.zoov.network.api.socket.model.EndRequest
import io.quabevan.zoov.network.api.socket.model.EndVerifyResponse
import io.quabevan.zoov.network.api.socket.model.StartRequest
import io.quabevan.zoov.network.api.socket.model.StartResponse
import io.quabevan.zoov.network.api.socket.model.TripError
import io.quabevan.zoov.network.model.recovery.PaymentInfo
import io.quabevan.zoov.network.model.recovery.Trip
import io.quabevan.zoov.network.model.trip.TripEnded
import io.quabevan.zoovble.model.BikeErrorCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import kotlin.coroutines.CoroutineContext

/**
 * initialState lets a caller restore a saved State; because the collectors start in init, a
 * restored in-flight state is delivered to the state collector and gets a fresh timeout.
 */
class TripOrchestrator(
  scope: CoroutineScope,
  device: Device,
  bleBikeController: IBleBikeController,
  internal val session: Session,
  initialState: State = State.Idle,
) : CoroutineScope {
  internal val scope: CoroutineScope = scope
  private val device: Device = device
  /**
   * A var so the controller can be swapped; sendEndRequest and startNewTrip read it at call time,
   * so a replacement applies to later calls.
   */
  internal var bleBikeController: IBleBikeController = bleBikeController
  /**
   * Built with the same scope that runs the collectors reading its flows.
   */
  private val messagesProvider = TripMessagesProvider(scope)
  /**
   * Being a StateFlow, it keeps only the latest value and skips a value equal to the current one,
   * so re-setting an equal data-class state neither re-notifies collectors nor restarts its
   * timeout.
   */
  internal val mutableState = MutableStateFlow(initialState)
  public val stateFlow: StateFlow<State> = mutableState.asStateFlow()
  /**
   * With no replay and no buffer, emit suspends until every current subscriber has taken the
   * event, and an event emitted while nobody collects is lost.
   */
  internal val events = MutableSharedFlow<Event>()
  public val eventsFlow: SharedFlow<Event> = events.asSharedFlow()
  /**
   * Same delivery rules as events, but for stacking and product errors.
   */
  internal val productErrors = MutableSharedFlow<ProductErrorEvent>()
  public val productEventsFlow: SharedFlow<ProductErrorEvent> = productErrors.asSharedFlow()

  /**
   * Delegating to the injected scope means every launch in this class runs there, and cancelling
   * that scope stops all collectors and pending requests.
   */
  override val coroutineContext: CoroutineContext
    get() = scope.coroutineContext

  /**
   * The two state collectors never finish on their own, because a StateFlow never completes, so
   * they last until the scope is cancelled.
   */
  init {
    startCollecting()
    collectStateFlow()
    handleStateTimeouts()

  }

  /**
   * One coroutine per kind of server answer, so different kinds are handled concurrently while
   * answers of one kind are handled in arrival order, except resume answers.
   */
  private fun startCollecting() {
    collectStartResponses()
    collectEndVerifyResponses()
    collectStartConfirmResponses()
    collectEndAppliedResponses()
    collectPauseResponses()
    collectResumeResponses()
    collectProductErrorResponses()
  }

  private fun collectStartResponses(): Job = launch {
    messagesProvider.startResponses.collect(StartResultCollector(this@TripOrchestrator))
  }

  private fun collectEndVerifyResponses(): Job = launch {
    messagesProvider.endVerifyResponses.collect(EndVerifyCollector(this@TripOrchestrator))
  }

  private fun collectStartConfirmResponses(): Job = launch {
    messagesProvider.startConfirmResponses.collect(StartConfirmCollector(this@TripOrchestrator))
  }

  private fun collectEndAppliedResponses(): Job = launch {
    messagesProvider.endAppliedResponses.collect(EndAppliedCollector(this@TripOrchestrator))
  }

  private fun collectPauseResponses(): Job = launch {
    messagesProvider.pauseResponses.collect(PauseResponsesCollector(this@TripOrchestrator))
  }

  private fun collectResumeResponses(): Job = launch {
    // collectLatest cancels the handling of a resume answer still in progress when a newer one
    // arrives, unlike the other answer flows.
    messagesProvider.resumeResponses.collectLatest(ResumeResultHandler(this@TripOrchestrator))
  }

  private fun collectProductErrorResponses(): Job = launch {
    // Besides the orchestrator, this collector gets the launching coroutine's own scope.
    messagesProvider.productErrorResponses.collect(ProductErrorCollector(this@TripOrchestrator, this))
  }

  private fun collectStateFlow(): Job = launch {
    // Receives the current state at once, initial one included, then each distinct new value.
    stateFlow.collect(StateCollector(this@TripOrchestrator))
  }

  @OptIn(ExperimentalCoroutinesApi::class)
  public fun handleStateTimeouts(): Job = launch {
    stateFlow.collectLatest(StateTimeoutCollector(this@TripOrchestrator))
  }

  // Sends the end request together with the bike's stacked and connection state
  internal fun sendEndRequest(ending: State.Ending): Job = launch {
    // isStacked is unwrapped with getOrNull, so the request may carry a null stacked value.
    val stacked = bleBikeController.isStacked().getOrNull()
    val bikeConnected = bleBikeController.isBikeConnected()
    // Trip id, location, errors and revokeLeasing all come from the Ending state, so they reflect
    // the endCurrentTrip call that created it.
    WebSocket.endQuery(
      EndRequest(
        stacked,
        device,
        ending.location,
        bikeConnected,
        ending.trip.id,
        ending.errors,
        ending.revokeLeasing
      )
    )
  }

  /**
   * PauseQueryAction is the coroutine body itself and is given the Pausing state.
   */
  internal fun sendPauseRequest(pausing: State.Pausing): Job = launch(block = PauseQueryAction(pausing))

  internal fun sendStartRequest(
    bikeId: Int,
    location: Point?,
    parentId: String?,
    paymentIntentId: String?,
    softUnlock: Boolean?,
    maintenanceState: Int?
  ) {
    // Unlike the other send methods this one is not launched: startQuery runs on the caller's
    // thread and there is no Job to cancel.
    WebSocket.startQuery(StartRequest(bikeId, device, location, parentId, paymentIntentId, softUnlock, maintenanceState))
  }

  internal fun sendResumeRequest(resuming: State.Resuming): Job = launch(block = ResumeQueryAction(resuming))

  /**
   * Refused while getCurrentTrip returns a trip; otherwise the state is set synchronously, so
   * stateFlow already shows Starting when this returns.
   */
  public fun startNewTrip(
    bikeId: Int? = null,
    location: Point?,
    parentId: String? = null,
    paymentIntentId: String? = null,
    softUnlock: Boolean? = null,
    maintenanceState: Int? = null
  ) {
    ZoovLog.TRIP.i("Starting new trip")
    val currentTrip = getCurrentTrip()
    if (currentTrip != null) {
      ZoovLog.TRIP.e("A trip is already started (tripId = ${currentTrip.id}). Request ignored.")
      return
    }

    // The controller gets the argument as passed, null included, while the state falls back to
    // session.requireBikeId(); startNewTrip(location = p) leaves the controller's bikeId null and
    // puts the session's bike id in Starting.
    bleBikeController.bikeId = bikeId
    // paymentInfo is not set here and keeps its null default.
    mutableState.value = State.Starting(
      bikeId = bikeId ?: session.requireBikeId(),
      location = location,
      parentId = parentId,
      paymentIntentId = paymentIntentId,
      softUnlock = softUnlock,
      maintenanceState = maintenanceState
    )
  }

  /**
   * The Ending state is emitted from a launched coroutine, so stateFlow may still show the
   * previous state right after this returns.
   */
  public fun endCurrentTrip(
    location: Point?,
    revokeLeasing: Boolean = false,
    errors: List<TripError> = emptyList()
  ) {
    ZoovLog.TRIP.i("Ending current trip")
    val currentTrip = getCurrentTrip()
    if (currentTrip == null) {
      ZoovLog.TRIP.e("No active trip to end, ignoring request")
      return
    }
    launch {
      mutableState.emit(State.Ending(currentTrip, location, errors, revokeLeasing))
    }
  }

  public fun forceEndOfTripWithUnlockImpossible(location: Point?) {
    forceEndOfTrip(location, BikeErrorCode.IMPOSSIBLE_TO_UNLOCK)
  }

  public fun forceEndOfTrip(
    location: Point?,
    error: BikeErrorCode = BikeErrorCode.IMPOSSIBLE_TO_END_TRIP
  ) {
    // Builds one TripError from the code's value and enum name, e.g. the default gives the name
    // IMPOSSIBLE_TO_END_TRIP; like endCurrentTrip it is ignored when no trip is current.
    endCurrentTrip(location, errors = listOf(TripError(error.value, error.name)))
  }

  /**
   * Replaces the state synchronously whatever the current state is; a replaced in-flight state
   * also loses its pending timeout because the watcher restarts on the new value.
   */
  public fun overwriteTrip(trip: Trip?) {
    ZoovLog.TRIP.i("Overwriting trip: $trip")
    // Only Pausing, Resuming and Starting are warned about; replacing Unlocking, Ending or Locking
    // is silent.
    if (stateFlow.value is State.Pausing || stateFlow.value is State.Resuming || stateFlow.value is State.Starting) {
      ZoovLog.TRIP.w("Overwriting trip from: ${stateFlow.value::class}")
    }
    // PAUSED maps to Paused, STARTED to Ongoing marked fromRecovery, and null or any other status
    // to Idle.
    mutableState.value = when {
      trip == null -> State.Idle
      trip.status == Trip.Status.PAUSED -> State.Paused(trip)
      trip.status == Trip.Status.STARTED -> State.Ongoing(trip, true)
      else -> State.Idle
    }
  }

  public fun pauseTrip() {
    ZoovLog.TRIP.i("Pausing current trip")
    val currentTrip = getCurrentTrip()
    if (currentTrip == null) {
      ZoovLog.TRIP.e("No active trip to pause, ignoring request")
      return
    }
    // As in endCurrentTrip, the new state is emitted from a launched coroutine rather than set
    // before returning.
    launch {
      mutableState.emit(State.Pausing(currentTrip))
    }
  }

  public fun resumeTrip() {
    ZoovLog.TRIP.i("Resuming current trip")
    val currentTrip = getCurrentTrip()
    if (currentTrip == null) {
      ZoovLog.TRIP.e("No active trip to resume, ignoring request")
      return
    }
    // Emitted asynchronously as well, so a caller cannot rely on seeing Resuming right after the
    // call.
    launch {
      mutableState.emit(State.Resuming(currentTrip))
    }
  }

  @Parcelize
  public sealed class State : Parcelable {
    @Parcelize
    public object Idle : State()

    /**
     * Carries the start parameters from startNewTrip; paymentInfo has no counterpart there or in
     * sendStartRequest.
     */
    @Parcelize
    public data class Starting(
      public val bikeId: Int,
      public val location: Point?,
      public val paymentInfo: PaymentInfo? = null,
      public val parentId: String? = null,
      public val paymentIntentId: String? = null,
      public val softUnlock: Boolean? = null,
      public val maintenanceState: Int? = null,
    ) : State()

    @Parcelize
    public data class Unlocking(public val trip: Trip) : State()

    /**
     * Within this class fromRecovery is set true only by overwriteTrip for a STARTED trip.
     */
    @Parcelize
    public data class Ongoing(
      public val trip: Trip,
      public val fromRecovery: Boolean = false
    ) : State()

    /**
     * Keeps the end parameters until sendEndRequest copies them into an EndRequest.
     */
    @Parcelize
    public data class Ending(
      public val trip: Trip,
      public val location: Point? = null,
      public val errors: List<TripError> = emptyList(),
      public val revokeLeasing: Boolean = false
    ) : State()

    @Parcelize
    public data class Locking(public val trip: Trip) : State()

    @Parcelize
    public data class Pausing(public val trip: Trip) : State()

    @Parcelize
    public data class Paused(public val trip: Trip) : State()

    @Parcelize
    public data class Resuming(public val trip: Trip) : State()

  }

  /**
   * The timed-out events are emitted by StateTimeoutCollector; the data classes carry the
   * response, error or result a listener needs.
   */
  public sealed class Event {
    public object StartingTimedOut : Event()
    public object UnlockingTimedOut : Event()
    public object EndingTimedOut : Event()
    public object LockingTimedOut : Event()
    public object PausingTimedOut : Event()
    public object ResumingTimedOut : Event()


    public object IncoherentState : Event()
    public object LeasingRevoked : Event()

    public data class StartingFailed(public val response: StartResponse) : Event()

    public data class StartingPaymentFailed(public val paymentInfo: PaymentInfo) : Event()
    public data class EndingFailed(public val response: EndVerifyResponse) : Event()
    public data class PausingFailed(public val error: ServiceError.TripServiceError) : Event()
    public data class ResumingFailed(public val error: ServiceError.TripServiceError) : Event()
    public data class EndingApplySuccess(public val tripEnded: TripEnded) : Event()
    public data class EndAfterUnlockDockingFailed(public val tripEnded: TripEnded) : Event()

    public object UnstackTutorial : Event()
  }


  /**
   * Delivered on productEventsFlow, separately from eventsFlow.
   */
  public sealed class ProductErrorEvent {
    public class ErrorStackFull(
      public val tripId: String,
      public val isMaintenance: Boolean,
    ) : ProductErrorEvent()

    public object ErrorStackBikeAlone : ProductErrorEvent()
    public class ErrorInOrderStack(public val tripId: String) : ProductErrorEvent()
    public class ErrorMaintenanceStack(public val trip: Trip) : ProductErrorEvent()
    public class Error(public val throwable: Throwable?) : ProductErrorEvent()
  }

  /**
   * Each in-flight state waits for its answer for a fixed time, then reports the matching timed-out
   * event. Final states have no timeout.
   */
  internal class StateTimeoutCollector(private val orchestrator: TripOrchestrator) : suspend (State) -> Unit {
    /**
     * Suppresses the warnings from reading the deprecated timeout constants.
     */
    @Suppress("DEPRECATION")
    override suspend fun invoke(state: State) {
      // Example: Pausing maps to 20,000 ms and PausingTimedOut, while Idle, Ongoing and Paused
      // return at once, so no timer runs for them.
      val (timeout, event) = when (state) {
        is State.Starting -> STARTING_TIMEOUT to Event.StartingTimedOut
        is State.Unlocking -> UNLOCKING_TIMEOUT to Event.UnlockingTimedOut
        is State.Ending -> ENDING_TIMEOUT to Event.EndingTimedOut
        is State.Locking -> LOCKING_TIMEOUT to Event.LockingTimedOut
        is State.Pausing -> PAUSING_TIMEOUT to Event.PausingTimedOut
        is State.Resuming -> RESUMING_TIMEOUT to Event.ResumingTimedOut
        else -> return
      }
      // If a new state arrives during this delay, collectLatest cancels it and nothing is logged
      // or emitted; Starting at 0 s that becomes Unlocking at 3 s gives no StartingTimedOut, and a
      // new 20 s wait begins for Unlocking.
      delay(timeout)
      ZoovLog.TRIP.e("Trip state timed out: $state")
      // Emitting leaves the state untouched, so it stays in the in-flight state unless something
      // else moves it.
      orchestrator.events.emit(event)
    }
  }

  /**
   * Timeouts in milliseconds: 10 s for starting, 20 s for every other in-flight state.
   */
  private companion object {

    @Deprecated("should be replaced with status change")
    private const val STARTING_TIMEOUT = 10_000L

    @Deprecated("should be replaced with status change")
    private const val ENDING_TIMEOUT = 20_000L

    @Deprecated("should be replaced with status change")
    private const val UNLOCKING_TIMEOUT = 20_000L

    @Deprecated("should be replaced with status change")
    private const val LOCKING_TIMEOUT = 20_000L

    @Deprecated("should be replaced with status change")
    private const val PAUSING_TIMEOUT = 20_000L

    @Deprecated("should be replaced with status change")
    private const val RESUMING_TIMEOUT = 20_000L

  }
}
