/*
 * Connects a SnapHelper to a RecyclerView together with a SnapOnScrollListener, and finds the
 * adapter position of the view the helper would snap to.
 */
package eu.sylazo.pickup_cards.snap

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import eu.sylazo.pickup_cards.snap.SnapOnScrollListener.Behavior
import eu.sylazo.pickup_cards.snap.SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE

/**
 * Unless a behavior is given, the listener fires only once scrolling has stopped.
 */
fun RecyclerView.attachSnapHelperWithListener(
    snapHelper: SnapHelper,
    onSnapPositionChangeListener: OnSnapPositionChangeListener,
    behavior: Behavior = NOTIFY_ON_SCROLL_STATE_IDLE
) {
    snapHelper.attachToRecyclerView(this)
    val snapOnScrollListener = SnapOnScrollListener(snapHelper, behavior, onSnapPositionChangeListener)
    addOnScrollListener(snapOnScrollListener)
}

/**
 * Returns NO_POSITION when there is no layout manager or the helper finds no view to snap to.
 */
fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}
