/*
 * Builds the hatched fill and red outline Mapbox layers for another kind of map area, both tied to
 * the caller's source id and one shared opacity curve. This style reaches full opacity by zoom 13
 * rather than 15, and because its fill draws a pattern, only the outline needs a Context.
 */
package io.quabevan.zoov.map.style

import android.content.Context
import androidx.core.content.ContextCompat
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.fillLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import io.quabevan.zoov.map.R

object MapLayerStyleForbiddenArea {

    // Hidden up to zoom 12, fades in to fully opaque at zoom 13
    fun opacityExpression(): Expression = Expression.interpolate {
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
            // Between zoom 12 and 13 the ramp is linear, so zoom 12.5 gives opacity 0.5; the stops
            // at 13 and 15 both hold 1, which keeps it opaque above.
            literal(13.0)
            literal(1.0)
        }
        stop {
            literal(15.0)
            literal(1.0)
        }
    }

    /**
     * The pattern is looked up by name among the style's images, so that image must be present in
     * the style for the fill to draw.
     */
    fun getStyleFill(
        layerId: String,
        sourceId: String
    ): FillLayer = fillLayer(layerId, sourceId) {
        // Nothing
    }.fillPattern("wide-diagonal-lines-blk322")
        .fillOpacity(opacityExpression())

    fun getStyleLine(
        context: Context,
        layerId: String,
        sourceId: String
    ): LineLayer = lineLayer(layerId, sourceId) {
        // Nothing
    }.lineCap(LineCap.ROUND)
        .lineJoin(LineJoin.ROUND)
        .lineWidth(1.0)
        .lineColor(
            ContextCompat.getColor(
                context,
                R.color.color_map_red
            )
        )
        .lineOpacity(opacityExpression())
}
