package io.quabevan.zoov.view.search_address

/**
 * Why the address search is opened: a plain search, or to change the destination or the departure of an estimate.
 */
enum class OpenMode {
    NULL,
    MODIFY_DESTINATION,
    MODIFY_DEPARTURE
}
