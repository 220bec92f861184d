// Stand-in for the Mapbox Maps SDK v10 style layer base and the style's layer functions
// (com.mapbox.maps.extension.style.layers), which is not served. A layer keeps its properties by
// style-spec name; the style keeps its layers in drawing order, the last on top.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

abstract class Layer internal constructor(val layerId: String, val sourceId: String) {

    private val layerProperties = LinkedHashMap<String, Any>()

    val properties: Map<String, Any> get() = layerProperties

    /**
     * A layer with no visibility set is drawn.
     */
    val visibility: Visibility? get() = layerProperties["visibility"] as? Visibility

    fun visibility(visibility: Visibility): Layer = apply { setProperty("visibility", visibility) }

    protected fun setProperty(name: String, value: Any) {
        layerProperties[name] = value
    }
}

/**
 * A second layer under an id already in the style is refused, as the real style does.
 */
fun Style.addLayer(layer: Layer) {
    require(getLayer(layer.layerId) == null) { "Layer ${layer.layerId} already exists" }
    layers.add(layer)
}

/**
 * Without [below] in the style the layer goes on top.
 */
fun Style.addLayerAbove(layer: Layer, below: String?) {
    require(getLayer(layer.layerId) == null) { "Layer ${layer.layerId} already exists" }
    val index = layers.indexOfFirst { it.layerId == below }
    if (index < 0) layers.add(layer) else layers.add(index + 1, layer)
}

fun Style.getLayer(layerId: String): Layer? = layers.firstOrNull { it.layerId == layerId }
