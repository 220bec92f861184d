/*
 * Drives a pickup screen by keeping its arguments in the SavedStateHandle, loading nearby pickups
 * or deposits once a location is known, and computing a route estimate to one of them. fetchData
 * reads one location update and calls requestDeposits or requestPickups depending on
 * isRestitution. Either path posts the list to liveDataPickups, then estimates the route to the
 * first entry through fetchEstimation. The setters, availability above all, must run before
 * fetchData, because a missing availability makes it stop without leaving Loading.
 */
package io.quabevan.zoov.pickup.ui

import android.app.Application
import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.google.android.gms.maps.model.LatLng

import io.quabevan.zoov.core.utils.SingleLiveEvent
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.core.utils.observeOnce
import io.quabevan.zoov.map.base.BaseMapViewModel
import io.quabevan.zoov.map.location.LocationUpdate
import io.quabevan.zoov.map.utils.toPoint
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.network.model.place.location
import io.quabevan.zoov.network.model.recovery.Pickup
import io.quabevan.zoov.network.model.trip.RoutePart
import io.quabevan.zoov.pickup.api.PickupService
import io.quabevan.zoov.places.utils.Geocoder
import io.reactivex.rxkotlin.subscribeBy

import splitties.init.appCtx

class PickupViewModel(application: Application, private val state: SavedStateHandle) :
    BaseMapViewModel(application) {

    /**
     * Resolved once from the current location by fetchEstimation, then reused as the start point
     * for every later estimate.
     */
    var departure: Place? = null

    // attributes

    val isMaintenance: LiveData<Boolean> = state.getLiveData("is_maintenance")
    /**
     * Also sent with the deposits request.
     */
    val bikeSerialNumber: LiveData<Int> = state.getLiveData("bike_id")
    val isTripAlreadyStarted: LiveData<Boolean> = state.getLiveData("trip_already_start")
    val isRestitution: LiveData<Boolean> = state.getLiveData("is_restitution")
    val tripId: LiveData<String> = state.getLiveData("trip_id")
    val offerId: LiveData<String> = state.getLiveData("offer_id")
    /**
     * Required by fetchData, which does nothing further while this is unset.
     */
    private val availability: LiveData<Pickup.Availability> = state.getLiveData("availability")

    // states

    sealed class State {
        object Loading : State()
        class Estimation(val estimation: RoutePart) : State()
        // Posted with no cause when an estimate is asked for before any location exists.
        class Error(val error: Throwable? = null) : State()
        object NoPickups : State()
    }

    /**
     * liveDataState reads this during construction, so the instance exists from the start and both
     * accessors share it.
     */
    private val mutableStateLazy = lazy { MutableLiveData<State>() }
    private fun getMutableState(): MutableLiveData<State> {
        return mutableStateLazy.value
    }

    val liveDataState: LiveData<State> = getMutableState()

    fun setIsMaintenance(isMaintenance: Boolean?) {
        state["is_maintenance"] = isMaintenance
    }

    fun setRestitution(restitution: Boolean?) {
        state["is_restitution"] = restitution
    }

    /**
     * -1 means no bike, so a previously saved id is kept.
     */
    fun setBikeId(bikeId: Int) {
        if (bikeId != -1) state["bike_id"] = bikeId
    }

    fun setTripId(tripId: String) {
        state["trip_id"] = tripId
    }

    fun setOfferId(offerId: String?) {
        state["offer_id"] = offerId
    }

    fun setAvailability(availability: Pickup.Availability?) {
        state["availability"] = availability
    }

    fun setTripAlreadyStarted(tripAlreadyStarted: Boolean?) {
        state["trip_already_start"] = tripAlreadyStarted
    }

    // events

    sealed class Event {
        /**
         * Index into the current liveDataPickups list.
         */
        class TurnCard(val index: Int) : Event()
    }

    private val eventsLazy = lazy { SingleLiveEvent<Event>() }
    private fun getEvents() = eventsLazy.value
    val liveDataEvents: LiveData<Event> = getEvents()

    private val routeStepLazy = lazy { MutableLiveData<RoutePart>() }
    private fun getMutableRouteStep() = routeStepLazy.value
    val liveDataRouteStep: LiveData<RoutePart> = getMutableRouteStep()

    private val pickupsLazy = lazy { MutableLiveData<List<Pickup>>() }
    private fun getMutablePickups() = pickupsLazy.value
    val liveDataPickups: LiveData<List<Pickup>> = getMutablePickups()

    // estimation

    private fun fetchEstimation(pickup: Pickup) {
        // The start point is computed only once. Later calls reuse it even if the user has moved.
        if (departure == null) {
            val location = liveDataLocation.value ?: run {
                getMutableState().postValue(State.Error())
                return
            }
            departure = Geocoder.getPlace(appCtx, location.location.toPoint())
        }

        // Loading is posted only after a start point exists, because a missing location already
        // ended the call with Error.
        getMutableState().postValue(State.Loading)

        PickupService.estimate(departure?.location!!, pickup.location).subscribeBy(
            {
                getMutableState().postValue(State.Error(it))
            },
            {
                // The route is posted before the Estimation state, so observers reacting to the
                // state can already read it.
                getMutableRouteStep().postValue(it)
                getMutableState().postValue(State.Estimation(it))
            }
        )
    }

    // feed pickups

    private fun requestPickups(location: Location, availability: Pickup.Availability) {
        PickupService.getPickups(location, availability).subscribeBy(
            {
                getMutableState().postValue(State.Error(it))
            },
            { response ->
                val data = response.data ?: listOf()

                // Only pickups go through filterPickups. Deposits are filtered separately and only
                // by product type.
                val pickups = filterPickups(data)

                getMutablePickups().postValue(pickups)

                // An empty list gives NoPickups and no estimate. Otherwise the first entry is
                // estimated.
                pickups.firstOrNull()?.let {
                    fetchEstimation(it)
                } ?: getMutableState().postValue(State.NoPickups)
            }
        )
    }

    private fun requestDeposits(
        location: Location,
        tripId: String?,
        availability: Pickup.Availability
    ) {
        PickupService.getDeposits(location, tripId, availability, bikeSerialNumber.value).subscribeBy(
            {
                getMutableState().postValue(State.Error(it))
            },
            { response ->
                val data = response.data?.filter {
                    // Deposits exclude bikes. A null response body becomes an empty list, which
                    // leads to NoPickups.
                    it.productType != Pickup.ProductType.BIKE
                } ?: listOf()

                getMutablePickups().postValue(data)

                data.firstOrNull()?.let {
                    fetchEstimation(it)
                } ?: getMutableState().postValue(State.NoPickups)
            }
        )
    }

    // Filter pickups func.

    private fun filterPickups(pickups: List<Pickup>): List<Pickup> {
        // keep stacked fastener
        // keep attached fastener
        val pickupFasteners = pickups.filter { isStackFastener(it) || isDockFastener(it) }

        // find all bike parents id.
        val stationIds = pickupFasteners.mapNotNull { it.parentId }

        // remove virtual fasteners and bikes at those parents.
        return pickups.filterNot {
            // Example: a STACK fastener with parentId "S1", a bike with stationId "S1", a bike
            // with stationId "S2" and a VIRTUAL fastener. stationIds is ["S1"], so the result is
            // the fastener and the "S2" bike.
            isVirtualFastener(it) || isBikeAtStation(it, stationIds)
        }
    }

    private fun isStackFastener(pickup: Pickup): Boolean {
        return pickup.productType == Pickup.ProductType.FASTENER && pickup.entityType == Pickup.EntityType.STACK
    }

    private fun isDockFastener(pickup: Pickup): Boolean {
        return pickup.productType == Pickup.ProductType.FASTENER && pickup.entityType == Pickup.EntityType.DOCK
    }

    private fun isVirtualFastener(pickup: Pickup): Boolean {
        return pickup.productType == Pickup.ProductType.FASTENER && pickup.entityType == Pickup.EntityType.VIRTUAL
    }

    private fun isBikeAtStation(pickup: Pickup, stationIds: List<String>): Boolean {
        // A bike without info or stationId is never matched and is kept.
        return pickup.productType == Pickup.ProductType.BIKE && stationIds.contains(pickup.info?.stationId)
    }

    // fetch data

    fun fetchData() {
        getMutableState().postValue(State.Loading)

        // Reacts to one location update only. A null update or an unset availability ends the
        // call, leaving the state at Loading.
        liveDataLocation.observeOnce { update: LocationUpdate? ->
            update ?: return@observeOnce

            val availability = availability.value ?: return@observeOnce
            val trId = tripId.value

            // Only an explicit true selects deposits. Null or false loads pickups.
            if (isRestitution.value == true) {
                requestDeposits(update.location, trId, availability)
            } else {
                requestPickups(update.location, availability)
            }
        }
    }

    fun fetchNewEstimation(index: Int) {
        // An index outside the list only logs, and the current state is left as it is.
        liveDataPickups.value?.getOrNull(index)?.let {
            fetchEstimation(it)
        } ?: ZoovLog.UI.e("Failed to fetch previous estimation $index")

    }

    fun fetchNewEstimationFromClick(pickupId: String) {

        // indexOfFirst gives -1 for an unknown id, which takeIf turns into null.
        val index = liveDataPickups.value?.indexOfFirst { it.id == pickupId }?.takeIf { it >= 0 }

        if (index != null) {
            ZoovLog.UI.i("fetchNewEstimationFromClick $pickupId")
            // Turns the card through an event instead of estimating directly.
            getEvents().postValue(Event.TurnCard(index))
        } else {
            ZoovLog.UI.e("No pickup found for this id $pickupId")
        }
    }

    override fun computeDistance(old: LatLng, new: LatLng) {
        // intentionally empty
    }

    companion object
}
