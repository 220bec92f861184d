package io.quabevan.zoovble.model

/**
 * Error of a bike command; the code is what the trip reports to the backend.
 */
class BikeError(message: String, val code: BikeErrorCode) : Exception(message)
