/*
 * Builds the Mapbox fill and line layers for a reversed service area. Both layers read their
 * opacity from the shared zoomOpacity expression, so the hatched fill and its red outline fade in
 * together as the user zooms in. Each getter returns a new layer for the given layer and source
 * ids and does not add it to a style.
 */
package io.quabevan.zoov.map.style

import android.content.Context
import androidx.core.content.ContextCompat
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.interpolate
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.fillLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import io.quabevan.zoov.map.R

object MapLayerStyleServiceAreaReversed {
    /**
     * The getter builds a new expression on every access. Between stops the value is linear, so
     * zoom 14 gives 0.5. Zooms below 7 clamp to the first stop (0.0). Stops must stay in ascending
     * zoom order.
     */
    private val zoomOpacity: Expression
        get(){// hidden up to zoom 13, fully visible from zoom 15
            return interpolate {
                linear()
                zoom()
                stop {
                    literal(7.0)
                    literal(0.0)
                }
                stop {
                    literal(12.0)
                    literal(0.0)
                }
                stop {
                    literal(13.0)
                    literal(0.0)
                }
                stop {
                    literal(15.0)
                    literal(1.0)
                }
            }

        }

    fun getStyleFill(
        layerId: String,
        sourceId: String,
    ): FillLayer {

        // The pattern names an image that the map style must already contain for the hatching to
        // draw.
        return fillLayer(layerId, sourceId) {}
            .fillPattern("wide-diagonal-lines-blk322")
            .fillOpacity(zoomOpacity)


    }

    fun getStyleLine(
        context: Context,
        layerId: String,
        sourceId: String,
    ): LineLayer {
        // The colour resource is resolved once, when the layer is built, so a theme change needs a
        // rebuilt layer.
        return lineLayer(layerId, sourceId) {
        }
            .lineCap(LineCap.ROUND)
            .lineJoin(LineJoin.ROUND)
            .lineWidth(1.0)
            .lineColor(ContextCompat.getColor(context,R.color.color_map_red))
            .lineOpacity(zoomOpacity)
    }
}
