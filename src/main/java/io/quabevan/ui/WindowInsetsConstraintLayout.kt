package io.quabevan.ui

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout

class WindowInsetsConstraintLayout : ConstraintLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Child views are laid out as if there were no bottom system inset. Keyboard or navigation bar
     * space is not applied as bottom padding here.
     */
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // The original value is kept only to build the unused insets below.
        val currentBottomInset = insets.systemWindowInsetBottom

        // Temporarily set the bottom inset to 0
        val internalInsets =
            insets.replaceSystemWindowInsets(
                insets.systemWindowInsetLeft,
                insets.systemWindowInsetTop,
                insets.systemWindowInsetRight,
                0
            )

        // Call the super method to ensure the standard behavior
        val resultInsets = super.onApplyWindowInsets(internalInsets)

        // The insets built here with the original bottom inset are not used;
        // the returned insets keep a zero bottom inset
        resultInsets.replaceSystemWindowInsets(
            resultInsets.systemWindowInsetLeft,
            resultInsets.systemWindowInsetTop,
            resultInsets.systemWindowInsetRight,
            currentBottomInset
        )

        // This returns the insets from super, which still carry the zeroed bottom inset.
        return resultInsets
    }
}
