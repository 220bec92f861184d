/*
 * Extension functions that set a TextView's text and paint it with a three-stop gradient from the
 * primary color resources. The string-resource overload only resolves the text and delegates to
 * the String overload.
 */
package io.quabevan.utils

import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import io.ui_components.R

fun TextView.setPrimaryGradientText(@StringRes stringId: Int) {
    val string = context.getString(stringId)
    setPrimaryGradientText(string)
}

fun TextView.setPrimaryGradientText(string: String) {
    val context = context
    text = string
    // The gradient runs from the origin to the measured text width and the text size, so it spans
    // exactly this string. Null positions space the colors evenly, and CLAMP extends the edge
    // colors beyond that range.
    paint.shader = LinearGradient(
        0f,
        0f,
        paint.measureText(string),
        textSize,
        intArrayOf(
            ContextCompat.getColor(context, R.color.primary),
            ContextCompat.getColor(context, R.color.primary2),
            ContextCompat.getColor(context, R.color.primary3)
        ),
        null,
        Shader.TileMode.CLAMP
    )
}
