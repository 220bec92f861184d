/*
 * Shows a single switch as the whole screen, bound to the debug-menu setting: it starts from the
 * stored value and writes each toggle straight back through AppSettings.Debug, so the activity
 * itself keeps no state.
 */
package io.quabevan.zoov.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import io.quabevan.zoov.core.utils.AppSettings

/**
 * Debug settings, opened from the support menu and the trip screen for sessions holding the debug
 * privilege: turns the in-trip debug menu on or off.
 */
class SettingsDebugActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(SwitchCompat(this).apply {
            text = "Debug menu"
            isChecked = AppSettings.Debug.getDebugMenuEnabled(context)
            setOnCheckedChangeListener { _, checked -> AppSettings.Debug.setDebugMenuEnabled(context, checked) }
        })
    }
}
