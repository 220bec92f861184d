// Stand-in data for the Google Places SDK (com.google.android.libraries.places, not served): the small
// address list the Places stand-in searches, around the service area (Gijón, Spain).
package com.google.android.libraries.places.api

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AddressComponent

class StandInAddress(
    val placeId: String,
    val primaryText: String,
    val secondaryText: String,
    val latLng: LatLng,
    val isStreetAddress: Boolean,
    val components: List<AddressComponent>,
) {
    val countryCode get() = components.first { "country" in it.types }.shortName.orEmpty()
}

object StandInAddresses {
    /**
     * An entry with no house number is not a street address, so the ADDRESS type filter hides it;
     * the SDK decides this from its own place data.
     */
    private fun address(
        placeId: String, street: String, number: String?, postalCode: String, lat: Double, lng: Double,
    ) = StandInAddress(
        placeId,
        listOfNotNull(street, number).joinToString(" "),
        "$postalCode Gijón, Spain",
        LatLng(lat, lng),
        isStreetAddress = number != null,
        components = listOfNotNull(
            number?.let { AddressComponent(it, it, listOf("street_number")) },
            AddressComponent(street, street, listOf("route")),
            AddressComponent("Gijón", "Gijón", listOf("locality", "political")),
            AddressComponent(postalCode, postalCode, listOf("postal_code")),
            AddressComponent("Spain", "ES", listOf("country", "political")),
        ),
    )

    val list = listOf(
        address("standin-plaza-mayor-1", "Plaza Mayor", "1", "33201", 43.5449, -5.6627),
        address("standin-calle-corrida-10", "Calle Corrida", "10", "33206", 43.5430, -5.6610),
        address("standin-avenida-costa-48", "Avenida de la Costa", "48", "33205", 43.5378, -5.6521),
        address("standin-calle-uria-20", "Calle Uría", "20", "33202", 43.5389, -5.6604),
        address("standin-paseo-begona-5", "Paseo de Begoña", "5", "33205", 43.5405, -5.6597),
        address("standin-avenida-constitucion-100", "Avenida de la Constitución", "100", "33207", 43.5290, -5.6710),
        address("standin-playa-san-lorenzo", "Playa de San Lorenzo", null, "33201", 43.5428, -5.6530),
        address("standin-estacion-gijon", "Estación de Gijón Sanz Crespo", null, "33212", 43.5337, -5.6771),
    )
}
