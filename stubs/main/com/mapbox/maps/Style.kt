// Stand-in for the Mapbox Maps SDK v10 style (com.mapbox.maps.Style), which is not served. It
// keeps the style's images, sources and layers (in drawing order); the extension functions of
// extension.style add and look them up.
package com.mapbox.maps

import android.graphics.Bitmap
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source

class Style internal constructor(val styleURI: String) {

    internal val images = HashMap<String, Bitmap>()
    internal val sources = LinkedHashMap<String, Source>()
    internal val layers = mutableListOf<Layer>()

    /**
     * An image added again under the same name replaces the earlier one.
     */
    fun addImage(imageId: String, bitmap: Bitmap) {
        images[imageId] = bitmap
    }
}
