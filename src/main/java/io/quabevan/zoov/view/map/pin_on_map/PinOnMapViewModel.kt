/*
 * Holds the pin-on-map screen state as LiveData: Loading while the camera moves or a lookup runs,
 * then Address once the pinned point is reverse-geocoded. locationChanged cancels the previous
 * lookup, then geocodes on the IO dispatcher after a short pause and posts the result.
 */
package io.quabevan.zoov.view.map.pin_on_map

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mapbox.geojson.Point
import io.quabevan.zoov.service.location.Geocoder
import io.quabevan.zoov.utils.PlaceAutocompleteHelper
import io.quabevan.zoov.utils.PlacesUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PinOnMapViewModel : ViewModel() {

    private var geocodeJob: Job? = null
    private val viewStateLazy = lazy {
        MutableLiveData<PinOnMapViewState>()
    }

    /**
     * This block must stay below viewStateLazy, because init blocks and property initializers run
     * in declaration order.
     */
    init {
        viewState.value = PinOnMapViewState.Loading
    }

    fun init(context: Context) {
        PlaceAutocompleteHelper(PlacesUtils.safelyCreateClient(context))
    }

    private val viewState: MutableLiveData<PinOnMapViewState>
        get() = viewStateLazy.value
    val liveDataViewState: LiveData<PinOnMapViewState>
        get() = viewState

    fun locationChanged(context: Context, screenLoc: Point) {
        viewState.value = PinOnMapViewState.Loading
        // Only the latest job is kept; cancelling the older one stops it at its delay if it has
        // not yet reached the geocoder.
        geocodeJob?.cancel()
        geocodeJob = CoroutineScope(Dispatchers.IO).launch() {
            // Short pause so rapid location changes cancel the previous lookup first
            delay(100)
            val place = Geocoder.getPlace(context, screenLoc)
            CoroutineScope(Dispatchers.Main).launch {
                viewState.postValue(PinOnMapViewState.Address(place))
            }
        }
    }

    fun onCameraMove() {
        viewState.value = PinOnMapViewState.Loading
    }
}
