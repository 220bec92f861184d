package io.quabevan.zoov.utils.extension

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import io.quabevan.zoov.databinding.LayoutAddressBinding
import io.quabevan.zoov.network.model.place.Place

/**
 * Shows the primary and secondary address lines separately when [fillAll] is true,
 * otherwise joins both on the primary line and hides the secondary one.
 */
fun Place?.fillLayoutAddress(binding: LayoutAddressBinding, fillAll: Boolean = true) {
  val place = this
  if (fillAll) {
    binding.textViewAddressSecondary.isVisible = true
    binding.textViewAddressPrimary.text = place?.postalAddress?.addressPrimary
    binding.textViewAddressSecondary.text = place?.postalAddress?.addressSecondary
  } else {
    // The secondary line is hidden here because both parts are joined onto the primary line,
    // separated by " — "; a missing part is left out.
    binding.textViewAddressSecondary.isVisible = false
    binding.textViewAddressPrimary.text =
            listOfNotNull(place?.postalAddress?.addressPrimary, place?.postalAddress?.addressSecondary).joinToString(" — ")
  }
}

/**
 * Uses this view's window token, so the view has to be attached to the window that currently holds
 * the keyboard.
 */
fun View.hideKeyBoard() {
  (this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
          .hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
  // The keyboard is only asked for when this view actually took focus, since the input method
  // needs a focused target.
  if (requestFocus()) {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            this,
            0
                                                                                                 )
  }
}
