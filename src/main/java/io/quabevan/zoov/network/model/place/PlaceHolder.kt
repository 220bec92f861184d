/*
 * Lets list code reach an item's Place without knowing its concrete type.
 */
package io.quabevan.zoov.network.model.place

/**
 * A list item that carries a place, so the list can show its address.
 */
interface PlaceHolder : PlaceAbstraction {
    val place: Place
}
