/*
 * Has no fields; each constant is known only by its name and order.
 */
package io.quabevan.zoov.model.trip

/**
 * How a trip is paused: the bike only paused, or paused and locked.
 */
enum class PauseMode {
    PAUSE_MODE,
    LOCK_MODE
}
