// Stand-in for the Google Places SDK's client and requests (com.google.android.libraries.places:places,
// not served): autocomplete matches the query against the address list in StandInAddresses.kt, and
// fetchPlace returns the listed entry with the requested fields.
package com.google.android.libraries.places.api.net

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.StandInAddress
import com.google.android.libraries.places.api.StandInAddresses
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter
import java.text.Normalizer

class FindAutocompletePredictionsRequest private constructor(
    val query: String?,
    val countries: List<String>,
    val locationBias: RectangularBounds?,
    val typeFilter: TypeFilter?,
    val sessionToken: AutocompleteSessionToken?,
) {
    class Builder {
        private var query: String? = null
        private var countries = listOf<String>()
        private var locationBias: RectangularBounds? = null
        private var typeFilter: TypeFilter? = null
        private var sessionToken: AutocompleteSessionToken? = null

        fun setQuery(query: String?) = apply { this.query = query }
        fun setCountry(country: String?) = apply { countries = listOfNotNull(country) }
        fun setLocationBias(locationBias: RectangularBounds?) = apply { this.locationBias = locationBias }
        fun setTypeFilter(typeFilter: TypeFilter?) = apply { this.typeFilter = typeFilter }
        fun setSessionToken(sessionToken: AutocompleteSessionToken?) = apply { this.sessionToken = sessionToken }
        fun build() = FindAutocompletePredictionsRequest(query, countries, locationBias, typeFilter, sessionToken)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class FindAutocompletePredictionsResponse(val autocompletePredictions: List<AutocompletePrediction>)

class FetchPlaceRequest private constructor(val placeId: String, val placeFields: List<Place.Field>) {
    class Builder(private val placeId: String, private val placeFields: List<Place.Field>) {
        fun build() = FetchPlaceRequest(placeId, placeFields)
    }

    companion object {
        @JvmStatic
        fun builder(placeId: String, placeFields: List<Place.Field>) = Builder(placeId, placeFields)

        @JvmStatic
        fun newInstance(placeId: String, placeFields: List<Place.Field>) = FetchPlaceRequest(placeId, placeFields)
    }
}

class FetchPlaceResponse(val place: Place)

interface PlacesClient {
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse>
    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse>
}

/** Searches the listed addresses; a query matches an entry when each of its words is in the entry's text. */
internal class StandInPlacesClient(private val addresses: List<StandInAddress> = StandInAddresses.list) : PlacesClient {

    private fun String.folded() =
        Normalizer.normalize(lowercase(), Normalizer.Form.NFD).replace(Regex("\\p{M}+"), "")

    override fun findAutocompletePredictions(
        request: FindAutocompletePredictionsRequest
    ): Task<FindAutocompletePredictionsResponse> {
        val words = request.query.orEmpty().folded().split(Regex("[\\s,]+")).filter { it.isNotEmpty() }
        val countries = request.countries.map { it.lowercase() }
        // The SDK ranks by location bias and uses the session token for billing, but here both are
        // ignored and results keep the list's order.
        val predictions = addresses
            .filter { words.isNotEmpty() && words.all { word -> "${it.primaryText} ${it.secondaryText}".folded().contains(word) } }
            .filter { countries.isEmpty() || it.countryCode.lowercase() in countries }
            .filter { request.typeFilter != TypeFilter.ADDRESS || it.isStreetAddress }
            .map { AutocompletePrediction(it.placeId, it.primaryText, it.secondaryText) }
        // The task is already complete when it is returned, while the SDK's completes after a
        // network round trip.
        return Tasks.forResult(FindAutocompletePredictionsResponse(predictions))
    }

    override fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
        val address = addresses.find { it.placeId == request.placeId }
            ?: return Tasks.forException(IllegalArgumentException("NOT_FOUND: no place ${request.placeId}"))
        val fields = request.placeFields
        val place = Place(
            id = address.placeId.takeIf { Place.Field.ID in fields },
            name = address.primaryText.takeIf { Place.Field.NAME in fields },
            address = "${address.primaryText}, ${address.secondaryText}".takeIf { Place.Field.ADDRESS in fields },
            latLng = address.latLng.takeIf { Place.Field.LAT_LNG in fields },
            addressComponents = AddressComponents(address.components).takeIf { Place.Field.ADDRESS_COMPONENTS in fields },
        )
        return Tasks.forResult(FetchPlaceResponse(place))
    }
}
