/*
 * A shared starting point for EasyImage pickers: callers get a builder with multiple selection on
 * and chain their own options before building.
 */
package io.quabevan.zoov.utils

import android.content.Context
import pl.aprilapps.easyphotopicker.EasyImage

object EasyImageHelper {

    /**
     * The picker as the report and subscription screens share it: several pictures at once, unless
     * the caller turns it off.
     */
    fun getDefaultBuilder(context: Context): EasyImage.Builder =
        EasyImage.Builder(context)
            .allowMultiple(true)
}
