/*
 * Handles insets in one step. On each new set, onApplyWindowInsets replaces all four paddings with
 * the system window insets, so any padding given in XML is overwritten.
 */
package io.quabevan.ui

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout

/**
 * A FrameLayout that applies the system window insets as its own padding, so what it holds (the
 * snackbar container, for one) stays clear of the status and navigation bars.
 */
class WindowInsetsFrameLayoutApply : FrameLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Padding is replaced rather than added, so repeated insets, for example after rotation,
        // never pile up.
        setPadding(
            insets.systemWindowInsetLeft,
            insets.systemWindowInsetTop,
            insets.systemWindowInsetRight,
            insets.systemWindowInsetBottom
        )
        // The insets are returned unconsumed, so the FrameLayout still passes them on to its
        // children.
        return insets
    }
}
