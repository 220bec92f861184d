/*
 * Bridges a Mapbox feature query callback to a coroutine: queried features are appended to the
 * supplied list, which is then resumed into the waiting continuation.
 */
package io.quabevan.zoov.map

import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Feature
import com.mapbox.maps.QueriedFeature
import com.mapbox.maps.QueryFeaturesCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class FeatureQueryCallback(
    private val features: MutableList<Feature>,
    private val continuation: CancellableContinuation<MutableList<Feature>>
) : QueryFeaturesCallback {
    override fun run(result: Expected<String, MutableList<QueriedFeature>>) {
        result.value?.let { queriedFeatures ->
            for (queriedFeature: QueriedFeature in queriedFeatures) {
                features.add(queriedFeature.feature)
            }
        }
        // Resumes even when the query returned an error, handing back the list without new
        // features.
        continuation.resume(features)
    }
}
