/*
 * Lists the error screens drawn on the error tutorial layout with their string and drawable
 * resources, and applies one of them to a binding. Constructor values go in the order title,
 * subtitle, ok label, close label, icon. Every entry here sets all five and shares the close label
 * and the error badge.
 */
package io.quabevan.zoov.view.trip.error

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.quabevan.zoov.R
import io.ui_components.databinding.FragmentErrorTutoBinding

/**
 * Texts and icon of the error screens drawn on the error tutorial layout. A null field leaves the
 * layout's own text or image in place.
 */
enum class ErrorTutoUI(
    @StringRes val title: Int? = null,
    @StringRes val subtitle: Int? = null,
    @StringRes val buttonOk: Int? = null,
    @StringRes val buttonCancel: Int? = null,
    @DrawableRes val icon: Int? = null
) {
    DOCKING_ERROR(
        R.string.error_tuto_docking_title,
        R.string.error_tuto_docking_subtitle,
        R.string.error_tuto_docking_ok,
        R.string.error_tuto_close,
        R.drawable.ic_badge_error
    ),
    STACK_FULL(
        R.string.error_tuto_stack_full_title,
        R.string.error_tuto_stack_full_subtitle,
        R.string.error_tuto_stack_full_ok,
        R.string.error_tuto_close,
        R.drawable.ic_badge_error
    ),
    STACKED_FOS_BIKE_ALONE_ERROR(
        R.string.error_tuto_stacked_fos_bike_alone_title,
        R.string.error_tuto_stacked_fos_bike_alone_subtitle,
        R.string.error_tuto_stacked_fos_bike_alone_ok,
        R.string.error_tuto_close,
        R.drawable.ic_badge_error
    ),
    /**
     * PRODUCT_ERROR is the entry that ErrorProductFragment applies.
     */
    PRODUCT_ERROR(
        R.string.error_tuto_product_title,
        R.string.error_tuto_product_subtitle,
        R.string.error_tuto_product_ok,
        R.string.error_tuto_close,
        R.drawable.ic_badge_error
    ),
}

// Applies the texts and icon that the given error screen defines; unset ones stay as in the layout.
fun FragmentErrorTutoBinding.bindTutoUi(tutoUi: ErrorTutoUI) {
    // Each resource is looked up through the root view's resources. The ok label goes on ok and
    // the cancel label on close; closeCross is never touched.
    tutoUi.title?.let { title.text = root.resources.getString(it) }
    tutoUi.subtitle?.let { subtitle.text = root.resources.getString(it) }
    tutoUi.buttonOk?.let { ok.text = root.resources.getString(it) }
    tutoUi.buttonCancel?.let { close.text = root.resources.getString(it) }
    // setImageResource replaces whatever image the layout gave the icon.
    tutoUi.icon?.let { icon.setImageResource(it) }
}
