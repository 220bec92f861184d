// Stand-in for the Mapbox Maps SDK v10 generated style layers and their DSL (fill, line, symbol,
// circle), which is not served: each setter keeps its value under the style-spec name.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin

/**
 * The SDK's layer constructors are public; here they are internal, so only the DSL builders below
 * make layers.
 */
class FillLayer internal constructor(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    fun fillColor(fillColor: Int) = apply { setProperty("fill-color", fillColor) }
    fun fillOpacity(fillOpacity: Expression) = apply { setProperty("fill-opacity", fillOpacity) }
    fun fillPattern(fillPattern: String) = apply { setProperty("fill-pattern", fillPattern) }
}

class LineLayer internal constructor(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    fun lineCap(lineCap: LineCap) = apply { setProperty("line-cap", lineCap) }
    fun lineJoin(lineJoin: LineJoin) = apply { setProperty("line-join", lineJoin) }
    fun lineWidth(lineWidth: Double) = apply { setProperty("line-width", lineWidth) }
    fun lineColor(lineColor: Int) = apply { setProperty("line-color", lineColor) }
    fun lineOpacity(lineOpacity: Double) = apply { setProperty("line-opacity", lineOpacity) }
    fun lineOpacity(lineOpacity: Expression) = apply { setProperty("line-opacity", lineOpacity) }
    fun lineGapWidth(lineGapWidth: Double) = apply { setProperty("line-gap-width", lineGapWidth) }
    fun lineGradient(lineGradient: Expression) = apply { setProperty("line-gradient", lineGradient) }
    fun lineDasharray(lineDasharray: List<Double>) = apply { setProperty("line-dasharray", lineDasharray) }
}

class SymbolLayer internal constructor(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    fun iconImage(iconImage: String) = apply { setProperty("icon-image", iconImage) }
    fun iconImage(iconImage: Expression) = apply { setProperty("icon-image", iconImage) }
    fun iconSize(iconSize: Double) = apply { setProperty("icon-size", iconSize) }
    fun iconAnchor(iconAnchor: Expression) = apply { setProperty("icon-anchor", iconAnchor) }
    fun iconOffset(iconOffset: List<Double>) = apply { setProperty("icon-offset", iconOffset) }
    fun iconAllowOverlap(iconAllowOverlap: Boolean) = apply { setProperty("icon-allow-overlap", iconAllowOverlap) }
    fun iconOpacity(iconOpacity: Expression) = apply { setProperty("icon-opacity", iconOpacity) }
    fun textField(textField: Expression) = apply { setProperty("text-field", textField) }
    fun textFont(textFont: List<String>) = apply { setProperty("text-font", textFont) }
    fun textSize(textSize: Double) = apply { setProperty("text-size", textSize) }
    fun textColor(textColor: Expression) = apply { setProperty("text-color", textColor) }
    fun textOpacity(textOpacity: Expression) = apply { setProperty("text-opacity", textOpacity) }
    fun textOffset(textOffset: List<Double>) = apply { setProperty("text-offset", textOffset) }
    fun textAllowOverlap(textAllowOverlap: Boolean) = apply { setProperty("text-allow-overlap", textAllowOverlap) }
}

class CircleLayer internal constructor(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    fun circleColor(circleColor: Int) = apply { setProperty("circle-color", circleColor) }
    fun circleOpacity(circleOpacity: Expression) = apply { setProperty("circle-opacity", circleOpacity) }
    fun circleRadius(circleRadius: Double) = apply { setProperty("circle-radius", circleRadius) }
}

fun fillLayer(layerId: String, sourceId: String, block: FillLayer.() -> Unit) = FillLayer(layerId, sourceId).apply(block)

fun lineLayer(layerId: String, sourceId: String, block: LineLayer.() -> Unit) = LineLayer(layerId, sourceId).apply(block)

fun symbolLayer(layerId: String, sourceId: String, block: SymbolLayer.() -> Unit) = SymbolLayer(layerId, sourceId).apply(block)

fun circleLayer(layerId: String, sourceId: String, block: CircleLayer.() -> Unit) = CircleLayer(layerId, sourceId).apply(block)
