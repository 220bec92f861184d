/*
 * Builds the URL of a 500×500 retina static map image centred on a point at zoom 15.
 */
package io.quabevan.zoov.map.utils

import com.mapbox.api.staticmap.v1.MapboxStaticMap
import com.mapbox.geojson.Point

fun createStaticMapUrl(point: Point): String {
    return MapboxStaticMap.builder().accessToken(
        "YOUR_MAPBOX_ACCESS_TOKEN"
    ).styleId(
        "light-v10"
    ).cameraPoint(
        point
    ).cameraZoom(15.toDouble())
        .width(500)
        .height(500)
        .retina(true)
        .build().url().toString()
}
