/*
 * Requests a bicycle route between two points from the Google Directions JSON API, avoiding tolls
 * and highways and asking for no alternatives. The request goes to the mock server when one is
 * set, otherwise to Google. The returned Single runs the call on the io scheduler and delivers the
 * result on the main thread.
 */
package io.quabevan.zoov.map.api.directions

import com.mapbox.geojson.Point
import io.quabevan.zoov.core.api.RetrofitClientFactory
import io.quabevan.zoov.core.app.CoreApplication
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.map.model.direction.GoogleDirectionsResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.Locale

object DirectionsService {
    private val api = RetrofitClientFactory.retrofitNoAuth
        .create(DirectionsAPI::class.java)

    /**
     * Latitude comes first with six decimals, and Locale.ROOT keeps the separator a dot, so (lat
     * 48.8566, lon 2.3522) becomes "48.856600,2.352200".
     */
    private fun formatPoint(point: Point): String {
        return String.format(Locale.ROOT, "%.6f,%.6f", point.latitude(), point.longitude())
    }

    fun getDirections(departure: Point, arrival: Point, waypoints: String? = null): Single<GoogleDirectionsResponse> {
        val params = HashMap<String, String>().also {
            it["origin"] = formatPoint(departure)
            it["destination"] = formatPoint(arrival)
            it["mode"] = "bicycling"
            it["avoid"] = "tolls|highways"
            it["alternatives"] = "false"
            it["units"] = "metric"
            // Waypoints are passed through unformatted and are left out of the query when null.
            if (waypoints != null) it["waypoints"] = waypoints
            it["key"] = RemoteConfigHelper.getGCPApiKey()
        }

        // A mock server set for the REST client serves the directions too
        val url = CoreApplication.instance?.mockServerUrl?.let { it.trimEnd('/') + "/maps/api/directions/json" } ?: "https://maps.googleapis.com/maps/api/directions/json"
        return api.getDirections(url, params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
