package io.quabevan.zoov.view.create_favorite

import android.content.Context

/**
 * Returns null when the mode has no defaultLabelResId, so the caller may get no label at all.
 */
fun CreateFavoriteFragment.OpenMode.getLabel(context: Context) =
    defaultLabelResId?.let { context.getString(it) }
