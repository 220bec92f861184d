/*
 * Works in one of two modes fixed at construction. With an orchestrator, emit treats values as
 * already mapped StartResults and drives state. Without one, it needs both the collector and the
 * provider to map raw StartResponses. Success moves to Unlocking with the backend's trip, and both
 * failure kinds return to Idle.
 */
package io.quabevan.trip

import io.quabevan.trip.TripOrchestrator.Event
import io.quabevan.trip.TripOrchestrator.State.Idle
import io.quabevan.trip.TripOrchestrator.State.Unlocking
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.network.api.socket.model.StartResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Built with a collector and a provider, it maps start responses to start results. Built with the
 * orchestrator, it maps each backend start result to a new orchestrator state and, on failure, a
 * matching event.
 */
class StartResultCollector<T>(
    private val collector: FlowCollector<TripMessagesProvider.StartResult>?,
    private val provider: TripMessagesProvider?,
    private val orchestrator: TripOrchestrator? = null
) : FlowCollector<T> {

    /**
     * This constructor leaves the collector and the provider null, so the mapping branch of emit
     * must never run for such an instance.
     */
    constructor(orchestrator: TripOrchestrator) : this(null, null, orchestrator)

    override suspend fun emit(value: T) {
        // The orchestrator check comes first even when a collector and a provider were passed too,
        // so values must then be StartResult.
        if (orchestrator != null) return handleStartResult(value as TripMessagesProvider.StartResult)
        val response = value as StartResponse
        // A missing provider or collector throws NullPointerException here.
        provider!!.toStartResult(response)?.let {
            collector!!.emit(it)
        }
    }

    suspend fun handleStartResult(result: TripMessagesProvider.StartResult) {
        // This method is public, but called on an instance without an orchestrator it throws
        // NullPointerException.
        val orchestrator = orchestrator!!
        when (result) {
            is TripMessagesProvider.StartResult.Success -> {
                ZoovLog.TRIP.i("Trip started by backend")
                orchestrator.mutableState.emit(Unlocking(result.trip))
            }

            is TripMessagesProvider.StartResult.Failure -> {
                ZoovLog.TRIP.e("Trip could not start. Error: ${result.response.error}")
                // The state is set to Idle before the failure event is emitted, which keeps the
                // same order as the PaymentFailure branch.
                orchestrator.mutableState.emit(Idle)
                orchestrator.events.emit(Event.StartingFailed(result.response))
            }

            is TripMessagesProvider.StartResult.PaymentFailure -> {
                ZoovLog.TRIP.e("Trip could not start: PaymentFailure")
                orchestrator.mutableState.emit(Idle)
                orchestrator.events.emit(Event.StartingPaymentFailed(result.paymentInfo))
            }
        }
    }
}
