/*
 * Needs at least two coordinates; a null list counts as empty.
 */
package io.quabevan.zoov.network.model.place

val Place.hasValidCoordinates: Boolean get() {
    return (coordinates?.size ?: 0) >= 2
}
