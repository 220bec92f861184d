/*
 * Keeps one app-wide LiveData of redirections; observers get only the read-only view.
 */
package io.quabevan.zoovble.service.ble

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Hands the kit's redirections to whichever screen observes them.
 */
object BleRedirector {
    private val mRedirection = MutableLiveData<BluetoothErrorRedirection>()
    val redirection: LiveData<BluetoothErrorRedirection> = mRedirection

    fun redirect(redirection: BluetoothErrorRedirection) {
        // postValue lets any thread redirect; if several values are posted before the main thread
        // applies them, only the last is delivered.
        mRedirection.postValue(redirection)
    }
}
