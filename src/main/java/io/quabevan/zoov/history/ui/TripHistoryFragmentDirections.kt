/*
 * Builds the navigation action from the history list to a trip's detail, packing the ended trip
 * into the argument Bundle under "trip". The constructor is private, so instances come only from
 * the companion's factory.
 */
package io.quabevan.zoov.history.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.quabevan.zoov.history.R
import io.quabevan.zoov.network.model.trip.TripEnded
import java.io.Serializable

class TripHistoryFragmentDirections private constructor() {
  private data class ActionDisplayHistoryItem(
    val trip: TripEnded
  ) : NavDirections {
    override fun getActionId() = R.id.action_displayHistoryItem

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked first, so a type implementing both interfaces is stored as
      // Parcelable; the test uses the class, not the instance.
      if (Parcelable::class.java.isAssignableFrom(TripEnded::class.java)) {
        result.putParcelable("trip", this.trip as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TripEnded::class.java)) {
        result.putSerializable("trip", this.trip as Serializable)
      } else {
        // Thrown only when getArguments runs during navigation, not when the action is created.
        throw UnsupportedOperationException(TripEnded::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    public fun actionDisplayHistoryItem(trip: TripEnded): NavDirections =
        ActionDisplayHistoryItem(trip)
  }
}
