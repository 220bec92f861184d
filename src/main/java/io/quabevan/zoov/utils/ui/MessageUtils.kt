/*
 * Shows coloured Snackbar messages that stay up for LENGTH_LONG. Each public method picks a
 * background colour and white text, then passes them to showOnUiThread. showOnUiThread moves the
 * work to the UI thread, so callers on any thread can use these methods. When a MainViewModel is
 * passed and the base container exists, the snackbar is moved to the top and pushed down by the
 * stored top inset.
 */
package io.quabevan.zoov.utils.ui

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import io.quabevan.zoov.R
import io.quabevan.zoov.viewmodel.MainViewModel

object MessageUtils {
    private fun showSnackbar(
        activity: Activity,
        message: String,
        backgroundColor: Int,
        textColor: Int,
        model: MainViewModel?,
    ) {
        // Either lookup may return null. The snackbar attaches to snackbar_container, while
        // base_containerMain only decides whether the top placement below is applied.
        val baseContainer = activity.findViewById<ViewGroup>(R.id.base_containerMain);
        val snackContainer = activity.findViewById<ViewGroup>(R.id.snackbar_container);

        val snackBar = Snackbar.make(snackContainer, message, Snackbar.LENGTH_LONG);

        snackBar.setBackgroundTint(backgroundColor);
        snackBar.setTextColor(textColor);

        val view = snackBar.view;
        // Lifts the line limit on the snackbar text so long messages show in full.
        view.findViewById<TextView>(R.id.snackbar_text).maxLines = Int.MAX_VALUE;

        if (model != null && baseContainer != null) {
            // The cast requires the snackbar view to hold CoordinatorLayout layout params.
            val params = view.layoutParams as CoordinatorLayout.LayoutParams;
            params.gravity = Gravity.TOP;
            // When no inset value is stored yet, the top margin is zero.
            params.topMargin = model.liveDataMapInsets.value?.top ?: 0;
            view.layoutParams = params;
            view.requestLayout();
        }

        snackBar.show();
    }

    private fun showOnUiThread(
        activity: Activity,
        model: MainViewModel?,
        message: String,
        @ColorInt textColor : Int,
        @ColorInt backgroundColor: Int
    ){
        activity.runOnUiThread(){
            // The argument order is reversed here: showSnackbar takes the background colour before
            // the text colour.
            showSnackbar(activity,message,backgroundColor,textColor,model);
        }
    }

    fun showBluetoothMessage(
        activity: Activity,
        message: String,
        model: MainViewModel? = null
    ) {
        val backgroundColor: Int = ContextCompat.getColor(activity, R.color.primary);
        val textColor: Int = Color.WHITE;

        showOnUiThread(activity, model, message, textColor, backgroundColor);
    }

    fun showErrorMessage(activity: Activity, message: String, model: MainViewModel? = null) {
        val backgroundColor: Int = ContextCompat.getColor(activity, R.color.danger);
        val textColor: Int = Color.WHITE;

        showOnUiThread(activity, model, message, textColor, backgroundColor);
    }

    fun showSuccessMessage(activity: Activity, message: String, model: MainViewModel? = null) {
        val backgroundColor: Int = ContextCompat.getColor(activity, R.color.colorPrimaryGreen);
        val textColor: Int = Color.WHITE;

        showOnUiThread(activity, model, message, textColor, backgroundColor);
    }
}
