/*
 * Each error has a fixed number from 0 to 7, and value is what is sent, not the constant's
 * position.
 */
package io.quabevan.zoovble.model

/**
 * The value is sent to the backend as the code of a trip error.
 */
enum class BikeErrorCode(val value: Int) {
    UNKNOWN(0),
    UNKNOWN_IN_STACK(1),
    UNRECOGNIZED_IN_STACK(2),
    TRIP_MODE_FAIL_SAFE(3),
    BIKE_TOO_FAST_TO_LOCK(4),
    IMPOSSIBLE_TO_UNLOCK(5),
    IMPOSSIBLE_TO_END_TRIP(6),
    UNRECOGNIZED(7)
}
