/*
 * Rebuilds the two places from a Bundle. The departure is optional and becomes null when its key
 * is absent. The destination must be present and non-null, or fromBundle throws
 * IllegalArgumentException.
 */
package io.quabevan.zoov.view.map.estimate_error

import android.os.Bundle
import androidx.navigation.NavArgs
import io.quabevan.zoov.network.model.place.Place

/**
 * Arguments of the estimate error page: the asked departure (null for the rider's location) and
 * the refused destination, under the keys EstimateFragmentDirections writes.
 */
data class EstimateErrorFragmentArgs(
  val departure: Place? = null,
  val destination: Place
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EstimateErrorFragmentArgs {
      // The class loader is set before the reads that rebuild the places.
      bundle.setClassLoader(EstimateErrorFragmentArgs::class.java.classLoader)
      // A departure stored as null and one never stored both come out as null.
      val __departure: Place? = if (bundle.containsKey("departure")) bundle.get("departure") as Place? else null
      val __destination: Place? = if (bundle.containsKey("destination")) bundle.get("destination") as Place? else throw IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue")
      if (__destination == null) throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
      return EstimateErrorFragmentArgs(__departure, __destination)
    }
  }
}
