/*
 * Extension helpers that read the trip attached to an orchestrator state, giving null when no trip
 * exists yet.
 */
@file:JvmName("TripOrchestratorKt")

package io.quabevan.trip

import io.quabevan.trip.TripOrchestrator.State.Ending
import io.quabevan.trip.TripOrchestrator.State.Idle
import io.quabevan.trip.TripOrchestrator.State.Locking
import io.quabevan.trip.TripOrchestrator.State.Ongoing
import io.quabevan.trip.TripOrchestrator.State.Paused
import io.quabevan.trip.TripOrchestrator.State.Pausing
import io.quabevan.trip.TripOrchestrator.State.Resuming
import io.quabevan.trip.TripOrchestrator.State.Starting
import io.quabevan.trip.TripOrchestrator.State.Unlocking
import io.quabevan.zoov.network.model.recovery.Trip

/**
 * Reads the state flow's current value once, so the result is a snapshot of the latest state at
 * call time.
 */
fun TripOrchestrator.getCurrentTrip(): Trip? = this.stateFlow.value.getTrip()

/**
 * Idle and Starting carry no trip and give null. Every other state returns its own trip.
 */
fun TripOrchestrator.State.getTrip(): Trip? = when (val state = this) {
    is Idle -> null
    is Starting -> null
    is Ending -> state.trip
    is Locking -> state.trip
    is Ongoing -> state.trip
    is Paused -> state.trip
    is Pausing -> state.trip
    is Resuming -> state.trip
    is Unlocking -> state.trip
}
