/*
 * Reports the adapter position of the view a SnapHelper would snap to, either on every scroll
 * callback or only when scrolling comes to rest. The listener is told only when that position
 * differs from the last one reported.
 */
package eu.sylazo.pickup_cards.snap

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SnapOnScrollListener(
    private val snapHelper: SnapHelper, var behavior: Behavior = Behavior.NOTIFY_ON_SCROLL,
    var onSnapPositionChangeListener: OnSnapPositionChangeListener? = null
) : RecyclerView.OnScrollListener() {

    /**
     * Starts as NO_POSITION, so the first real snap position is always reported. A later
     * NO_POSITION counts as a change too.
     */
    private var lastSnapPosition = RecyclerView.NO_POSITION

    enum class Behavior { NOTIFY_ON_SCROLL, NOTIFY_ON_SCROLL_STATE_IDLE }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE)
            dispatchSnapPosition(recyclerView)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL)
            dispatchSnapPosition(recyclerView)
    }

    /**
     * The stored position is updated only on a change, even when no listener is set.
     */
    private fun dispatchSnapPosition(recyclerView: RecyclerView) {
        val snapPosition = snapHelper.getSnapPosition(recyclerView)
        val snapPositionChanged = lastSnapPosition != snapPosition
        if (snapPositionChanged) {
            onSnapPositionChangeListener?.onSnapPositionChange(snapPosition)
            lastSnapPosition = snapPosition
        }
    }
}
