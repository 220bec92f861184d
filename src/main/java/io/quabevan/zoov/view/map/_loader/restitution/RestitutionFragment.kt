/*
 * Shows a waiting screen while a trip is being ended. It fills the title and subtitle, and hides
 * both when the trip is a soft unlock. If the screen was not opened from a socket event, it reads
 * the latest location from the view model it shares with the activity. With a valid location it
 * launches `viewModel.endTrip()` in the lifecycle scope and logs any failure through `handler`.
 * Otherwise it asks for location permission again, shows an error and pops back.
 */
package io.quabevan.zoov.view.map._loader.restitution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mapbox.geojson.Point
import io.quabevan.zoov.R
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.databinding.FragmentStartAndEndBinding
import io.quabevan.zoov.map.location.LocationEnabler
import io.quabevan.zoov.view.BaseFragment
import io.quabevan.zoov.view.MainActivity
import io.quabevan.zoov.viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class RestitutionFragment : BaseFragment<BaseFragment.BaseFragmentListener>() {
    /**
     * The `navArgs` delegate builds the arguments lazily from the fragment's arguments bundle with
     * `RestitutionFragmentArgs.fromBundle`, on first access.
     */
    private val navArgs by navArgs<RestitutionFragmentArgs>()

    /**
     * Scoped to the host activity, so the location and trip state seen here are the same ones
     * other fragments of that activity use.
     */
    val viewModel: MainViewModel by activityViewModels()
    private var binding: FragmentStartAndEndBinding? = null
    lateinit var location: Point

    /**
     * Catches exceptions thrown by the launched `endTrip` coroutine so they are logged under the
     * trip log instead of crashing the app.
     */
    val handler = CoroutineExceptionHandler { _, throwable ->
        ZoovLog.TRIP.e("Error restitution $throwable")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStartAndEndBinding.inflate(inflater)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().title.text = getString(R.string.end_trip_waiting_title)
        getBinding().subtitle.text = getString(R.string.end_trip_waiting_subtitle)

        // When the screen was reached from a socket event, no end-trip request is started here and
        // only the waiting texts are shown.
        if (!args.comesFromSocket) {
            processEndTrip()
        }

        disableBackAction()
        // This runs after `processEndTrip`, so it still runs on the current view even when that
        // call has already popped the back stack.
        getBinding().title.visibility = if (args.isSoftUnlock) View.GONE else View.VISIBLE
        getBinding().subtitle.visibility = if (args.isSoftUnlock) View.GONE else View.VISIBLE
    }

    private fun processEndTrip() {
        // The guard is needed because `LocationEnabler` is built from the activity cast to
        // `MainActivity`.
        if (activity == null) {
            ZoovLog.UI.e("Restitution Fragment -> processEndTrip activity is null")
            return
        }
        val liveDataLocation = viewModel.liveDataLocation.value
        if (liveDataLocation != null && liveDataLocation.isValid()) {
            verifyEndTripOverBle()
        } else {
            // No valid location yet: ask for location access again and leave this screen
            val locationAction = LocationEnabler(activity as MainActivity, viewModel)
            locationAction.initWithLastLocation = false
            locationAction.verifyAndAskPermission()
            showErrorMessage(getString(R.string.error_message_location_not_detected))
            findNavController().popBackStack()
        }
    }

    private fun verifyEndTripOverBle() {
        ZoovLog.TRIP.i("Get Bike stack-in info to verify end trip over BLE")

        // `lifecycleScope` cancels the call if the fragment's lifecycle is destroyed before
        // `endTrip` finishes.
        lifecycleScope.launch(handler) {
            viewModel.endTrip()
        }
    }

    private val args: RestitutionFragmentArgs
        get() = navArgs

    private fun getBinding(): FragmentStartAndEndBinding {
        // Throws `NullPointerException` if used before `onCreateView` has inflated the binding.
        return binding!!
    }
}
