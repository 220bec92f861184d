/*
 * Custom FrameLayout that inflates a battery layout into itself and shows one of eleven battery
 * icons chosen from a level value. Callers call setBattery whenever the level changes. The only
 * state is the binding created during construction.
 */
package io.quabevan.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import io.ui_components.R
import io.ui_components.databinding.ViewBatteryBinding

class BatteryView : FrameLayout {
    /**
     * Attached to this view, so the layout's views become its children as soon as the property
     * initializer runs.
     */
    private val binding = ViewBatteryBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setBattery(batteryLevel: Int) {
        // Levels snap to the nearest ten, with each branch ending 5 below the next ten. For
        // example, 47 falls in the < 55 branch and shows the 50 icon. Negative values show the 0
        // icon, and 95 or more, including values above 100, shows the 100 icon.
        val batteryDrawableId =
            when {
                batteryLevel < 5 -> R.drawable.ic_battery_0_24dp
                batteryLevel < 15 -> R.drawable.ic_battery_10_24dp
                batteryLevel < 25 -> R.drawable.ic_battery_20_24dp
                batteryLevel < 35 -> R.drawable.ic_battery_30_24dp
                batteryLevel < 45 -> R.drawable.ic_battery_40_24dp
                batteryLevel < 55 -> R.drawable.ic_battery_50_24dp
                batteryLevel < 65 -> R.drawable.ic_battery_60_24dp
                batteryLevel < 75 -> R.drawable.ic_battery_70_24dp
                batteryLevel < 85 -> R.drawable.ic_battery_80_24dp
                batteryLevel < 95 -> R.drawable.ic_battery_90_24dp
                else -> R.drawable.ic_battery_100_24dp
            }

        binding.batteryIcon.setImageResource(batteryDrawableId)
    }
}
