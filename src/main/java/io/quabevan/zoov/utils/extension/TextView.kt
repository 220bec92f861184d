package io.quabevan.zoov.utils.extension

import android.view.View
import android.widget.TextView

/**
 * Text of the view; setting a null or blank value hides the view ([View.GONE]), anything else shows it.
 */
var TextView.visibleText : CharSequence?
    get() = text
    set(value) {
        // Whitespace-only text also hides the view, but the value is still assigned either way.
        visibility = if (value.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        text = value
    }
