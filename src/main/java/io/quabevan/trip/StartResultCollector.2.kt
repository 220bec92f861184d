package io.quabevan.trip

import io.quabevan.trip.TripOrchestrator.Event
import io.quabevan.trip.TripOrchestrator.State.Idle
import io.quabevan.trip.TripOrchestrator.State.Unlocking
import io.quabevan.zoov.core.utils.log.ZoovLog
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each backend start result to a new orchestrator state and, on failure, a matching event.
 */
class StartResultCollector(private val orchestrator: TripOrchestrator) :
    FlowCollector<TripMessagesProvider.StartResult> {
    override suspend fun emit(
        value: TripMessagesProvider.StartResult
    ) {
        handleStartResult(value)
    }

    suspend fun handleStartResult(result: TripMessagesProvider.StartResult) {
        when (result) {
            is TripMessagesProvider.StartResult.Success -> {
                ZoovLog.TRIP.i("Trip started by backend")
                // Success hands the backend trip to Unlocking; the trip is never Ongoing straight
                // from here.
                orchestrator.mutableState.emit(Unlocking(result.trip))
            }

            is TripMessagesProvider.StartResult.Failure -> {
                ZoovLog.TRIP.e("Trip could not start. Error: ${result.response.error}")
                // State returns to Idle before the failure event is emitted, so event consumers
                // already see Idle.
                orchestrator.mutableState.emit(Idle)
                orchestrator.events.emit(Event.StartingFailed(result.response))
            }

            is TripMessagesProvider.StartResult.PaymentFailure -> {
                ZoovLog.TRIP.e("Trip could not start: PaymentFailure")
                // Payment failure also resets to Idle, but reports payment info instead of the
                // error response.
                orchestrator.mutableState.emit(Idle)
                orchestrator.events.emit(Event.StartingPaymentFailed(result.paymentInfo))
            }
        }
    }
}
