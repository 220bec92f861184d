/*
 * Adds a fixed bottom gap under each list row except the last, worked out per child from its
 * adapter position.
 */
package io.quabevan.zoov.view.pass_rfid.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [space] pixels between the rows of a vertical list: below every row but the last.
 */
class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Three items give last = 2, so positions 0 and 1 get the gap; with no adapter last is -1
        // and no row gets it.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        if (position != RecyclerView.NO_POSITION && position < last) {
            outRect.bottom = space
        }
    }
}
