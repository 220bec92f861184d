/*
 * Builds three Mapbox style layers that draw one service-area source: a filled area, its outline
 * and an icon. The fill and the outline share one zoom-driven opacity curve, so they fade
 * together. The icon uses its own curve and disappears at zoom 9.5, while the fill is still fading
 * in. Each getter returns a new layer for the given layer and source IDs.
 */
package io.quabevan.zoov.map.style

import android.content.Context
import androidx.core.content.ContextCompat
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.generated.fillLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import io.quabevan.zoov.map.R

object MapLayerStyleServiceArea {

    // Fades the area in between zoom 7 and 12 and out again between zoom 13 and 15.
    fun opacityExpression(): Expression {
        // Interpolation is linear and clamps outside the stops, so opacity is 0 below zoom 7 and
        // above zoom 15. For example, zoom 9.5 gives (9.5−7)/(12−7) = 0.5, and zoom 14 also gives
        // 0.5.
        return Expression.interpolate {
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
                literal(1.0)
            }
            stop {
                literal(15.0)
                literal(0.0)
            }
        }
    }

    fun getStyleFill(context: Context, layerId: String, sourceId: String): FillLayer {
        return fillLayer(layerId, sourceId) {
        }
            .fillColor(ContextCompat.getColor(context, R.color.color_map_primary_alpha))
            .fillOpacity(opacityExpression())
    }

    fun getStyleIcon(layerId: String, sourceId: String): SymbolLayer {
        // Stop inputs must ascend, so this value has to stay between 7 + 0.1 and 12.
        val stopValue = 9.5
        return symbolLayer(layerId, sourceId) {
        }
            .iconSize(1.0)
            .iconImage("icon_name_area")
            .iconAllowOverlap(true)
            // The icon is shown at low zoom and hidden from the stop value on.
            .iconOpacity(Expression.interpolate {
                linear()
                zoom()
                stop {
                    literal(7.0)
                    literal(1.0)
                }
                stop {
                    // The Float 0.1f widens to a Double, giving a stop near 9.4. Between that stop
                    // and 9.5 the icon fades from 1 to 0, so zoom 9.45 gives about 0.5.
                    literal(stopValue - 0.1f)
                    literal(1.0)
                }
                stop {
                    literal(stopValue)
                    literal(0.0)
                }
                // These zero-valued stops keep the icon hidden at every zoom from 9.5 on.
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
                    literal(0.0)
                }
            })
    }

    /**
     * The outline is a fixed 1.0 wide and uses the fill's opacity curve.
     */
    fun getStyleLine(context: Context, layerId: String, sourceId: String): LineLayer {
        return lineLayer(layerId, sourceId) {
        }
            .lineCap(LineCap.ROUND)
            .lineJoin(LineJoin.ROUND)
            .lineWidth(1.0)
            .lineColor(ContextCompat.getColor(context, R.color.color_map_primary))
            .lineOpacity(opacityExpression())
    }
}
