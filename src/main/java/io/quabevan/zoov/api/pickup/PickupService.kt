/*
 * Wraps the pickup and entity Retrofit interfaces in a singleton whose two API instances are
 * created once, on first use of the object. Route steps and deposits come back as Rx Singles that
 * run on the IO scheduler and deliver on the Android main thread. The entity-map and
 * preferred-vehicle lookups are suspending calls that log any exception and return null instead of
 * throwing.
 */
package io.quabevan.zoov.api.pickup

import android.location.Location
import com.mapbox.geojson.Point
import io.quabevan.zoov.core.api.RetrofitClientFactory
import io.quabevan.zoov.core.api._base.BaseApiResponse
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.network.api.entity.EntityAPI
import io.quabevan.zoov.network.api.entity.model.VehicleResponse
import io.quabevan.zoov.network.api.trips.PickupAPI
import io.quabevan.zoov.network.model.recovery.EntityMapResponse
import io.quabevan.zoov.network.model.recovery.Pickup
import io.quabevan.zoov.network.model.recovery.Vehicle
import io.quabevan.zoov.network.model.trip.RoutePart
import io.quabevan.zoov.pickup.api.model.RouteStepRequest
import io.quabevan.zoov.utils.extension.toArray
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object PickupService {
    private val pickupApi = RetrofitClientFactory.base.create(PickupAPI::class.java)
    private val entityApi = RetrofitClientFactory.base.create(EntityAPI::class.java)

    fun computeRouteStep(origin: Point, destination: Point): Single<RoutePart> {
        // The routing profile is fixed to walking; both points are sent unchanged.
        return pickupApi.computeRouteStep(RouteStepRequest("mapbox/walking", origin, destination))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getDeposits(location: Location, availability: Pickup.Availability, tripId: String): Single<BaseApiResponse<List<Pickup>>> {
        return pickupApi.getDeposits(
            coordinates = location.toArray().toString(),
            availabilities = listOf(availability.ordinal).toString(),
            tripId = tripId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    suspend fun getEntityMap(): EntityMapResponse? {
       return try {
            pickupApi.getPickUpFromEntityMap()
        } catch (e: Exception) {
            ZoovLog.API.i("entitymap ${e.message}")
            null
        }
    }

    suspend fun getPreferredVehicle(location: Location): Vehicle? {
        return try {
            val response: VehicleResponse? = entityApi.getPickUpFromEntityMap(point = location.toArray().toString())
            // A null response or a response without a vehicle yields null, the same as a failed
            // call.
            response?.vehicle
        } catch (e: Exception) {
            ZoovLog.API.i("getPreferredVehicle ${e.message}")
            null
        }
    }

}
