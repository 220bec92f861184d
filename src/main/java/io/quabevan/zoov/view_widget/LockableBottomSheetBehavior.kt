/*
 * Adds one switch over BottomSheetBehavior's isDraggable, for sheets whose child is any View.
 */
package io.quabevan.zoov.view_widget

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Bottom-sheet behavior whose dragging by the user can be turned off; the code still moves the
 * sheet by setting its state.
 */
class LockableBottomSheetBehavior : BottomSheetBehavior<View>() {

    fun setAllowUserDragging(allowUserDragging: Boolean) {
        isDraggable = allowUserDragging
    }
}
