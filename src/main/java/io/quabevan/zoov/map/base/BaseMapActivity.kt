/*
 * Base for map screens: holds the settings-resolution request code and the message hooks that
 * LocationEnabler calls.
 */
package io.quabevan.zoov.map.base

import androidx.appcompat.app.AppCompatActivity

abstract class BaseMapActivity : AppCompatActivity() {
    companion object {
        const val REQUEST_CODE_ENABLE_GPS = 105
    }
    abstract fun showSuccessMessage(message: String)
    abstract fun showErrorMessage(message: String)
}
