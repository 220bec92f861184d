package io.quabevan.zoov.view.search_address

/**
 * The search screens' text watcher is the places.search one (it filters any Filterable adapter).
 */
typealias SearchBarTextWatcher = io.quabevan.zoov.places.search.SearchBarTextWatcher
