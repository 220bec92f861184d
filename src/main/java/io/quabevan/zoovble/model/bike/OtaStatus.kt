/*
 * Holds the update state of the connected bike as one of four values.
 */
package io.quabevan.zoovble.model.bike

/**
 * Where the firmware update of the connected bike stands.
 */
enum class OtaStatus {
    UP_TO_DATE, UPLOADING, SUCCESS, FAILED
}
