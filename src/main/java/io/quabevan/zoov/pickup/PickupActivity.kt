/*
 * Shows pickups on a Mapbox map and lets the user tap one to get a new estimate. Intent extras are
 * copied into PickupViewModel before the layout is inflated. The map style then loads
 * asynchronously, and only after it loads is the MapManager built and the view model's LiveData
 * observed. A new pickup list redraws the base content, and a non-null route part switches to the
 * estimate content. Location permission is checked again on every resume, and the GPS-enable
 * result is passed to that enabler.
 */
package io.quabevan.zoov.pickup

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import io.quabevan.ui.utils.MessageUtils
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.map.MapManager
import io.quabevan.zoov.map.base.BaseMapActivity
import io.quabevan.zoov.map.location.LocationEnabler
import io.quabevan.zoov.map.location.LocationUpdate
import io.quabevan.zoov.map.utils.createMapFeature
import io.quabevan.zoov.network.model.recovery.Pickup
import io.quabevan.zoov.network.model.trip.RoutePart
import io.quabevan.zoov.pickup.databinding.ActivityPickupBinding
import io.quabevan.zoov.pickup.ui.PickupViewModel
import kotlinx.coroutines.launch

class PickupActivity : BaseMapActivity() {
    lateinit var binding: ActivityPickupBinding
    private val viewModel: PickupViewModel by viewModels()
    /**
     * Stays null until the style finishes loading; every call goes through ?., so calls made
     * earlier do nothing.
     */
    var manager: MapManager? = null

    /**
     * Observers are registered only here, after the manager is built, so the latest values
     * LiveData replays to new observers reach a ready manager.
     */
    private fun onStyleLoaded(style: Style) {
        setupMapManager(binding.mainMapView.getMapboxMap(), style)
        viewModel.liveDataLocation.observe(this) { locationUpdate ->
            onLocationUpdate(locationUpdate)
        }
        viewModel.liveDataRouteStep.observe(this) { routeStep ->
            drawEstimatedRoute(routeStep)
        }
        viewModel.liveDataPickups.observe(this) { pickups ->
            onPickupsChanged(pickups)
        }
    }

    private fun onLocationUpdate(update: LocationUpdate?) {
        manager?.onLocationChanged(update?.location)
    }

    private fun drawEstimatedRoute(routePart: RoutePart?) {
        // If no pickup list has arrived yet, this route step is dropped, and it is drawn only when
        // the route LiveData emits again.
        val pickups = viewModel.liveDataPickups.value ?: return
        if (routePart != null) {
            manager?.showMapEstimateContent()
            manager?.updateEstimatedRoute(
                this,
                pickups,
                routePart,
                viewModel.isMaintenance.value == true,
                viewModel.isTripAlreadyStarted.value == true
            )
        }
    }

    private fun onPickupsChanged(list: List<Pickup>?, ) {
        if (list != null) {
            drawPickups(list)
        }
    }

    private fun drawPickups(
        pickups: List<Pickup>,
    ) {
        val isMaintenance = viewModel.isMaintenance.value == true
        val isTripStarted = viewModel.isTripAlreadyStarted.value == true

        val features = pickups.map {
            it.createMapFeature(isMaintenance, isTripStarted)
        }
        // Virtual pickups stay in the feature list and are also passed separately to be drawn as
        // areas.
        val virtuals = pickups.filter { it.entityType == Pickup.EntityType.VIRTUAL }

        // This call shows base content and drawEstimatedRoute shows estimate content, so whichever
        // LiveData emitted last decides what is visible.
        manager?.showMapBaseContent()
        manager?.drawPickups(features.toMutableList())
        manager?.drawVirtualPickupsAreas(virtuals)
    }

    private fun readIntentExtras() {
        if (intent.hasExtra("extra_restitution")) {
            viewModel.setRestitution(intent.getBooleanExtra("extra_restitution", false))
        }
        if (intent.hasExtra("extra_already_in_trip")) {
            viewModel.setTripAlreadyStarted(intent.getBooleanExtra("extra_already_in_trip", false))
        }
        if (intent.hasExtra("extra_pickup")) {
            // Each extra is read only when present, so an absent key leaves the view model's own
            // default in place rather than this fallback.
            viewModel.setAvailability(Pickup.Availability.getValueFromValue(intent.getIntExtra("extra_pickup", Pickup.Availability.LEASING.value)))
        }
        if (intent.hasExtra("extra_is_maintenance")) {
            viewModel.setIsMaintenance(intent.getBooleanExtra("extra_is_maintenance", false))
        }
        if (intent.hasExtra("extra_offer_id")) {
            viewModel.setOfferId(intent.getStringExtra("extra_offer_id"))
        }
        if (intent.hasExtra("extra_bike_id")) {
            // -1 comes back only when the key exists but does not hold an Int.
            viewModel.setBikeId(intent.getIntExtra("extra_bike_id", -1))
        }
        if (intent.hasExtra("extra_trip_id")) {
            // A null trip id string is skipped, whereas a null offer id is passed on as is.
            intent.getStringExtra("extra_trip_id")?.let {
                viewModel.setTripId(it)
            }
        }
    }

    private lateinit var locationEnabler: LocationEnabler

    private fun loadMapStyle() {
        binding.mainMapView.getMapboxMap()
            .loadStyleUri("mapbox://styles/example-user/ck52yg2m715uw1ct8l7u3vnw3") { style ->
                onStyleLoaded(style)
            }
    }

    override fun showErrorMessage(message: String) {
        MessageUtils.showErrorMessage(this, message)
    }

    override fun showSuccessMessage(message: String) {
        MessageUtils.showSuccessMessage(this, message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // REQUEST_CODE_ENABLE_GPS is the one routed to the location enabler; other results are
        // ignored here.
        if (requestCode == REQUEST_CODE_ENABLE_GPS && ::locationEnabler.isInitialized) {
            locationEnabler.onActivityResult()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before inflation and style loading, so the flags are set before any observer can
        // fire.
        readIntentExtras()
        binding = ActivityPickupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadMapStyle()
    }

    override fun onResume() {
        super.onResume()
        // Each resume replaces the previous enabler; the isInitialized check in onActivityResult
        // covers a result that arrives before the first onResume.
        locationEnabler = LocationEnabler(this, viewModel).apply {
            softMode = false
            initWithLastLocation = false
            verifyAndAskPermission()
        }
    }

    private fun setupMapManager(mapboxMap: MapboxMap, style: Style) {
        ZoovLog.MAP.i("Start setup of Map manager and map content")
        manager = MapManager.Builder(this, binding.mainMapView, style)
            .build(binding.mainMapView.context)
        // Returning true consumes every click, whether or not a pickup is hit; the query runs in
        // lifecycleScope, so it is cancelled with the activity.
        manager?.mapboxMap?.addOnMapClickListener {
            lifecycleScope.launch {
                val pickup =
                    manager?.queryPickupsRenderedFeatures(it)?.firstOrNull()
                if (pickup != null) {
                    ZoovLog.MAP.e("User clicked on ${pickup.id()}}")
                    // The first rendered feature must carry an id; the !! throws inside the
                    // coroutine when it is missing.
                    viewModel.fetchNewEstimationFromClick(pickup.id()!!)
                } else {
                    ZoovLog.MAP.e("User click but no pickup found")
                }
            }
            true
        }
    }

}
