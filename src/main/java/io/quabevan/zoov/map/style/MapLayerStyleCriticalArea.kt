/*
 * Builds the fill and outline Mapbox layers that draw one kind of map area in orange, both reading
 * from the caller's source id. Both layers take the same zoom-driven opacity curve, so fill and
 * border fade in together. Colors are resolved through the given Context when a layer is built, so
 * a layer must be built again to pick up a changed color.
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

object MapLayerStyleCriticalArea {

    // Hidden up to zoom 13, then fades in linearly until fully opaque at zoom 15
    fun opacityExpression(): Expression = Expression.interpolate {
        // At zoom 14, halfway between the stops at 13 and 15, this gives opacity 0.5; below zoom 7
        // the first stop's value of 0 holds.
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

    /**
     * The fill takes the alpha variant of the orange color and the outline takes the plain one, so
     * the border stays stronger than the area it encloses.
     */
    fun getStyleFill(
        context: Context,
        layerId: String,
        sourceId: String
    ): FillLayer = fillLayer(layerId, sourceId) {
        // Nothing
    }.fillOpacity(opacityExpression())
        .fillColor(
            ContextCompat.getColor(
                context,
                R.color.color_map_orange_alpha
            )
        )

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
                R.color.color_map_orange
            )
        )
        .lineOpacity(opacityExpression())
}
