/*
 * Turns pickups, from either the network model or the UI model, into GeoJSON features. Both build
 * icon_type, add station_number_of_bike only for codes 1 and 2, and store the whole object
 * serialized by Gson as the string extra. Geometry comes from location and the feature id from id.
 */
@file:JvmName("PickupKt")

package io.quabevan.zoov.map.utils

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import io.quabevan.zoov.core.model.PickupUI
import io.quabevan.zoov.core.model.VehicleUI
import io.quabevan.zoov.network.model.recovery.Pickup

fun Pickup.createMapFeature(isPriority: Boolean, isVirtual: Boolean) : Feature {
    val featureProperties = JsonObject()
    val json = Gson().toJson(this)
    // The !! throws if productType is null. Priority wins over virtual, so a priority virtual
    // station gets 3 and no station_number_of_bike property.
    val iconType = when (productType!!) {
        Pickup.ProductType.BIKE -> -1L
        Pickup.ProductType.FASTENER -> {
            when {
                isPriority -> 3L
                isVirtual -> 2L
                else -> 1L
            }
        }
    }
    // virtual stations report free slots, other stations the bikes present
    val slotsOrBikes = if (isVirtual) {
        info?.remainingCapacity
    } else {
        info?.numberOfBikes
    } ?: 0
    if (iconType == 2L /* station */ || iconType == 1L /* station */) {
        featureProperties.addProperty("station_number_of_bike", slotsOrBikes)
    }
    featureProperties.addProperty("icon_type", iconType)
    featureProperties.addProperty("extra", json)
    return Feature.fromGeometry(location, featureProperties, id)
}

fun PickupUI.createMapFeature(isPriority: Boolean, isVirtual: Boolean) : Feature {
    val featureProperties = JsonObject()
    val json = Gson().toJson(this)
    val iconType = when {
        // The VehicleUI check comes first, so a vehicle stays -1 even when isPriority is true.
        this is VehicleUI -> -1L
        isPriority -> 3L
        isVirtual -> 2L
        else -> 1L
    }
    val slotsOrBikes = if (isVirtual) {
        numSlotsAvailable
    } else {
        numVehiclesAvailable
    } ?: 0
    if (iconType == 2L /* station */ || iconType == 1L /* station */) {
        featureProperties.addProperty("station_number_of_bike", slotsOrBikes)
    }
    featureProperties.addProperty("icon_type", iconType)
    featureProperties.addProperty("extra", json)
    return Feature.fromGeometry(location, featureProperties, id)
}
