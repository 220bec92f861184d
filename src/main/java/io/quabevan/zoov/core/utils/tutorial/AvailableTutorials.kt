package io.quabevan.zoov.core.utils.tutorial

/**
 * The parking tutorials, one per way of ending a trip.
 */
enum class AvailableTutorials {
    FREE_FLOATING,
    STACK_IN,
    STACK_IN_MAINTENANCE,
    VIRTUAL,
    VIRTUAL_MAINTENANCE,
    DOCK_IN,
    DOCK_IN_MAINTENANCE
}
