/*
 * Turns product error responses into ProductErrorEvent emissions on the orchestrator's
 * productErrors flow, picking the event by lastErrorCode. Because it is a FlowCollector, it can be
 * passed straight to collect, and emit just forwards to handleProductError. Branches whose event
 * needs the current trip log an error and emit nothing when the orchestrator has no trip. Codes
 * not matched here are only logged on the socket channel.
 */
package io.quabevan.trip

import io.quabevan.zoov.core.model.ErrorCode
import io.quabevan.zoov.core.model.ServiceError
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.network.api.socket.model.ProductErrorResponse
import io.quabevan.zoov.network.model.recovery.isMaintenance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ProductErrorCollector(
    private val orchestrator: TripOrchestrator,
    private val scope: CoroutineScope
) : FlowCollector<ProductErrorResponse> {
    override suspend fun emit(value: ProductErrorResponse) = handleProductError(value)

    /**
     * Each branch compares lastErrorCode with a TripErrorCode's value, and a code matching no
     * branch reaches the else log.
     */
    internal suspend fun handleProductError(response: ProductErrorResponse) {
        when (response.lastErrorCode) {
            ErrorCode.TripErrorCode.STACKED_NORMAL_BUT_MAINTENANCE_REQUIRED.value -> {
                orchestrator.getCurrentTrip()?.let {
                    orchestrator.productErrors.emit(TripOrchestrator.ProductErrorEvent.ErrorInOrderStack(it.id))
                } ?: ZoovLog.TRIP.e("ErrorInOrderStack with null trip")
            }

            ErrorCode.TripErrorCode.STACKED_MAINTENANCE_BUT_NO_MAINTENANCE_REQUIRED.value -> {
                orchestrator.getCurrentTrip()?.let {
                    orchestrator.productErrors.emit(TripOrchestrator.ProductErrorEvent.ErrorMaintenanceStack(it))
                } ?: ZoovLog.TRIP.e("ErrorMaintenanceStack with null trip")
            }

            // This event carries no trip data, so it is emitted even when there is no current
            // trip.
            ErrorCode.TripErrorCode.STACKED_FOS_BIKE_ALONE.value -> {
                orchestrator.productErrors.emit(TripOrchestrator.ProductErrorEvent.ErrorStackBikeAlone)
            }

            ErrorCode.TripErrorCode.STACKED_UNKNOWN_ERROR.value -> {
                // The matched code is mapped back to its enum entry, so the generic Error carries
                // its name, value and entry. If fromValue returns null, nothing is emitted.
                response.lastErrorCode?.let { value ->
                    ErrorCode.TripErrorCode.fromValue(value)?.let {
                        orchestrator.productErrors.emit(
                            TripOrchestrator.ProductErrorEvent.Error(
                                ServiceError.TripServiceError(
                                    it.name,
                                    it.value,
                                    it
                                )
                            )
                        )
                    }
                }
            }

            // The stack full event carries the trip id and its isMaintenance flag, read from the
            // current trip at the moment the error arrives.
            ErrorCode.TripErrorCode.STACK_FULL.value -> {
                orchestrator.getCurrentTrip()?.let {
                    orchestrator.productErrors.emit(
                        TripOrchestrator.ProductErrorEvent.ErrorStackFull(
                            it.id,
                            it.isMaintenance
                        )
                    )
                } ?: ZoovLog.TRIP.e("Received stack full error but trip is null")
            }

            else -> ZoovLog.SOCKET.i("Error not handled ${response.lastErrorCode}")
        }
    }
}
