/*
 * Checks PlaceAutocompleteProvider against the Places client. A blocking autocomplete call made on
 * a worker thread returns a single address prediction. Converting that prediction hands a Place
 * with coordinates to a callback that only runs once the main looper is idled.
 */
package io.quabevan.zoov.places.utils

import android.os.Looper
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.places.model.AutocompletePrediction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class PlaceAutocompleteProviderTest {

    @Test
    fun addressSearchGivesPredictionsThatResolveToCoordinates() {
        val context = RuntimeEnvironment.getApplication()
        Places.initialize(context, "test-key")
        val provider = PlaceAutocompleteProvider(Places.createClient(context))

        // getAutocomplete blocks on the request, so it runs off the main thread as in the app
        var predictions: List<AutocompletePrediction>? = null
        // join() waits for the worker, so predictions is set before it is read. single() fails if
        // the search gives no prediction or more than one.
        thread { predictions = provider.getAutocomplete("ES", "calle uria", LatLng(43.54, -5.66), onlyAdresses = true) }.join()
        val prediction = predictions!!.single()
        assertEquals("Calle Uría 20", prediction.place.postalAddress?.addressPrimary)

        var resolved: Place? = null
        prediction.convertToPlaceWithLocation(context) { resolved = it }
        // The conversion's callback is delivered on the main looper, so resolved stays null until
        // this idle.
        shadowOf(Looper.getMainLooper()).idle()
        // Coordinates are held as longitude then latitude, the same order used by the place JSON
        // elsewhere in these tests.
        assertEquals(listOf(-5.6604, 43.5389), resolved?.coordinates)
        assertEquals(prediction.place.googlePlaceId, resolved?.googlePlaceId)
    }
}
