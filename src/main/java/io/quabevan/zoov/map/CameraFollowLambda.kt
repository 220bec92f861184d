/*
 * Turns on navigation mode when following, otherwise moves the camera once to the first device
 * position.
 */
package io.quabevan.zoov.map

import kotlinx.coroutines.flow.first

suspend fun followCamera(manager: MapManager, enableFollowCamera: Boolean) {
    if (enableFollowCamera) {
        manager.setNavigationMode()
    } else {
        manager.moveCameraPosition(
            point = manager.devicePositions.first()
        )
    }
}
