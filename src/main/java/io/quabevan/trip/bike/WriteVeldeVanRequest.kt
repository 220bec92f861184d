/*
 * Maps a socket WriteVeldeVan message to the BLE module's WriteVeldeVanRequest, copying lock, trip
 * and maintenance states from the nested veldeVan, and the timestamp and lock timeout from
 * veldeVanExtended.
 */
package io.quabevan.trip.bike

import io.quabevan.zoov.network.api.socket.model.WriteVeldeVan
import io.quabevan.zoovble.model.WriteVeldeVanRequest

internal fun WriteVeldeVan.toWriteVeldeVanRequest(): WriteVeldeVanRequest {
    return WriteVeldeVanRequest(
        lockState = veldeVanExtended.veldeVan.lockState,
        tripState = veldeVanExtended.veldeVan.tripState,
        maintenanceState = veldeVanExtended.veldeVan.maintenanceState,
        sentAtTimestamp = veldeVanExtended.sentAtTimestamp,
        lockTimeout = veldeVanExtended.lockTimeout,
    )
}
