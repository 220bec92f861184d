/*
 * Wraps a Google Places autocomplete suggestion as an app Place by copying its place ID and its
 * full, primary and secondary text into a PostalAddress. The suggestion has no coordinates, so
 * convertToPlaceWithLocation asks a Places client for the place's ID, name and LatLng. The private
 * handleFetchResult then turns the finished task into a copy of the Place with coordinates added.
 * The result reaches the caller only through the onCompleted callback, run from the task's
 * completion listener, so it is never available when convertToPlaceWithLocation returns.
 */
package io.quabevan.zoov.places.model

import android.content.Context
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.network.model.place.PlaceHolder
import io.quabevan.zoov.network.model.place.PostalAddress
import java.io.Serializable

data class AutocompletePrediction(
    override val place: Place
) : Serializable, PlaceHolder {
    /**
     * Passing null as the style to the Places text getters returns the text without highlight
     * spans, so toString() yields plain strings.
     */
    constructor(prediction: com.google.android.libraries.places.api.model.AutocompletePrediction) :
            this(
                Place(
                    prediction.placeId,
                    PostalAddress(
                        prediction.getFullText(null).toString(),
                        prediction.getPrimaryText(null).toString(),
                        prediction.getSecondaryText(null).toString()
                    )
                )
            )

    private companion object {
        // Runs once the fetch task has completed; it calls onCompleted with the located Place on
        // success, or with null when the response, its place or its LatLng is missing.
        fun handleFetchResult(
            zoovPrediction: AutocompletePrediction,
            onCompleted: (Place?) -> Unit,
            task: Task<FetchPlaceResponse>
        ) {
            try {
                val geoDataClient = task.result
                val latLng = geoDataClient?.place?.latLng
                // Coordinates are stored longitude first: a LatLng of 48.85, 2.35 becomes
                // coordinates [2.35, 48.85], while the ID and address stay as copied from the
                // prediction.
                val resultPlace = latLng?.let { location ->
                    zoovPrediction.place.copy(
                        coordinates = listOf(
                            location.longitude,
                            location.latitude
                        )
                    )
                }
                if (latLng != null && resultPlace != null) {
                    onCompleted(resultPlace)
                } else {
                    ZoovLog.API.e("RuntimeRemoteException - Place query did not complete.")
                    onCompleted(null)
                }
            } catch (e: RuntimeRemoteException) {
                // task.result throws for a failed task; for these three exception types the error
                // is only logged and onCompleted is not called.
                ZoovLog.API.e(e, "RuntimeRemoteException - Place query did not complete.")
            } catch (e: RuntimeExecutionException) {
                ZoovLog.API.e(e, "RuntimeExecutionException - Place query did not complete.")
            } catch (e: IllegalStateException) {
                ZoovLog.API.e(e, "IllegalStateException - Place query did not complete.")
            }
        }
    }

    fun convertToPlaceWithLocation(
        context: Context,
        onCompleted: (Place?) -> Unit
    ) {
        // A new client is created on every call, and the Places SDK must already be initialized
        // with an API key for creation to succeed.
        val placesClient = Places.createClient(context)
        // Fields to fetch for the place.
        val placeFields =
            listOf(
                com.google.android.libraries.places.api.model.Place.Field.ID,
                com.google.android.libraries.places.api.model.Place.Field.NAME,
                com.google.android.libraries.places.api.model.Place.Field.LAT_LNG,
            )

        // Construct a request object, passing the place ID and fields array.
        val request = FetchPlaceRequest
            .builder(place.googlePlaceId ?: "", placeFields).build()
        placesClient.fetchPlace(request)
            .addOnCompleteListener { geoDataClientTask ->
                handleFetchResult(this, onCompleted, geoDataClientTask)
            }
    }
}
