/*
 * Builds a paged query for the signed-in user's trips that have status 4 or 9, sorted by
 * "-started_at", and sends it through the trip API. The network call runs on the IO scheduler, and
 * the result is delivered on the Android main thread. Any failure is first converted by
 * TripServiceErrorHandlerSingle and then reaches subscribers as an error.
 */
package io.quabevan.zoov.history.api

import io.quabevan.zoov.core.api.RetrofitClientFactory
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.history.api.model.TripListResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object TripService {

    private var tripAPI = RetrofitClientFactory.base.create(TripAPI::class.java)

    fun getTrips(page: Int, limit: Int): Single<TripListResponse> {

        val userId = Session.getUserIdFromToken()
        // The user id comes from the session token, and "\$in" is escaped so that Kotlin does not
        // treat it as a string template; only trips with status 4 or 9 match.
        val query = "{user_id: \"$userId\", status: {\"\$in\": [4, 9]}}"
        val fields =
            "id,type,user_id,bike_serial_number,departure,pickup,deposit,arrival,route,distance,duration,calories_burned,carbon_footprint,pricing,status,estimation_id,booking_id,started_at,finished_at"
        val sort = "-started_at"

        val queryMap = hashMapOf(
            "query" to query,
            "fields" to fields,
            "sort" to sort,
            "page" to page.toString(),
            "limit" to limit.toString(),
        )

        // The error mapping comes after observeOn, so the converted error is also delivered on the
        // main thread.
        return tripAPI.getTrips(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(TripServiceErrorHandlerSingle())
    }
}
