package io.quabevan.zoov.network.model.trip

import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.network.model.place.toPlace

val Estimate.arrival: Place
    get() = arrivalPayload.toPlace()

val Estimate.departure: Place
    get() = departurePayload.toPlace()

fun Estimate.totalDistance(cycling: Boolean): Double {
    // With cycling set, only the first cycling alternative counts; an empty or null cyclings
    // list gives zero.
    val routeParts = if (cycling) listOfNotNull(route.cyclings?.firstOrNull()) else listOfNotNull(
        route.walking1, route.cycling1, route.walking2
    )
    return routeParts.sumOf { it.distance }
}

/**
 * Walking legs are left out when cycling is set; missing legs add nothing, so a route with none
 * gives 0 distance.
 */
fun Estimate.totalDuration(cycling: Boolean): Long {
    val routeParts = if (cycling) listOfNotNull(route.cyclings?.firstOrNull()) else listOfNotNull(
        route.walking1, route.cycling1, route.walking2
    )
    // Durations are summed as Int before widening, so the total could overflow before toLong.
    return routeParts.sumOf { it.duration }.toLong()
}
