/*
 * Couples a FrameLayout to the one LockableBottomSheetBehavior it creates. The coordinator reaches
 * that behavior through getBehavior or through the layout params set on attach. peekHeight and the
 * callbacks read and write the same instance. The view also records the top window inset and, by
 * default, measures itself to its parent's height.
 */
package io.quabevan.zoov.view_widget

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The frame that carries a screen's bottom sheet. Inside a CoordinatorLayout it brings its own
 * BottomSheetBehavior, so BottomSheetBehavior.from(it) works without a layout attribute.
 */
class FrameLayoutBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CoordinatorLayout.AttachedBehavior {

    /**
     * A val, so every call below acts on the same instance.
     */
    private val behavior = LockableBottomSheetBehavior()

    /** When true the sheet is measured to its parent's full height; false lets it wrap its content. */
    var forceMatchParentOfBottomSheet: Boolean = true

    /** The top system inset last applied to this sheet. */
    var systemWindowInsetTop: Int = 0
        private set

    override fun getBehavior(): CoordinatorLayout.Behavior<*> = behavior

    /**
     * The CoordinatorLayout only takes an attached behavior at its next measure; it is handed on as
     * soon as the sheet is attached, so BottomSheetBehavior.from works before the first layout pass.
     */
    override fun onAttachedToWindow() {
        // A behavior already set by the layout is left in place; outside a CoordinatorLayout the
        // cast gives null and nothing is set.
        super.onAttachedToWindow()
        (layoutParams as? CoordinatorLayout.LayoutParams)?.takeIf { it.behavior == null }?.behavior = behavior
    }

    /** A null height lets the behavior pick its automatic peek height. */
    var peekHeight: Int?
        get() = behavior.peekHeight.takeIf { it != BottomSheetBehavior.PEEK_HEIGHT_AUTO }
        set(peekHeight) {
            // Example: null stores PEEK_HEIGHT_AUTO, which reads back as null, while 200 is stored
            // and reads back as 200.
            behavior.peekHeight = peekHeight ?: BottomSheetBehavior.PEEK_HEIGHT_AUTO
        }

    fun setBottomSheetListener(callback: BottomSheetBehavior.BottomSheetCallback) {
        // Callbacks add up: each call registers one more, and none are removed here.
        behavior.addBottomSheetCallback(callback)
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        systemWindowInsetTop = insets.systemWindowInsetTop
        return super.onApplyWindowInsets(insets)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Before the parent's first layout its height is 0, so the sheet falls back to the spec it
        // was given.
        val parentHeight = (parent as? android.view.View)?.height ?: 0
        if (forceMatchParentOfBottomSheet && parentHeight > 0) {
            // Example: under a parent 1800 px tall, the sheet is measured at exactly 1800 px,
            // whatever its content.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
