/*
 * Fetches one trip estimation by id; the raw Response exposes the status and the error body.
 */
package io.quabevan.zoov.network.api.trip

import io.quabevan.zoov.network.api.trip.response.EstimationResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface TripsAPI {

    @GET("trips/estimations/{id}")
    suspend fun getEstimation(@Path("id") id: String): Response<EstimationResponse>
}
