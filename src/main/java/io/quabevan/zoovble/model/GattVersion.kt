/*
 * UNKNOWN is neither V1 nor V2, so it does not meet the V2-only rule for OTA.
 */
package io.quabevan.zoovble.model

/**
 * GATT layout of the bike's b2pp service, told by its write characteristic: V1 writes with a
 * response, V2 writes without one (fast enough for firmware updates, so only V2 gets OTA).
 */
enum class GattVersion {
    UNKNOWN, V1, V2
}
