/*
 * One suspend Retrofit lookup against the entity map, keyed by a point query string.
 */
package io.quabevan.zoov.network.api.entity

import io.quabevan.zoov.network.api.entity.model.VehicleResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface EntityAPI {

    /**
     * The vehicle the map would offer first near point, sent as "[longitude, latitude]".
     */
    @GET("entity/map/vehicle")
    suspend fun getPickUpFromEntityMap(@Query("point") point: String): VehicleResponse?
}
