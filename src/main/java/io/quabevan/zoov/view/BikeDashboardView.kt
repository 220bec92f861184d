/*
 * A vertical layout built in code with three children: the speed text on top, then the pause icon
 * and the pause text. The speed setter keeps the text in step, and setPaused swaps which of them
 * are visible.
 */
package io.quabevan.zoov.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible

/**
 * The bike's dashboard during a trip: its speed, and the pause state (icon and text) while the
 * trip is paused.
 */
class BikeDashboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val speedText = TextView(context)
    /**
     * Public so the host can set the icon and text shown while paused.
     */
    val pauseIcon = ImageView(context)
    val pauseText = TextView(context)

    /** The speed shown, in km/h. */
    var speed: Int = 0
        set(value) {
            field = value
            speedText.text = value.toString()
        }

    init {
        orientation = VERTICAL
        // The speed is the dashboard's figure: large, in the middle of its width
        speedText.gravity = Gravity.CENTER
        // In sp, as setTextSize(float) takes it.
        speedText.textSize = 96f
        pauseText.gravity = Gravity.CENTER
        addView(speedText)
        addView(pauseIcon)
        addView(pauseText)
        // Goes through the setter so the text reads 0 rather than being empty.
        speed = 0
        setPaused(false)
    }

    /** Paused shows the pause icon and text in place of the speed. */
    fun setPaused(paused: Boolean) {
        speedText.isVisible = !paused
        pauseIcon.isVisible = paused
        pauseText.isVisible = paused
    }
}
