/*
 * Adds horizontal gaps between cards by setting item offsets, which RecyclerView applies outside
 * each child during layout.
 */
package eu.sylazo.pickup_cards.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the pickup cards of a horizontal list: spaceSize before the first card and after each
 * card.
 */
class MarginItemDecoration(private val spaceSize: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With spaceSize 8, gaps read 8|card0|8|card1|8 and are never doubled.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = spaceSize
        }
        outRect.right = spaceSize
    }
}
