// Stand-in for the Google Places SDK's model (com.google.android.libraries.places:places, not served):
// the place, prediction and request-option types the app reads, filled from the address list in
// StandInAddresses.kt.
package com.google.android.libraries.places.api.model

import android.text.style.CharacterStyle
import com.google.android.gms.maps.model.LatLng
import java.util.UUID

class AutocompleteSessionToken private constructor(private val token: String) {
    override fun toString() = token

    companion object {
        @JvmStatic
        fun newInstance() = AutocompleteSessionToken(UUID.randomUUID().toString())
    }
}

class RectangularBounds private constructor(val southwest: LatLng, val northeast: LatLng) {
    override fun toString() = "RectangularBounds{southwest=$southwest, northeast=$northeast}"

    companion object {
        @JvmStatic
        fun newInstance(southwest: LatLng, northeast: LatLng) = RectangularBounds(southwest, northeast)
    }
}

enum class TypeFilter { ADDRESS, CITIES, ESTABLISHMENT, GEOCODE, REGIONS }

class AddressComponent(val name: String, val shortName: String?, val types: List<String>)

class AddressComponents(private val components: List<AddressComponent>) {
    fun asList(): List<AddressComponent> = components
}

class Place(
    val id: String?,
    val name: String?,
    val address: String?,
    val latLng: LatLng?,
    val addressComponents: AddressComponents?,
) {
    /**
     * The SDK's Place.Field has many more values; only these five exist here, so asking for any
     * other field does not compile.
     */
    enum class Field { ADDRESS, ADDRESS_COMPONENTS, ID, LAT_LNG, NAME }
}

/** Match highlighting is not kept: the text getters return plain text whatever the style. */
class AutocompletePrediction(
    val placeId: String,
    private val primaryText: String,
    private val secondaryText: String,
) {
    fun getFullText(matchStyle: CharacterStyle?): CharSequence = "$primaryText, $secondaryText"
    fun getPrimaryText(matchStyle: CharacterStyle?): CharSequence = primaryText
    fun getSecondaryText(matchStyle: CharacterStyle?): CharSequence = secondaryText
}
