/*
 * Extension functions that make a fragment's toolbar the activity's action bar, with an up arrow
 * that pops the navigation back stack. setupAppbarProgress reuses setupAppbarExtension for the
 * toolbar, then shows the step count as text and as a progress bar.
 */
package io.quabevan.login.ui.utils

import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import io.quabevan.login.databinding.LayoutAppBarProgressBinding
import io.quabevan.zoov.core.utils.log.Progress
import io.ui_components.databinding.LayoutToolbarBinding

/**
 * Pops the current destination off this fragment's navigation back stack.
 */
fun Fragment.navigateBack(view: View) {
    findNavController().popBackStack()
}

fun Fragment.setupAppbarExtension(
    toolbarBinding: LayoutToolbarBinding,
    @StringRes titleRes: Int
) {
    // The host activity must be an AppCompatActivity; the cast throws otherwise.
    toolbarBinding.run {
        (requireActivity() as AppCompatActivity).let { activity ->
            activity.setSupportActionBar(root)
            // supportActionBar can be null, hence the safe calls below; the click listener is
            // attached either way.
            activity.supportActionBar.also {
                toolbar.setNavigationOnClickListener { navigateBack(it) }

                it?.setDisplayHomeAsUpEnabled(true)
                it?.setDisplayShowTitleEnabled(false)

                // The title is shown in the layout's own text view; a zero resource clears it.
                if (titleRes != 0) toolbarTitle.setText(titleRes) else toolbarTitle.setText(null)
            }
        }
    }
}

fun Fragment.setupAppbarProgress(
    appbarBinding: LayoutAppBarProgressBinding,
    @StringRes titleRes: Int,
    progress: Progress
) {
    setupAppbarExtension(appbarBinding.toolbar, titleRes)

    // For example, current 2 and max 5 give the text "2/5" and a bar two fifths full.
    val currentValue = progress.currentValue.toInt()
    val maxValue = progress.maxValue.toInt()
    val textViewString = "$currentValue/$maxValue"

    appbarBinding.textViewStep.text = textViewString
    // Max is set before progress because ProgressBar clamps progress to the current max.
    appbarBinding.progressBarStep.max = maxValue
    appbarBinding.progressBarStep.progress = currentValue
}
