/*
 * Tests NavigationViewModel's near-deposit events by feeding it trips through a real MainViewModel
 * and location fixes about 10 m from the deposit. Each ride sets the current trip, initialises
 * navigation again with the deposit point, pushes one fix, and drains the main looper so the
 * observer has recorded any event. The sequence is: moving at 3 m/s gives nothing; stopped gives
 * the first event; stopped again on the same trip gives nothing; a new trip id with softUnlock set
 * gives the maintenance event.
 */
package io.quabevan.zoov.view.trip

import android.location.Location
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.mapbox.geojson.Point
import io.quabevan.zoov.network.model.recovery.Pickup
import io.quabevan.zoov.network.model.recovery.Trip
import io.quabevan.zoov.viewmodel.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The near-deposit rule that opens the end-of-trip tutorial: close to the deposit and nearly
 * stopped, once per trip, maintenance before the plain deposit type.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationViewModelTest {

    @Test
    fun nearDepositEventsFireOncePerTripWithMaintenanceFirst() {
        val app = RuntimeEnvironment.getApplication()
        val main = MainViewModel(app, SavedStateHandle())
        val navigation = NavigationViewModel(app, SavedStateHandle())
        val events = mutableListOf<NavigationViewModel.Event>()
        // observeForever needs no lifecycle owner, so every emitted event is kept, in order.
        navigation.eventsLiveData.observeForever { events += it }

        val stack = Pickup("p1", productType = Pickup.ProductType.FASTENER, entityType = Pickup.EntityType.STACK,
            location = Point.fromLngLat(2.35, 48.85))
        val trip = Trip("t1", Trip.Status.STARTED, null, "u1", null, null, 7, null, null, stack, null,
            null, null, null, false, null, null, null)
        // About 10 m north of the deposit
        fun at(speed: Float) = Location("test").apply { latitude = 48.85009; longitude = 2.35; this.speed = speed }
        fun ride(trip: Trip, speed: Float) {
            main.currentTrip.value = trip
            // init runs on every ride so the view model takes up the trip just set on main.
            navigation.init(main, stack.location)
            navigation.updateLocation(at(speed))
            shadowOf(Looper.getMainLooper()).idle()
        }

        ride(trip, 3f)
        assertEquals(emptyList<NavigationViewModel.Event>(), events)
        ride(trip, 0f)
        ride(trip, 0f)
        // copy with a new id makes this a different trip, so the once-per-trip rule lets an event
        // fire again.
        ride(trip.copy(id = "t2", softUnlock = true), 0f)
        assertEquals(listOf(NavigationViewModel.Event.NearStack, NavigationViewModel.Event.NearStackMaintenance), events)
    }
}
