/*
 * Keeps a view positioned and sized behind the bottom sheet whose id is base_bottomSheet inside a
 * CoordinatorLayout. onApplyWindowInsets records the top and bottom insets. layoutDependsOn then
 * sizes the child and sets its first translation. onDependentViewChanged applies the same
 * translation from computeTranslationY whenever the sheet or the child moves. sheetOffset is
 * shared state that both the insets callback and the dependency callback rewrite.
 */
package io.quabevan.zoov.utils.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import io.quabevan.zoov.R

class BottomSheetBackgroundBehavior<V : View>(context: Context, attrs: AttributeSet)
    : CoordinatorLayout.Behavior<V>(context, attrs) {
    private var cornerRadius : Float
    private var topInset : Int = 0
    private var bottomInset : Int = 0
    private var topOffsetOutside : Float
    var sheetOffset: Float
    val collapseThreshold:Float
    private var lastDependencyTop: Int = 0
    private var lastChildTop: Int = 0
    init {
        topOffsetOutside = context.resources.getDimension(R.dimen.bottom_sheet_top_offset_outside)
        cornerRadius = context.resources.getDimension(R.dimen.bottom_sheet_corner_radius)
        // This is only a provisional value: it becomes topInset plus cornerRadius as soon as
        // insets arrive or the dependency is found.
        sheetOffset = topInset + topOffsetOutside
        collapseThreshold = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,56F,context.resources.displayMetrics)
    }

    // Follows the dependency's top; near the top of the screen the offset shrinks gradually.
    private fun computeTranslationY(dependency: View, child: V): Float {
        var y = dependency.top - child.top + topInset - topOffsetOutside

        if (dependency.top < collapseThreshold) {
            // An Int top divided by a Float threshold gives Float division. With a threshold of
            // 56, sheetOffset 40 and top 28, 40 * (1 - 0.5) = 20 is subtracted; at top 0 the full
            // 40 is subtracted, and at or past the threshold nothing is.
            y -= sheetOffset * (1 - (dependency.top / collapseThreshold))
        }
        return y
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        if (dependency.id == R.id.base_bottomSheet) {
            sheetOffset = topInset + cornerRadius

            child.layoutParams = child.layoutParams.apply {
                // The child is made taller than the parent by sheetOffset, topOffsetOutside and
                // bottomInset combined.
                height = (parent.height + sheetOffset + topOffsetOutside + bottomInset).toInt()
            }

            child.translationY = computeTranslationY(dependency, child)
            return true
        }

        return false
    }

    override fun onApplyWindowInsets(coordinatorLayout: CoordinatorLayout, child: V, insets: WindowInsetsCompat): WindowInsetsCompat {
        topInset = insets.systemWindowInsetTop
        bottomInset = insets.systemWindowInsetBottom
        sheetOffset = topInset + cornerRadius

        return super.onApplyWindowInsets(coordinatorLayout, child, insets)
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        // Returning false when neither top has moved tells CoordinatorLayout that the child was
        // left unchanged.
        if (lastDependencyTop == dependency.top && lastChildTop == child.top) {
            return false
        }

        lastDependencyTop = dependency.top
        lastChildTop = child.top

        child.translationY = computeTranslationY(dependency, child)
        return true
    }
}
