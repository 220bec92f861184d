/*
 * Tags a list entry as a special choice: map pin or own location.
 */
package io.quabevan.zoov.view.search_address

import io.quabevan.zoov.network.model.place.PlaceAbstraction

data class SearchAddressSpacial(
    val specialType: Type
) : PlaceAbstraction {

    enum class Type {
        PIN_ON_MAP, MY_LOCATION,
    }
}
