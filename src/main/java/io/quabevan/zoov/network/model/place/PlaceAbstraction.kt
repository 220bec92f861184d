package io.quabevan.zoov.network.model.place

/**
 * Any item a place list shows: a place, a search suggestion or a search action.
 */
interface PlaceAbstraction
