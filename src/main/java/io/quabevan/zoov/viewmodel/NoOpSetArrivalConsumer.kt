package io.quabevan.zoov.viewmodel

import io.quabevan.zoov.api.trip.model.response.SetArrivalResponse

/** Ignores the given arrival response. */
internal val NoOpSetArrivalConsumer: (SetArrivalResponse) -> Unit = {}
