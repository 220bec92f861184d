/*
 * Maps a document name found in pricing metadata to the label shown for it; each document the
 * screen handles needs a constant here.
 */
package io.quabevan.zoov.view.subscription.details.photo

import androidx.annotation.StringRes
import io.quabevan.zoov.R

/**
 * A proof document a subscription can require: [id] is the name listed in the pricing's
 * metadata documents (e.g. "RIB,None"), [stringId] its label.
 */
enum class Photo(val id: String, @StringRes val stringId: Int) {
    RIB("RIB", R.string.subscription_proof_rib)
}
