package io.quabevan.zoov.places.search

import io.quabevan.zoov.network.model.place.PlaceAbstraction

/**
 * Place placeholder representing special search entries
 */
data class SearchAddressSpacial(
    val specialType: Type
) : PlaceAbstraction {
    /**
     * Entries shown in the search list that carry no place of their own, such as picking a point
     * or using the current position.
     */
    enum class Type {
        PIN_ON_MAP,
        MY_LOCATION
    }
}
