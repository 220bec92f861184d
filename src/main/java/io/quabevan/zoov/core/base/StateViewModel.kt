package io.quabevan.zoov.core.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * A view model with state made up of a LiveData object and a Mutex object. Updates to the
 * state are synchronized and thread safe. Updates to the state observers are done on the UI
 * thread.
 *
 * [T] is the type of state.
 *
 * The parameter SavedStateHandle is used to store the state of the view model.
 */
abstract class StateViewModel<T : Serializable>(
    private val savedState: SavedStateHandle, initialState: T
    ) : ViewModel() {

    private val initialState = initialState
    private val stateLiveData: MutableLiveData<T> =
        savedState.getLiveData(STATE_KEY, initialState)
    private val mutex = Mutex()


    protected fun currentState(): T {
        // Covers a null value in the LiveData by falling back to the initial state.
        return stateLiveData.value ?: initialState
    }

    val state: LiveData<T>
        get() = stateLiveData

    /**
     * Updates the state of the view model.
     */
    protected suspend fun updateState(updateState: (subState: T) -> T) {
        // The mutex serializes updates so each reads the state left by the previous one; no update
        // is lost.
        return mutex.withLock {
            // The write runs on the main thread, so observers are notified there and the value is
            // set before the lock is released.
            withContext(Dispatchers.Main) {
                val newState = updateState(currentState())
                savedState[STATE_KEY] = newState
            }
        }
    }

    companion object {
        private const val STATE_KEY = "state"
    }
}
