package io.quabevan.zoov.map.style

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.CircleLayer
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.generated.circleLayer
import com.mapbox.maps.extension.style.layers.generated.fillLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import io.quabevan.zoov.map.R
import io.quabevan.zoov.map.utils.defaultBikeStackIconStyle
import io.quabevan.zoov.map.utils.getDefaultStackTextColor

/**
 * Returns the default pickups, UI style for the pickups circle, fill, line, and symbol layers.
 */
object MapLayerStylePickups {

    /**
     * Returns the Dot UI style for the pickups.
     * @param layerId the layer id.
     * @param sourceId the source id.
     * @return CircleLayer the circle layer.
     */
    fun getStyleDot(context: Context, layerId: String, sourceId: String): CircleLayer {
        return circleLayer(layerId, sourceId) {
            circleColor(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.primary,
                    null
                )
            )
            // Opacity ramps in from zoom 7 (0) to zoom 12 (1), then fades out by zoom 13; at zoom
            // 9.5 it is 0.5. The dot is hidden from 13 up, where the symbol layer takes over.
            circleOpacity(
                Expression.interpolate {
                    linear()
                    zoom()
                    stop {
                        literal(7.0)
                        literal(0.0)
                    }
                    stop {
                        literal(12.0)
                        literal(1.0)
                    }
                    stop {
                        literal(13.0)
                        literal(0.0)
                    }
                    stop {
                        literal(15.0)
                        literal(0.0)
                    }
                }
            )
            // Fixed radius in pixels, the same at every zoom; only opacity varies.
            circleRadius(4.0)
        }
    }

    /**
     * Returns the Fill UI style for the pickups.
     * @param layerId the layer id.
     * @param sourceId the source id.
     * @return FillLayer the fill layer.
     */
    fun getStyleFill(context: Context, layerId: String, sourceId: String): FillLayer {
        return fillLayer(layerId, sourceId) {
            // Fill uses the alpha variant of the yellow so the map shows through, while the
            // outline uses the solid one.
            fillColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_map_yellow_alpha
                )
            )
        }
    }

    /**
     * Returns the Line UI style for the pickups.
     * @param layerId the layer id.
     * @param sourceId the source id.
     * @return LineLayer the line layer.
     */
    fun getStyleLine(context: Context, layerId: String, sourceId: String): LineLayer {
        return lineLayer(layerId, sourceId) {
            // Round caps and joins soften the thin 1-pixel outline corners.
            lineCap(
                LineCap.ROUND
            )
            lineJoin(
                LineJoin.ROUND
            )
            lineWidth(
                1.0
            )
            lineColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_map_yellow
                )
            )
        }
    }

    /**
     * Returns the Normal UI style for the pickups, a bike stack icon with the station's bike count.
     * @param layerId the layer id.
     * @param sourceId the source id.
     * @return SymbolLayer the symbol layer.
     */
    fun getStyleNormal(context: Context, layerId: String, sourceId: String): SymbolLayer {
        return symbolLayer(
            layerId,
            sourceId
        ) {
            iconImage(
                defaultBikeStackIconStyle
            )
            // Scales the stack icon image by 1.1 relative to its native size.
            iconSize(
                1.1
            )
            // Text is dropped on collision while the icon still shows; a crowded area may show
            // icons without counts.
            textAllowOverlap(
                false
            )
            // Icons always draw even when they collide, so every pickup stays visible at close
            // zoom.
            iconAllowOverlap(
                true
            )
            // Mirror of the dot opacity: hidden through zoom 12, fully shown from 13. Between 12
            // and 13 both layers cross-fade, so at zoom 12.5 the dot and icon are each at 0.5.
            // Changing one curve without the other leaves a gap or an overlap.
            iconOpacity(
                Expression.interpolate {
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
                        literal(1.0)
                    }
                    stop {
                        literal(15.0)
                        literal(1.0)
                    }
                }
            )
            // Reads the count from each feature's "station_number_of_bike" property; a feature
            // without it renders no text.
            textField(
                get(
                    "station_number_of_bike"
                )
            )
            // The font name must exist in the map style's glyph set, or the text cannot render.
            textFont(
                listOf(
                    "ES Build Bold"
                )
            )
            textSize(
                22.0
            )
            // Must match the icon opacity stops so the count never shows without its icon.
            textOpacity(
                Expression.interpolate {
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
                        literal(1.0)
                    }
                    stop {
                        literal(15.0)
                        literal(1.0)
                    }
                }
            )
            textColor(
                context.getDefaultStackTextColor()
            )
        }
    }
}
