/*
 * Builds the Mapbox layers for a trip on the map: per-feature annotation icons, bike-count stack
 * markers, the cycling route, the destination marker, and thin or bold dashed walking legs. Every
 * method returns a new layer bound to the given layer and source ids and leaves adding it to the
 * style to the caller. Line colours come from app resources through the passed Context.
 */
package io.quabevan.zoov.map.style

import android.content.Context
import androidx.core.content.ContextCompat
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import io.quabevan.zoov.map.R
import io.quabevan.zoov.map.utils.defaultBikeStackIconStyle
import io.quabevan.zoov.map.utils.getDefaultStackTextColor

object MapLayerStyleTrip {
    /**
     * The icon image and anchor are read from each feature's "icon_custom_name" and
     * "icon_custom_anchor" properties, so one layer can draw different icons. The offset of -10
     * moves the icon up, and overlap is allowed so that collisions do not hide icons.
     */
    fun getStyleAnnotation(layerId: String, sourceId: String):SymbolLayer{
        return symbolLayer(layerId, sourceId) { }.iconImage(
            Expression.get("icon_custom_name"))
            .iconAnchor(Expression.get("icon_custom_anchor"))
            .iconOffset(listOf(0.0,-10.0))
            .iconAllowOverlap(true)

    }

    fun getStyleBikeStack(
        context: Context,
        layerId: String,
        sourceId: String,
    ): SymbolLayer{
        // The label is the feature's "station_number_of_bike" property, drawn centred on the icon
        // at size 22. The font name must exist in the style's glyphs.
        return symbolLayer(layerId, sourceId) {
        }
            .iconImage(
               defaultBikeStackIconStyle
            )
            .textColor(context.getDefaultStackTextColor())
            .iconSize(1.1)
            .textField(get("station_number_of_bike"))
            .textOffset(listOf(0.0,0.0))
            .textFont(listOf("ES Build Bold"))
            .textSize(22.0)
            .iconAllowOverlap(true)

    }

    fun getStyleCycling(
        context: Context,
        layerId: String,
        sourceId: String,
    ): LineLayer{
        // A solid 3-wide route in the primary colour. The bold walking leg uses the same colour
        // and width but is dashed.
        return lineLayer(layerId, sourceId) {
        }
            .lineWidth(3.0)
            .lineCap(LineCap.ROUND)
            .lineJoin(LineJoin.ROUND)
            .lineColor(ContextCompat.getColor(context, R.color.color_map_primary))
    }

    fun getStyleDestinationCircle(
        layerId: String,
        sourceId: String,
    ): SymbolLayer{
        // The icon is looked up by name, so "name_icon_destination" must already be added to the
        // style.
        return symbolLayer(layerId, sourceId) {
        }
            .iconImage("name_icon_destination")
            .iconSize(1.0)
            .iconAllowOverlap(true)
    }

    /**
     * Dash lengths scale with line width, so at width 1.0 this draws 3 units on and 1 unit off.
     */
    fun getStyleWalking(
        context: Context,
        layerId: String,
        sourceId: String,
    ): LineLayer{
        return lineLayer(layerId, sourceId) {
        }
            .lineWidth(1.0)
            .lineColor(ContextCompat.getColor(context, R.color.color_map_purple))
            .lineDasharray(listOf(3.0,1.0))
    }


    fun getStyleWalkingBold(
        context: Context,
        layerId: String,
        sourceId: String,
    ): LineLayer{
        // At width 3.0 the [2.0, 2.0] pattern gives 6-unit dashes with 6-unit gaps.
        return lineLayer(layerId, sourceId) { }
            .lineWidth(3.0)
            .lineColor(ContextCompat.getColor(context, R.color.color_map_primary))
            .lineDasharray(listOf(2.0,2.0))
    }
}
