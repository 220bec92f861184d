/*
 * Looks up Places autocomplete predictions for a query, limited to one country and biased toward a
 * box around an optional location. It blocks the calling thread for up to 60 seconds and then maps
 * the results to the app's own AutocompletePrediction model. Every request from one helper
 * instance shares one session token. Any failure the code catches gives null.
 */
package io.quabevan.zoov.utils

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.places.model.AutocompletePrediction
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class PlaceAutocompleteHelper(private val placesClient: PlacesClient) {

    /**
     * Created once per helper, so every query made through this instance goes out under the same
     * session token.
     */
    private val sessionToken = AutocompleteSessionToken.newInstance()

    fun getAutocomplete(country: String, constraint: CharSequence, location: LatLng?): List<AutocompletePrediction>? {
        var autocompletePredictions: List<AutocompletePrediction>? = null

        // The box spans ±0.09° latitude and ±0.137° longitude around the location, e.g. latitude
        // 48.85 gives 48.76 to 48.94; a null location gives null bounds.
        val bounds: RectangularBounds? = location?.let {
            RectangularBounds.newInstance(
                LatLng(it.latitude - 0.09, it.longitude - 0.137),
                LatLng(it.latitude + 0.09, it.longitude + 0.137)
            )
        }
        ZoovLog.LOCATION.i("Search optimized for location: $location - $bounds")

        val request = FindAutocompletePredictionsRequest.builder()
            .setLocationBias(bounds)
            .setCountry(country)
            .setSessionToken(sessionToken)
            .setQuery(constraint.toString())
            .build()

        val task =
            placesClient.findAutocompletePredictions(request)

        try {
            // Wait failures are only printed; whether a result exists is decided by getResult
            // below.
            Tasks.await(task, 60, TimeUnit.SECONDS)
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: TimeoutException) {
            e.printStackTrace()
        }

        // After a failed or unfinished wait getResult throws; RuntimeExecutionException and
        // IllegalStateException are caught, and then null is returned, so any other exception
        // reaches the caller.
        try {
            val autocompleteResponse = task.getResult()
            // If the response is null, the `!!` throws NullPointerException, which neither catch
            // clause handles.
            autocompletePredictions =
                autocompleteResponse!!.autocompletePredictions.map {
                    io.quabevan.zoov.places.model.AutocompletePrediction(
                        it
                    )
                }
        } catch (exception: RuntimeExecutionException) {
            ZoovLog.TRIP.e(exception, "Error getting autocomplete prediction API call")
        } catch (exception: IllegalStateException) {
            ZoovLog.TRIP.e(exception, "Error getting autocomplete prediction API call")
        }

        return autocompletePredictions
    }

}
