/*
 * Retrofit service for pickup and deposit endpoints. Three of its four calls return RxJava
 * Singles, and the entity map call is a suspend function.
 */
package io.quabevan.zoov.network.api.trips

import io.quabevan.zoov.core.api._base.BaseApiResponse
import io.quabevan.zoov.network.model.recovery.EntityMapResponse
import io.quabevan.zoov.network.model.recovery.Pickup
import io.quabevan.zoov.network.model.trip.RoutePart
import io.quabevan.zoov.pickup.api.model.RouteStepRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PickupAPI {

    /**
     * The request is sent as the JSON body, and the Single emits the computed RoutePart.
     */
    @POST("trips/compute_route_step")
    fun computeRouteStep(@Body request: RouteStepRequest): Single<RoutePart>

    /**
     * Retrofit drops null query values, so trip_id and bike_serial_number are sent only when set.
     */
    @GET("trips/deposits")
    fun getDeposits(
        @Query("coordinates") coordinates: String,
        @Query("availabilities") availabilities: String,
        @Query("trip_id") tripId: String?,
        @Query("bike_serial_number") bikeSerialNumber: Int? = null
    ): Single<BaseApiResponse<List<Pickup>>>

    /**
     * This call must be made from a coroutine, and its declared result may be null.
     */
    @GET("entity/map")
    suspend fun getPickUpFromEntityMap(): EntityMapResponse?


    @GET("trips/pickups")
    fun getPickups(
        @Query("coordinates") coordinates: String,
        @Query("availabilities") availabilities: String,
        @Query("retrieveStackedBikes") retrieveStackedBikes: Boolean,
        @Query("range") range: Int?
    ): Single<BaseApiResponse<List<Pickup>>>
}
