/*
 * Measuring, laying out and drawing happen in that order in one call, with no parent view
 * involved.
 */
package io.quabevan.zoov.map.utils.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * Lays the view out at its wrap-content size and draws it into a bitmap, as a map icon. A bitmap
 * needs at least one pixel each way.
 */
fun View.convertToBitmap(): Bitmap {
    // UNSPECIFIED with size 0 lets the view take whatever size its content asks for.
    val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(unspecified, unspecified)
    layout(0, 0, measuredWidth, measuredHeight)
    // An empty view that measures 0×0 gets a 1×1 bitmap.
    val bitmap = Bitmap.createBitmap(measuredWidth.coerceAtLeast(1), measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}
