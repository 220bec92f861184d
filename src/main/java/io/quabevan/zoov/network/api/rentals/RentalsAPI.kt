/*
 * Suspend Retrofit calls that list rentals through a filter map and end one rental by id. Both
 * return the raw Response, so callers can read the status code.
 */
package io.quabevan.zoov.network.api.rentals

import io.quabevan.zoov.network.api.rentals.response.EndRentalResponse
import io.quabevan.zoov.network.api.rentals.response.GetRentalsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface RentalsAPI {

    /**
     * The map holds the "query" filter (JSON) and the "populate" list.
     */
    @GET("rentals")
    suspend fun getRentalsAsync(@QueryMap query: Map<String, String>): Response<GetRentalsResponse>

    @POST("rentals/{id}/end")
    suspend fun endRental(@Path("id") id: String): Response<EndRentalResponse>
}
