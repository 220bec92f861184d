/*
 * Replaces the normal insets dispatch with a loop that gives each child its own copy. Super is
 * never called, so this view's own onApplyWindowInsets and listener do not run.
 */
package io.quabevan.ui

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout

/**
 * A FrameLayout that hands the same window insets to every child, where a plain FrameLayout stops
 * at the first child that consumes them.
 */
class WindowInsetsFrameLayoutDispatch : FrameLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun dispatchApplyWindowInsets(insets: WindowInsets): WindowInsets {
        for (index in 0 until childCount) {
            // A fresh copy per child, so one child consuming or changing its insets leaves the
            // next child's copy untouched.
            getChildAt(index).dispatchApplyWindowInsets(WindowInsets(insets))
        }
        // The original insets are returned whatever the children did, so the parent sees them
        // unconsumed.
        return insets
    }
}
