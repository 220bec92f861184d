/*
 * One-method callback interface; implementations react to the position they receive as an int.
 */
package eu.sylazo.pickup_cards.snap

/**
 * Told by SnapOnScrollListener which card position the snap helper now centres.
 */
interface OnSnapPositionChangeListener {
    fun onSnapPositionChange(position: Int)
}
