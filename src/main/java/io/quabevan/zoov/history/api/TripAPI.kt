/*
 * Declares a Retrofit GET on trips that sends each map entry as a query parameter and emits one
 * TripListResponse.
 */
package io.quabevan.zoov.history.api

import io.quabevan.zoov.history.api.model.TripListResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface TripAPI {

    /**
     * The map holds query (JSON filter), fields, sort, page and limit.
     */
    @GET("trips")
    fun getTrips(@QueryMap query: Map<String, String>): Single<TripListResponse>
}
