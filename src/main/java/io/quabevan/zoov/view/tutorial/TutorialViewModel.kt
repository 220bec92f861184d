/*
 * Keeps the tutorial screen state in a SavedStateHandle, so it survives process recreation, and
 * posts one-off events for close, confirm or error. setArguments writes the state, either at once
 * or after a coroutine turns the trip's deposit location into an address. The view reads content
 * from liveDataState and navigation from eventsLiveData.
 */
package io.quabevan.zoov.view.tutorial

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.quabevan.zoov.R
import io.quabevan.zoov.core.utils.tutorial.AvailableTutorials
import io.quabevan.zoov.network.model.recovery.Trip
import io.quabevan.zoov.service.location.Geocoder
import io.quabevan.zoovble.ZoovBLE
import java.io.Serializable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TutorialViewModel(
  private val savedStateHandle: SavedStateHandle
) : ViewModel() {

  companion object {
    const val TUTORIAL_STATE = "tutorial_state"
  }

  /**
   * Shows the FREE_FLOATING tutorial until setArguments writes a state; getLiveData picks up later
   * writes to the same key.
   */
  private val stateLiveData = savedStateHandle.getLiveData(TUTORIAL_STATE, State(AvailableTutorials.FREE_FLOATING))
  val liveDataState: LiveData<State> = stateLiveData

  private val mutableEvents = MutableLiveData<Event>()
  val eventsLiveData: LiveData<Event> = mutableEvents

  /**
   * Closes tutorial
   */
  fun closeTutorial() {
    mutableEvents.postValue(Event.Canceled)
  }

  /**
   * Confirms tutorial, unless the connected bike is still moving
   */
  fun confirmTutorial() {
    if (ZoovBLE.isConnected()) {
      val data = ZoovBLE.bikeData.value
      // A null bikeData value counts as speed 0, so confirming goes ahead.
      if ((data?.speed ?: 0) > 0) {
        // -- error message
        mutableEvents.postValue(Event.Error(R.string.error_lock_too_fast_to_end_trip))
        return
      }
    }

    // -- confirm action
    mutableEvents.postValue(Event.Confirmed)
  }

  /**
   * Sets up tutorial; resolves the deposit address first when the trip has one
   */
  fun setArguments(context: Context, availableTutorials: AvailableTutorials, trip: Trip?) {
    val deposit = trip?.deposit
    // Only a trip with a deposit starts the address lookup; the earlier state stays until it
    // finishes.
    val job: Job? = if (trip != null && deposit != null) {
      viewModelScope.launch {
        val start = Geocoder.getAddressPrettyDisplay(context, deposit.location)
        savedStateHandle[TUTORIAL_STATE] = State(
          availableTutorials,
          start,
          trip
        )
      }
    } else null

    // job is null only when no lookup started, so the plain state is written just then.
    if (job == null) {
      savedStateHandle[TUTORIAL_STATE] = State(availableTutorials)
    }
  }


  /**
   * Serializable so SavedStateHandle can store it.
   */
  data class State(
    val availableTutorials: AvailableTutorials,
    val address: String? = null,
    val trip: Trip? = null
  ) : Serializable

  sealed class Event {
    object Canceled : Event()
    object Confirmed : Event()
    class Error(@StringRes val message: Int) : Event()
  }
}
