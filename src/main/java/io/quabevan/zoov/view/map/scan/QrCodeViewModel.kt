/*
 * Holds one nullable bike id behind a read-only LiveData. changeBikeId and resetBikeId both set
 * the value synchronously, so they must be called on the main thread.
 */
package io.quabevan.zoov.view.map.scan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The bike id the pairing pages found, scanned or typed. Activity-scoped, so the pages and the
 * scan screen hosting them share it.
 */
class QrCodeViewModel : ViewModel() {

    private val mutableBikeId = MutableLiveData<Int>()
    val bikeId: LiveData<Int> = mutableBikeId

    fun changeBikeId(bikeId: Int) {
        mutableBikeId.value = bikeId
    }

    /** Forgets the last id, so a new observer is not handed a bike from an earlier scan. */
    fun resetBikeId() {
        mutableBikeId.value = null
    }
}
