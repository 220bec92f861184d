/*
 * Read by the search screen, where only MODIFY_DEPARTURE focuses the departure field first.
 */
package io.quabevan.zoov.view.search_address

/**
 * Which end of the trip the address search fills: NULL for a new search from the map.
 */
enum class OpenMode {
    NULL,
    MODIFY_DEPARTURE,
    MODIFY_DESTINATION
}
