/*
 * Moves a step's arguments to and from a Bundle by hand: toBundle writes each field under its own
 * name and fromBundle reads them back. endedTrip and rate are required, so fromBundle throws when
 * either is missing or null. The other three fall back to null, false and 0, which is how the
 * first step gets a null tree and step 0.
 */
package io.quabevan.zoov.view.trip_feedback

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import io.quabevan.zoov.network.model.trip.TripEnded
import io.quabevan.zoov.view.trip_feedback.tree.FeedbackTree
import io.quabevan.zoov.zendesk.model.Rate
import java.io.Serializable

/**
 * Arguments of one step of the trip feedback; each step opens the next through the self action.
 */
data class TripFeedbackFragmentArgs(
    val endedTrip: TripEnded,
    val rate: Rate,
    val feedbackTree: FeedbackTree? = null,
    val requireComment: Boolean = false,
    val currentStep: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried before Serializable. A type that is neither makes toBundle throw for
        // the two required fields.
        if (Parcelable::class.java.isAssignableFrom(TripEnded::class.java)) {
            result.putParcelable("endedTrip", this.endedTrip as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TripEnded::class.java)) {
            result.putSerializable("endedTrip", this.endedTrip as Serializable)
        } else {
            throw UnsupportedOperationException(TripEnded::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Rate::class.java)) {
            result.putParcelable("rate", this.rate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Rate::class.java)) {
            result.putSerializable("rate", this.rate as Serializable)
        } else {
            throw UnsupportedOperationException(Rate::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // FeedbackTree is Serializable, so the tree and all its children go in through
        // putSerializable. A null tree is stored as a null value under the key.
        if (Parcelable::class.java.isAssignableFrom(FeedbackTree::class.java)) {
            result.putParcelable("feedbackTree", this.feedbackTree as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FeedbackTree::class.java)) {
            result.putSerializable("feedbackTree", this.feedbackTree as Serializable?)
        }
        result.putBoolean("requireComment", this.requireComment)
        result.putInt("currentStep", this.currentStep)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TripFeedbackFragmentArgs {
            // Set first, so that classes from this app can be rebuilt when the bundle unpacks its
            // values.
            bundle.classLoader = TripFeedbackFragmentArgs::class.java.classLoader
            // A missing key and a key holding null both raise IllegalArgumentException.
            val __endedTrip: TripEnded? = if (bundle.containsKey("endedTrip")) bundle.get("endedTrip") as TripEnded? else throw IllegalArgumentException("Required argument \"endedTrip\" is missing and does not have an android:defaultValue")
            if (__endedTrip == null) throw IllegalArgumentException("Argument \"endedTrip\" is marked as non-null but was passed a null value.")
            val __rate: Rate? = if (bundle.containsKey("rate")) bundle.get("rate") as Rate? else throw IllegalArgumentException("Required argument \"rate\" is missing and does not have an android:defaultValue")
            if (__rate == null) throw IllegalArgumentException("Argument \"rate\" is marked as non-null but was passed a null value.")
            // Example: a bundle holding only endedTrip and rate gives feedbackTree null,
            // requireComment false and currentStep 0.
            val __feedbackTree: FeedbackTree? = if (bundle.containsKey("feedbackTree")) bundle.get("feedbackTree") as FeedbackTree? else null
            val __requireComment: Boolean = if (bundle.containsKey("requireComment")) bundle.getBoolean("requireComment") else false
            val __currentStep: Int = if (bundle.containsKey("currentStep")) bundle.getInt("currentStep") else 0
            return TripFeedbackFragmentArgs(__endedTrip, __rate, __feedbackTree, __requireComment, __currentStep)
        }
    }
}
