/*
 * Shows a paused trip: the bike card with the trip's serial number and chronometer, a dashboard
 * and thumbnail switched to their paused state, and a resume button that navigates to the scan
 * screen with the same trip. Remote config decides whether estimated range and battery are
 * observed from the view model's bikeData. Each stream is mapped to a nullable value, bound when
 * it changes, and hidden when null. Both binders end by recomputing the separator, which shows
 * only while both values are visible.
 */
package io.quabevan.zoov.view.map.pause

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import b2pp.info.Info

import io.quabevan.zoov.R
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.databinding.FragmentPauseBinding
import io.quabevan.zoov.databinding.IncludeBikeCardBinding
import io.quabevan.zoov.model.trip.PauseMode
import io.quabevan.zoov.core.utils.mapDistinct
import io.quabevan.zoov.utils.extension.navigateSafe
import io.quabevan.zoov.view.trip.BaseTripFragment
import io.quabevan.zoovble.model.bike.BikeData
import io.quabevan.zoovble.util.extension.getBatteryCommunityComputed

class PauseFragment : BaseTripFragment() {

    /**
     * Inflated on first access; onCreateView returns this instance's root, and every later bind
     * writes to the same views.
     */
    private val bindingLazy = lazy { FragmentPauseBinding.inflate(layoutInflater) }
    private val binding: FragmentPauseBinding by bindingLazy
    private val argsLazy = navArgs<PauseFragmentArgs>()
    private val args: PauseFragmentArgs by argsLazy

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        val rfid = args.trip.bikeSerialNumber.toString()
        dataBike.bikeTitle.text = getString(R.string.rfid_2_bike, rfid)

        // Only LOCK_MODE swaps labels and icons for the lock variant; any other mode keeps the
        // layout's own text.
        if (args.pauseMode == PauseMode.LOCK_MODE) {
            resume.text = getString(R.string.in_trip_resume_button_mid_term_subscription)
            dataBike.pause.text = getString(R.string.pause_label_trip_is_paused_mid_term_subscription)
            bikeDashboardView.pauseText.text =
                getString(R.string.pause_label_trip_is_paused_mid_term_subscription)
            bikeDashboardView.pauseIcon.setImageResource(R.drawable.ic_lock)
            includeThumbnail.speedThumbnailPause.setImageResource(R.drawable.ic_lock)
            includeThumbnail.pausedLabelThumbnail.text =
                getString(R.string.pause_label_trip_is_paused_mid_term_subscription)
        }

        resume.setOnClickListener(::onResumeClicked)

        initDashboard(bikeDashboardView, includeThumbnail, includeMapActions, bottomNavigation)
        initChronometer(dataBike.chrono, args.trip.startedAt?.time)
        initMapActions(includeMapActions)

        bikeDashboardView.setPaused(true)
        // Swaps the thumbnail from its navigating group to its pause group.
        includeThumbnail.navigatingThumbnailGroup.isVisible = false
        includeThumbnail.pauseThumbnailGroup.isVisible = true

        // Register observers if enabled
        val pauseConfig = RemoteConfigHelper.getPauseConfig()
        // Compared with `!= false`, so a missing config or an unset flag still registers the
        // observer; only an explicit false skips it.
        if (pauseConfig?.displayAutonomy != false) observeDistance()
        if (pauseConfig?.displayBattery != false) observeBattery()
    }

    private fun onResumeClicked(view: View) {
        ZoovLog.UI_CLICK.d("Pause -> resume")
        val action = PauseFragmentDirections.actionPauseScanFragment(args.trip)
        findNavController().navigateSafe(action)
    }

    /**
     * Observe BikeData updates and bind distance to UI.
     * Hides distance when data is unavailable.
     * Only rebinds when distance actually changes.
     */
    private fun observeDistance() {
        val card = binding.dataBike


        // Null bike data maps to null, which bindDistance turns into a hidden label; the observer
        // ends with the view lifecycle.
        viewModel.bikeData
            .mapDistinct { data: BikeData? -> data?.let { computeDistance(it) } }
            .observe(viewLifecycleOwner) { distanceKm ->
                bindDistance(card, distanceKm)
            }
    }

    /**
     * Observe BikeData updates and bind battery to UI.
     * Hides battery when data is unavailable.
     * Only rebinds when battery actually changes.
     */
    private fun observeBattery() {
        val card = binding.dataBike


        // Works like observeDistance: null data, or a battery that is not started, maps to null
        // and hides both battery views.
        viewModel.bikeData
            .mapDistinct { data: BikeData? -> data?.let { computeBatteryPercent(it) } }
            .observe(viewLifecycleOwner) { batteryPercent ->
                bindBattery(card, batteryPercent)
            }
    }

    private fun computeDistance(data: BikeData): Float? {
        val battery = data.batteryCommunity ?: return null
        val assistCutoffSoc = data.assistCutoffSoc ?: return null
        // Example: a state of charge of 80 with a cutoff of 10 leaves 70 points, and 50 / 100 * 70
        // gives 35.0 km.
        val availableEnergy = battery.stateOfCharge - assistCutoffSoc.toInt()
        return BIKE_AUTONOMY_FULL_BATTERY / 100f * availableEnergy
    }

    private fun computeBatteryPercent(data: BikeData): Int? {
        // A null batteryCommunity also fails this check, because its status then reads as null.
        if (data.batteryCommunity?.status != Info.battery_status.STARTED) return null
        val battery = data.batteryCommunity ?: return null
        return battery.getBatteryCommunityComputed(data.assistCutoffSoc)
    }

    private fun bindDistance(card: IncludeBikeCardBinding, distanceKm: Float?) {
        if (distanceKm != null) {
            // One decimal in the default locale, so 12.34 prints as 12.3km where the locale uses a
            // dot.
            card.distance.text = "%.1fkm".format(distanceKm)
            card.distance.isVisible = true
        } else {
            card.distance.isVisible = false
        }

        // Runs after every bind because either value can appear or disappear independently of the
        // other.
        updateSeparatorVisibility()
    }

    private fun bindBattery(card: IncludeBikeCardBinding, battery: Int?) {
        if (battery != null) {
            card.battery.text = "${battery}%"
            card.battery.isVisible = true

            card.batteryView.setBattery(battery)
            card.batteryView.isVisible = true
        } else {
            card.battery.isVisible = false
            card.batteryView.isVisible = false
        }

        updateSeparatorVisibility()
    }

    private fun updateSeparatorVisibility() = with(binding.dataBike) {
        val hasBothValues = battery.isVisible && distance.isVisible
        separator.isVisible = hasBothValues
    }

    companion object {
        /**
         * Kilometres for 100 points of charge above the cutoff; computeDistance scales it
         * linearly, at 0.5 km per point.
         */
        const val BIKE_AUTONOMY_FULL_BATTERY = 50f
    }
}
