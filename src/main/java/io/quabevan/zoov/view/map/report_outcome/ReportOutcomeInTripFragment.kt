/*
 * A bottom sheet that ends the current trip as soon as its view is created. It sends the end
 * request through the activity-scoped MainViewModel, with one emergency-end-trip error built from
 * that error code's code and name.
 */
package io.quabevan.zoov.view.map.report_outcome

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.network.api.socket.model.TripError
import io.quabevan.zoov.view.BaseBottomFragment
import io.quabevan.zoov.view.BaseBottomLoaderFragment
import io.quabevan.zoov.viewmodel.MainViewModel

class ReportOutcomeInTripFragment : BaseBottomLoaderFragment<ReportOutcomeInTripFragment.ReportOutcomeListener>() {

    val viewModel: MainViewModel by activityViewModels()

    interface ReportOutcomeListener : BaseBottomFragment.BaseBottomFragmentListener {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so a recreated view sends the end request again.
        endEmergencyTrip()
    }

    private fun endEmergencyTrip() {
        ZoovLog.TRIP.i("Report outcome: end trip")

        // The trip is ended only while the fragment has a context; otherwise nothing is sent.
        context?.let {
            val tripErrors = listOf(
                TripError(
                    TripError.ErrorCode.EMERGENCY_END_TRIP.code,
                    TripError.ErrorCode.EMERGENCY_END_TRIP.name
                )
            )
            viewModel.endTrip(tripErrors)
        }
    }
}
