/*
 * Holds bike state as raw ints and converts it into the VeldeVan protobuf extended state message.
 */
package io.quabevan.zoovble.model

import veldevan.VeldeVan

data class WriteVeldeVanRequest(
    val lockState: Int,
    val tripState: Int,
    val maintenanceState: Int,
    val sentAtTimestamp: Long,
    val lockTimeout: Int?
) {

    internal fun toVeldeVanExtended(): VeldeVan.bike_state_extended? {
        // forNumber returns null for an unknown value, so any out-of-range state makes the whole
        // conversion return null.
        val protoLockState = VeldeVan.lock_state.forNumber(lockState) ?: return null
        val protoTripState = VeldeVan.trip_state.forNumber(tripState) ?: return null
        val protoMaintenanceState = VeldeVan.maintenance_state.forNumber(maintenanceState) ?: return null

        val veldeVan = VeldeVan.bike_state.newBuilder()
            .setLockState(protoLockState)
            .setTripState(protoTripState)
            .setMaintenanceState(protoMaintenanceState).build()

        return VeldeVan.bike_state_extended.newBuilder().apply {
            setVeldeVan(veldeVan)
            setSentAtTimestamp(sentAtTimestamp)
            // Set only when present; otherwise the field stays unset.
            lockTimeout?.let { setLockTimeout(it) }
        }.build()

    }
}
