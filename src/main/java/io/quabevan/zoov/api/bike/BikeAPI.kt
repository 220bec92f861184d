/*
 * Retrofit endpoints for bike commands, each a POST addressed by the bike's numeric id.
 */
package io.quabevan.zoov.api.bike

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface BikeAPI {

    /**
     * Sends a free-form string map as the body; the Completable only reports success or failure,
     * reading no reply.
     */
    @POST("bikes/{id}/exec_battery_unlock")
    fun execBatteryUnlock(@Path("id") id: Int, @Body body: Map<String, String>): Completable

    /**
     * body: maintenance_state (MaintenanceState value) and out_of_order.
     */
    @POST("bikes/{id}/set_maintenance_state")
    fun setMaintenanceState(@Path("id") id: Int, @Body body: Map<String, @JvmSuppressWildcards Any>): Completable
}
