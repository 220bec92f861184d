package io.quabevan.zoov.utils.extension

import android.view.View
import android.widget.TextView

/**
 * Sets the text of the view; a null or blank value hides the view ([View.GONE]), anything else shows it.
 */
fun TextView.setVisibleText(value: CharSequence?) {
        // Whitespace-only text also hides the view, but the value is still assigned either way.
        visibility = if (value.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        text = value
    }
