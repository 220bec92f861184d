/*
 * Backs an address-editing screen by keeping a serializable State in the SavedStateHandle, so it
 * survives process recreation, and by exposing it as LiveData plus one-shot error events. Typed
 * text goes through fetchNewPredictions, which lazily builds one shared autocomplete provider and
 * stores its predictions. selectPlace holds a candidate. confirmPlace enriches that candidate with
 * place details and coordinates, sends it to UserService, and on success records it as
 * confirmedPlace. selectPlace must run before confirmPlace, or confirmation only logs an error.
 */
package io.quabevan.zoov.user.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.core.utils.SingleLiveEvent
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.network.model.place.Place as ZoovPlace
import io.quabevan.zoov.places.model.AutocompletePrediction
import io.quabevan.zoov.places.utils.PlaceAutocompleteProvider
import io.quabevan.zoov.user.R
import io.quabevan.zoov.user.api.UserService
import io.reactivex.rxkotlin.subscribeBy
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class EditAddressViewModel(
    private val stateHandle: SavedStateHandle
) : ViewModel() {
    val eventsLiveData = SingleLiveEvent<Event>()
    private val defaultState = State()
    val stateLiveData: LiveData<State> = stateHandle.getLiveData(STATE_KEY, defaultState)
    /**
     * Falls back to defaultState until the handle holds a value. Every update copies this snapshot
     * and writes it back through setState.
     */
    val state: State get() = stateLiveData.value ?: defaultState
    private var placeAutoCompleteProvider: PlaceAutocompleteProvider? = null

    /**
     * Locking on the view model means concurrent IO calls create at most one provider.
     * Places.initialize runs only on the first call.
     */
    private fun getOrCreateAutocompleteProvider(context: Context): PlaceAutocompleteProvider {
        return synchronized(this) {
            placeAutoCompleteProvider ?: run {
                // Create a new Places client instance
                Places.initialize(context, RemoteConfigHelper.getGCPApiKey())
                val placesClient = Places.createClient(context)
                val provider = PlaceAutocompleteProvider(placesClient)

                placeAutoCompleteProvider = provider
                provider
            }
        }
    }


    /**
     * The lookup runs on IO. A null result becomes an empty list, which clears any earlier
     * predictions instead of keeping them.
     */
    fun fetchNewPredictions(context: Context, addressInput: String) = viewModelScope.launch {
        val newPredictions = withContext(Dispatchers.IO) {
            val provider = getOrCreateAutocompleteProvider(context)
            provider.getAutocomplete(context, addressInput, onlyAdresses = false)
        } ?: emptyList()

        // The write happens on Main because writing to the handle updates its LiveData directly.
        withContext(Dispatchers.Main) {
            setState(
                state.copy(predictions = newPredictions)
            )
        }
    }

    fun selectPlace(place: ZoovPlace?) {
        setState(state.copy(tempSelectedPlace = place))
    }

    fun confirmPlace(context: Context) = viewModelScope.launch {
        val selectedPlace = state.tempSelectedPlace
            ?: run {
                ZoovLog.ONBOARDING.e("Trying to confirm place with no place selected")
                return@launch
            }
        // This await does not throw for lookup failures, since fetchPlaceDetailsAsync falls back
        // to the unenriched place.
        val selectedPlaceWithCoordinates = fetchPlaceDetailsAsync(context, selectedPlace).await()
        // On error, a localized message is posted as a one-shot event. Only on completion is the
        // enriched place stored as confirmedPlace.
        UserService.setAddress(selectedPlaceWithCoordinates).subscribeBy(
            onError = {
                ZoovLog.ACCOUNT.e("Error while setting address", it)
                eventsLiveData.postValue(
                    Event.Error(
                        context.getString(R.string.error_account)
                    )
                )
            },
            onComplete = {
                setState(state.copy(confirmedPlace = selectedPlaceWithCoordinates))
            }
        )
    }

    /**
     * A place without a googlePlaceId is returned unchanged. Address fields are filled only when
     * postalAddress is already non-null, so a null postalAddress stays null. Coordinates are
     * replaced by the response's LatLng, or by null when it has none.
     */
    private fun fetchPlaceDetailsAsync(context: Context, place: ZoovPlace) = viewModelScope.async {
        val placeId =
            place.googlePlaceId ?: return@async place // Early return if no Google place ID
        val placeRequest = FetchPlaceRequest.newInstance(
            placeId,
            listOf(
                Place.Field.ADDRESS,
                Place.Field.ADDRESS_COMPONENTS,
                Place.Field.LAT_LNG
            )
        )

        try {
            val response =
                Places.createClient(context).fetchPlace(placeRequest).await().place
            val components = response.addressComponents

            place.copy(
                postalAddress = place.postalAddress?.copy(
                    addressFull = response.address,
                    city = components?.getLocality(),
                    country = components?.getCountry(),
                    postalCode = components?.getPostalCode()
                ),
                coordinates = response.latLng?.toCoordinates()
            )
        } catch (e: Exception) {
            ZoovLog.ONBOARDING.e("Error while fetching Google place", e)
            place
        }
    }


    /**
     * Each of these helpers returns the name of the first component whose types include the given
     * tag, or null when no component matches.
     */
    private fun AddressComponents.getLocality() =
        asList().find { it.types.contains("locality") }?.name
    private fun AddressComponents.getCountry() =
        asList().find { it.types.contains("country") }?.name

    private fun AddressComponents.getPostalCode() =
        asList().find { it.types.contains("postal_code") }?.name

    /**
     * Longitude comes first, as in GeoJSON: LatLng(48.85, 2.35) becomes [2.35, 48.85].
     */
    private fun LatLng.toCoordinates() = listOf(longitude,latitude)

    fun setState(value: State) {
        // Assigning through the handle both saves the value and emits it on stateLiveData.
        stateHandle[STATE_KEY] = value
    }


    companion object {
        const val STATE_KEY = "state"
    }

    sealed class Event {
        data class Error(val message: String) : Event()
    }

    /**
     * Serializable so the SavedStateHandle can store it in the saved-instance bundle.
     */
    data class State(
        val predictions: List<AutocompletePrediction> = emptyList(),
        val tempSelectedPlace: ZoovPlace? = null,
        val confirmedPlace: ZoovPlace? = null,
    ): Serializable
}
