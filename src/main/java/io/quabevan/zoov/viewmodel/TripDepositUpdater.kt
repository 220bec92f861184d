package io.quabevan.zoov.viewmodel

import io.quabevan.zoov.api.trip.model.response.SetArrivalResponse
import io.quabevan.zoov.network.model.recovery.Trip

/** Stores the pickup of an arrival response as the trip's deposit and sets the trip on the model. */
internal class TripDepositUpdater(
    private val trip: Trip,
    private val model: MainViewModel
) : (SetArrivalResponse) -> Unit {
    override fun invoke(response: SetArrivalResponse) {
        // The deposit is set on the trip before it is assigned, so the model receives the trip
        // with the pickup already applied.
        trip.deposit = response.pickup
        model.setTrip(trip)
    }
}
