/*
 * Extensions for a map Style that register a drawable resource as a named style image and show or
 * hide layers by their ids.
 */
package io.quabevan.zoov.map.utils

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

fun Style.addImage(name: String, context: Context, @DrawableRes drawableRes: Int) {
    val drawable =
        ContextCompat.getDrawable(
            context,
            drawableRes
        )
    // Throws if the resource gives no drawable. The bitmap takes the drawable's intrinsic size.
    addImage(name, drawable!!.toBitmap())
}

fun setLayerVisibility(style: Style, layer: String, visibility: Visibility) {
    // Layer ids that are not in the style are skipped without an error.
    style.getLayer(layer)?.visibility(visibility)
}

/**
 * Visibility comes before the vararg so that any number of layer ids can follow it.
 */
fun setLayerVisibility(style: Style, visibility: Visibility, vararg layers : String) {
    layers.forEach { layer ->
        setLayerVisibility(style, layer, visibility)
    }
}
