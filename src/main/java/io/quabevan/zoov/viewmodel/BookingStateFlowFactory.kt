package io.quabevan.zoov.viewmodel

import io.quabevan.zoov.network.model.trip.Booking
import kotlinx.coroutines.flow.MutableStateFlow

/** Fresh mutable `StateFlow<Booking?>` starting as `null`. */
internal val BookingStateFlowFactory: () -> MutableStateFlow<Booking?> = { MutableStateFlow(null) }
