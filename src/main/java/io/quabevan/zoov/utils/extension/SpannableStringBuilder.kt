/*
 * Appends text with an exclusive underline span, so text appended after it is not underlined.
 */
package io.quabevan.zoov.utils.extension

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan

fun SpannableStringBuilder.appendUnderline(text: String): SpannableStringBuilder =
    append(text, UnderlineSpan(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
