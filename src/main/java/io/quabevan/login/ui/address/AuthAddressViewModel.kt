/*
 * Runs the address step of the login flow. It keeps a Serializable State in the SavedStateHandle,
 * fills it with autocomplete predictions for typed input, stores a picked Place as
 * tempSelectedPlace, and on confirmation adds Google Places details to that Place before saving it
 * as confirmedPlace. selectPlace must come before confirmPlace, because confirming reads
 * tempSelectedPlace. register passes the address to AuthService with the flow's OTP mode. Two
 * extension functions find the Address screen among the configured screens to give progress and
 * the next screen.
 */
package io.quabevan.login.ui.address

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import io.quabevan.login.api.auth.AuthService
import io.quabevan.login.model.LoginFlowConfig
import io.quabevan.login.model.LoginScreen
import io.quabevan.login.ui.LoginFlowConfigProvider
import io.quabevan.zoov.core.api._base.OkResponse
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.core.utils.log.Progress
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.places.model.AutocompletePrediction
import io.quabevan.zoov.places.utils.PlaceAutocompleteProvider
import io.reactivex.Single
import java.io.Serializable
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await

class AuthAddressViewModel(private val stateHandle: SavedStateHandle) : ViewModel() {

    private var placeAutocompleteProvider: PlaceAutocompleteProvider? = null

    private val defaultState = State(
        authFlowConfig = LoginFlowConfigProvider.loginConfig,
    )
    /**
     * Kept under STATE_KEY so the state outlives process recreation, which is why State must be
     * Serializable.
     */
    val stateLiveData: LiveData<State> = stateHandle.getLiveData(STATE_KEY, defaultState)
    var state: State
        get() = stateLiveData.value ?: defaultState
        set(value) = stateHandle.set(STATE_KEY, value)

    fun register(
        postalAddress: String?,
        socialIdToken: String?,
    ): Single<OkResponse> {

        val otp = state.authFlowConfig.otpMode
        return AuthService.register(otp, socialIdToken, postalAddress)
    }

    // Places SDK is initialized lazily, on the first provider request
    private fun getPlaceAutocompleteProvider(context: Context) = synchronized(this) {
        // Under the lock, the first caller initializes Places and caches the provider; later
        // callers reuse it, so concurrent calls from IO threads initialize only once.
        placeAutocompleteProvider ?: run {
            Places.initialize(context, RemoteConfigHelper.getGCPApiKey())
            PlaceAutocompleteProvider(Places.createClient(context))
        }.also { placeAutocompleteProvider = it }
    }

    fun fetchNewPredictions(context: Context, addressInput: String): Job =
        viewModelScope.launch {
            // A null result from the provider becomes an empty list, so predictions is never null.
            val predictions = withContext(Dispatchers.IO) {
                val provider = getPlaceAutocompleteProvider(context)
                provider.getAutocomplete(
                    context,
                    constraint = addressInput,
                ) ?: emptyList()
            }

            // Switches back to Main because the setter updates the handle's LiveData, which must
            // be set on the main thread.
            withContext(Dispatchers.Main) {
                state = state.copy(predictions = predictions)
            }
        }

    fun selectPlace(place: Place?) {
        state = state.copy(tempSelectedPlace = place)
    }

    fun confirmPlace(context: Context): Job = viewModelScope.launch {
        val selectedPlace = state.tempSelectedPlace
        // With nothing selected, this logs and returns, leaving confirmedPlace unchanged.
        if (selectedPlace == null) {
            ZoovLog.ONBOARDING.e("Trying to confirm place with no place selected")
            return@launch
        }
        // Suspends until the lookup finishes; failures fall back to the unenriched place, so the
        // result is never null.
        state = state.copy(confirmedPlace = fetchGooglePlace(context, selectedPlace).await())
    }

    private fun fetchGooglePlace(
        context: Context,
        selectedPlace: Place,
    ): Deferred<Place> = viewModelScope.async {
        // A place without a Google id is returned as is, with no network call.
        val googlePlaceId = selectedPlace.googlePlaceId ?: return@async selectedPlace
        val fetchPlaceRequest = FetchPlaceRequest.newInstance(
            googlePlaceId,
            listOf(
                com.google.android.libraries.places.api.model.Place.Field.ADDRESS,
                com.google.android.libraries.places.api.model.Place.Field.ADDRESS_COMPONENTS,
                com.google.android.libraries.places.api.model.Place.Field.LAT_LNG,
            ),
        )
        try {
            val placeClient = Places.createClient(context)
            val response = placeClient.fetchPlace(fetchPlaceRequest).await()
            val googlePlace = response.place
            val addressComponents = googlePlace.addressComponents
            // If the place has no postalAddress, it stays null and the fetched city, country and
            // postal code are dropped, but coordinates are still replaced.
            val placePostalAddress = selectedPlace.postalAddress?.copy(
                addressFull = googlePlace.address,
                city = addressComponents?.findLocality(),
                country = addressComponents?.findCountry(),
                postalCode = addressComponents?.findPostalCode(),
            )
            // Null when Google returns no position, which overwrites any earlier coordinates.
            val coordinates = googlePlace.latLng?.toCoordinates()
            selectedPlace.copy(postalAddress = placePostalAddress, coordinates = coordinates)
        } catch (exception: Exception) {
            ZoovLog.ONBOARDING.e("Error while fetching Google place", exception)
            selectedPlace
        }
    }

    private fun AddressComponents.findLocality(): String? {
        // Takes the first component whose types include this tag; returns null if none match.
        return asList().firstOrNull { it.types.contains("locality") }?.name
    }

    private fun AddressComponents.findCountry(): String? {
        return asList().firstOrNull { it.types.contains("country") }?.name
    }

    private fun AddressComponents.findPostalCode(): String? {
        return asList().firstOrNull { it.types.contains("postal_code") }?.name
    }

    /**
     * Longitude comes first: latitude 48.85, longitude 2.35 gives [2.35, 48.85].
     */
    private fun LatLng.toCoordinates(): List<Double> = listOf(longitude, latitude)

    data class State(
        val authFlowConfig: LoginFlowConfig,
        val predictions: List<AutocompletePrediction> = emptyList(),
        val tempSelectedPlace: Place? = null,
        val confirmedPlace: Place? = null,
    ) : Serializable

    companion object {
        private const val STATE_KEY = "state"
    }
}

internal fun AuthAddressViewModel.State.getAuthFlowProgress(): Progress {
    // Matches on class, so any Address instance counts. The +1 gives a 1-based position: Address
    // as the second of three screens gives Progress(2, 3). If Address is missing, indexOfFirst
    // gives -1 and the position becomes 0.
    val index = authFlowConfig.screens.indexOfFirst { it::class == LoginScreen.Address::class } + 1
    return Progress(index, authFlowConfig.screens.size)
}

internal fun AuthAddressViewModel.State.getNextScreen(): LoginScreen? {
    val authFlowScreens = authFlowConfig.screens
    // The same +1 points at the screen after Address. If Address is last, getOrNull returns null;
    // if Address is missing, the index is 0 and the first screen is returned.
    val index = authFlowScreens.indexOfFirst { it::class == LoginScreen.Address::class } + 1

    return authFlowScreens.getOrNull(index)
}
