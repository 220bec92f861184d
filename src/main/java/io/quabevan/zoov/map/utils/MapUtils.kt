/*
 * Checks whether a LineString meets the GeoJSON rule for a closed linear ring: at least four
 * positions, with the first equal to the last.
 */
package io.quabevan.zoov.map.utils

import com.mapbox.geojson.LineString

object MapUtils {
    internal fun isLinearRing(lineString: LineString): Boolean {
        if (lineString.coordinates().size < 4) {
            return false
        }
        return lineString.coordinates()[0] == lineString.coordinates()[lineString.coordinates().size - 1]
    }
}
