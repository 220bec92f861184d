/*
 * Retrofit endpoint that fetches all areas as one AreaResponse from GET areas.
 */
package io.quabevan.zoov.api.area

import io.quabevan.zoov.api.area.model.AreaResponse
import io.reactivex.Single
import retrofit2.http.GET

interface AreaAPI {

    @GET("areas")
    fun getAreas(): Single<AreaResponse>
}
