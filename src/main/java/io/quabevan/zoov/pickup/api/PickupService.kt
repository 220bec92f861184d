/*
 * Wraps the pickup REST calls in Rx Singles that run the request on the IO scheduler and deliver
 * the result on the Android main thread. Location is sent as the string form of its array, and
 * availability as a one-element list string. For example, an availability with ordinal 2 is sent
 * as "[2]".
 */
package io.quabevan.zoov.pickup.api

import android.location.Location
import com.mapbox.geojson.Point
import io.quabevan.zoov.core.api.RetrofitClientFactory
import io.quabevan.zoov.core.api._base.BaseApiResponse
import io.quabevan.zoov.map.utils.toArray
import io.quabevan.zoov.network.api.trips.PickupAPI
import io.quabevan.zoov.network.model.recovery.Pickup
import io.quabevan.zoov.network.model.trip.RoutePart
import io.quabevan.zoov.pickup.api.model.RouteStepRequest
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * One Retrofit proxy is created when the object is first used, and every call shares it.
 */
object PickupService {
    private val pickupApi = RetrofitClientFactory.base.create(PickupAPI::class.java)

    // Availability is sent to the API as its ordinal index
    fun getDeposits(
        location: Location,
        timeRange: String?,
        availability: Pickup.Availability,
        categories: Int? = null
    ): Single<BaseApiResponse<List<Pickup>>> = pickupApi.getDeposits(
        location.toArray().toString(),
        listOf(availability.ordinal).toString(), timeRange, categories
    ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Unlike getDeposits, this passes a fixed true and null as the last two API arguments, so
     * callers cannot set them.
     */
    fun getPickups(
        location: Location,
        availability: Pickup.Availability
    ): Single<BaseApiResponse<List<Pickup>>> = pickupApi.getPickups(
        location.toArray().toString(),
        listOf(availability.ordinal).toString(), true, null
    ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * The profile is always "mapbox/walking", so the estimate covers a walk from from to to.
     */
    fun estimate(from: Point, to: Point): Single<RoutePart> = pickupApi.computeRouteStep(RouteStepRequest("mapbox/walking", from, to))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
