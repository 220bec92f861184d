// Stand-in for the Mapbox Maps SDK v10 GeoJSON source and its DSL, which is not served. The source
// keeps its features, which the stand-in map answers rendered-feature queries from.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.Source

class GeoJsonSource internal constructor(sourceId: String) : Source(sourceId) {

    var features: List<Feature> = emptyList()
        private set

    /**
     * Stored but never read, so it brings none of the gradient the SDK would draw.
     */
    private var lineMetrics = false

    fun featureCollection(featureCollection: FeatureCollection) = apply {
        features = featureCollection.features().orEmpty()
    }

    fun feature(feature: Feature) = apply { features = listOf(feature) }

    /**
     * Line metrics let a line layer colour the line along its length (line-progress).
     */
    fun lineMetrics(lineMetrics: Boolean) = apply { this.lineMetrics = lineMetrics }
}

fun geoJsonSource(id: String, block: GeoJsonSource.() -> Unit = {}) = GeoJsonSource(id).apply(block)
