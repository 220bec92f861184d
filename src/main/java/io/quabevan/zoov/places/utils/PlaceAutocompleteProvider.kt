/*
 * Fetches Google Places autocomplete predictions restricted to one country and biased toward a
 * rectangle around a point, then wraps each one in the app's AutocompletePrediction. The Context
 * overload reads the country and a default area centre from resources, then delegates to the main
 * overload. The main overload blocks on the Places task, so callers run it off the main thread, as
 * the adapter's Filter.performFiltering does. Failures yield null rather than throwing.
 */
package io.quabevan.zoov.places.utils

import android.content.Context
import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.places.R
import io.quabevan.zoov.places.model.AutocompletePrediction
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class PlaceAutocompleteProvider(private val placesClient: PlacesClient) {

    /**
     * Created once per provider, so every request from this instance shares the same session
     * token.
     */
    private val sessionToken = AutocompleteSessionToken.newInstance()

    // Restricted to country region
    fun getAutocomplete(
        country: String,
        constraint: CharSequence,
        lng: LatLng? = null,
        onlyAdresses: Boolean = false
    ): List<AutocompletePrediction>? {
        var autocompletePredictions: List<AutocompletePrediction>? = null

        // The box spans ±0.09 latitude and ±0.137 longitude around the point. A centre of (47.0,
        // 2.0) gives southwest (46.91, 1.863) and northeast (47.09, 2.137); with no point, no
        // location bias is set.
        val bounds =
            if (lng == null) null else RectangularBounds.newInstance(
                LatLng(lng.latitude - .09, lng.longitude - .137),
                LatLng(lng.latitude + .09, lng.longitude + .137)
            )

        ZoovLog.LOCATION.i("Search optimized for location: $lng - $bounds")

        // Call either with or without TypeFilter
        val request =
            if (onlyAdresses) {
                // The two builders differ only in the ADDRESS type filter.
                FindAutocompletePredictionsRequest.builder()
                    .setLocationBias(bounds)
                    .setCountry(country)
                    .setTypeFilter(TypeFilter.ADDRESS)
                    .setSessionToken(sessionToken)
                    .setQuery(constraint.toString())
                    .build()
            } else {
                FindAutocompletePredictionsRequest.builder()
                    .setLocationBias(bounds)
                    .setCountry(country)
                    .setSessionToken(sessionToken)
                    .setQuery(constraint.toString())
                    .build()
            }

        val response = placesClient.findAutocompletePredictions(request)
        try {
            // Waits up to 60 seconds. Errors here are only printed; reading the result below
            // decides the outcome.
            Tasks.await(response, 60, TimeUnit.SECONDS)
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: TimeoutException) {
            e.printStackTrace()
        }

        try {
            // A failed task throws RuntimeExecutionException and an unfinished one throws
            // IllegalStateException. Both are logged and leave the result null.
            val result = response.result
            autocompletePredictions =
                result!!.autocompletePredictions.map { AutocompletePrediction(it) }
        } catch (e: RuntimeExecutionException) {
            ZoovLog.TRIP.e(e, "Error getting autocomplete prediction API call")
        } catch (e: IllegalStateException) {
            // Incomplete or cancelled task
            ZoovLog.TRIP.e(e, "Error getting autocomplete prediction API call")
        }

        return autocompletePredictions
    }

    fun getAutocomplete(
        context: Context,
        constraint: CharSequence,
        location: Location? = null,
        onlyAdresses: Boolean = false
    ): List<AutocompletePrediction>? {
        // Without a device location, the fallback centre comes from the AREA_LATITUDE and
        // AREA_LONGITUDE strings, which must parse as doubles.
        var bias = location?.locationToLatLng()
        if (bias == null) {
            bias = LatLng(
                context.resources.getString(R.string.AREA_LATITUDE).toDouble(),
                context.resources.getString(R.string.AREA_LONGITUDE).toDouble()
            )
        }

        val country = context.getString(R.string.country)

        return getAutocomplete(country, constraint, bias, onlyAdresses)
    }
}
