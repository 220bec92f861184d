/*
 * Shows long-lasting snackbars inside the activity's snackbar_container view, with the caller
 * choosing the text and background colors. The three message helpers each look up a background
 * color resource, pass white text and go through showMessageOnUiThread. That method posts
 * showSnackbar to the UI thread, so the helpers can be called from worker threads.
 */
package io.quabevan.ui.utils

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import io.ui_components.R

object MessageUtils {

    fun showSnackbar(activity: Activity, message: String, backgroundTint: Int, textColor: Int) {
        val snack = Snackbar.make(
            activity.findViewById<ViewGroup>(R.id.snackbar_container),
            message,
            Snackbar.LENGTH_LONG
        ).apply {
            setBackgroundTint(backgroundTint)
            setTextColor(textColor)
            // Removing the line limit lets long messages wrap in full instead of being cut off.
            view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).maxLines = Int.MAX_VALUE
        }
        snack.show()
    }

    fun showMessageOnUiThread(
        activity: Activity,
        message: String,
        @ColorInt textColor: Int,
        @ColorInt backgroundColor: Int
    ) {
        // The argument order flips here: showSnackbar takes the background before the text color.
        activity.runOnUiThread { showSnackbar(activity, message, backgroundColor, textColor) }
    }

    // Text color -1 is opaque white
    fun showBluetoothMessage(activity: Activity, message: String) {
        showMessageOnUiThread(activity, message, -1, ContextCompat.getColor(activity, R.color.primary))
    }

    fun showErrorMessage(activity: Activity, message: String) {
        showMessageOnUiThread(activity, message, -1, ContextCompat.getColor(activity, R.color.danger))
    }

    fun showSuccessMessage(activity: Activity, message: String) {
        showMessageOnUiThread(activity, message, -1, ContextCompat.getColor(activity, R.color.colorPrimaryGreen))
    }
}
