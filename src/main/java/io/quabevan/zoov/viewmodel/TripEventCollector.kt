/*
 * Maps each TripOrchestrator event either to a value posted on the view model's tripResults or to
 * a direct MainViewModel call. Values are sent with postValue, so emit may run off the main
 * thread. Start, end and pause outcomes use separate result types, and events without a branch hit
 * a no-op.
 */
package io.quabevan.zoov.viewmodel

import io.quabevan.trip.TripOrchestrator
import io.quabevan.zoov.core.utils.log.ZoovLog
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects events from TripOrchestrator and translates them into trip result
 * posts or calls on [MainViewModel].
 */
internal class TripEventCollector(
    private val viewModel: MainViewModel
) : FlowCollector<TripOrchestrator.Event> {
    override suspend fun emit(value: TripOrchestrator.Event) {
        // Events that carry no data are matched by equality, and events that carry data are
        // matched by type with is.
        when (value) {
            TripOrchestrator.Event.LockingTimedOut ->
                viewModel.tripResults.postValue(MainViewModel.TripEndResult.ImpossibleToLock)

            // An unlock timeout posts no result and instead ends the trip outright through
            // forceEndTrip.
            TripOrchestrator.Event.UnlockingTimedOut ->
                viewModel.forceEndTrip()

            TripOrchestrator.Event.StartingTimedOut ->
                viewModel.tripResults.postValue(MainViewModel.TripStartResult.TimeOut)

            is TripOrchestrator.Event.StartingPaymentFailed ->
                viewModel.tripResults.postValue(MainViewModel.TripStartResult.TripStartPaymentError(value.paymentInfo))

            // The tutorial is posted as a start result, so tripResults observers receive it
            // alongside the other start outcomes.
            TripOrchestrator.Event.UnstackTutorial ->
                viewModel.tripResults.postValue(MainViewModel.TripStartResult.ShowUnStackTutorial)

            TripOrchestrator.Event.EndingTimedOut ->
                viewModel.tripResults.postValue(MainViewModel.TripEndResult.TimeOut)

            is TripOrchestrator.Event.EndingApplySuccess ->
                viewModel.tripResults.postValue(MainViewModel.TripEndResult.Success(value.tripEnded))

            is TripOrchestrator.Event.EndingFailed ->
                viewModel.onEndTripError(value.response)

            is TripOrchestrator.Event.EndAfterUnlockDockingFailed ->
                viewModel.tripResults.postValue(MainViewModel.TripEndResult.UnlockDockingFailed)

            // Pause and resume timeouts share the TripPauseResult type but post distinct values.
            TripOrchestrator.Event.PausingTimedOut ->
                viewModel.tripResults.postValue(MainViewModel.TripPauseResult.PauseTimeOut)

            TripOrchestrator.Event.ResumingTimedOut ->
                viewModel.tripResults.postValue(MainViewModel.TripPauseResult.ResumeTimeOut)

            is TripOrchestrator.Event.PausingFailed ->
                viewModel.tripResults.postValue(MainViewModel.TripPauseResult.Error(value.error))

            is TripOrchestrator.Event.ResumingFailed ->
                viewModel.tripResults.postValue(MainViewModel.TripPauseResult.Error(value.error))

            TripOrchestrator.Event.IncoherentState -> {
                ZoovLog.TRIP.i("IncoherentState")
                // Signals that the trip state needs recovery instead of reporting a trip result.
                viewModel.needRecovery.postValue(true)
            }

            is TripOrchestrator.Event.StartingFailed -> {
                val err = value.response.error
                // A start failure whose response has no error is dropped without any post or call.
                if (err != null) viewModel.onStartTripError(err)
            }

            // Other events, including LeasingRevoked, are ignored.
            else -> Unit
        }
    }
}
