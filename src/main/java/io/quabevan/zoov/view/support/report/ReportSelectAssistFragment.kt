/*
 * Shows the ASSIST report choices as a vertical list. Tapping one navigates to the report message
 * screen with the trip, its bike serial number, the location, ASSIST and a one-item
 * ReportItemList. The trip and location come from the navigation arguments.
 */
package io.quabevan.zoov.view.support.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import io.quabevan.zoov.databinding.FragmentReportSelectAssistBinding
import io.quabevan.zoov.utils.report.ReportType
import io.quabevan.zoov.view.BaseFragment

class ReportSelectAssistFragment : BaseFragment<BaseFragment.BaseFragmentListener>() {

    /**
     * Inflated lazily from the fragment's layoutInflater on first access, so onCreateView and the
     * later setup share one view instance.
     */
    private val binding by lazy { FragmentReportSelectAssistBinding.inflate(layoutInflater) }

    private val navArgs: ReportSelectAssistFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    private fun setupReportList() {
        val reportList = ReportType.getReportListFromType(ReportType.ASSIST)

        // The lambda receives the tapped item as it, which is wrapped in a single-element list for
        // the next screen.
        val adapter = ReportItemAssistAdapter(reportList) {
            findNavController()
                .navigate(
                    ReportSelectAssistFragmentDirections.actionReportMessageFragment(
                        navArgs.trip,
                        navArgs.trip.bikeSerialNumber,
                        navArgs.location,
                        ReportType.ASSIST,
                        ReportItemList(listOf(it)),
                    )
                )
        }

        binding.assistReportSelection.adapter = adapter
        binding.assistReportSelection.layoutManager = LinearLayoutManager(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title and subtitle both come from ReportType.ASSIST, so they stay consistent with
        // the list built in setupReportList.
        setupAppbar(binding.appbar.toolbar, ReportType.ASSIST.title)
        setupReportList()
        binding.title.text = getString(ReportType.ASSIST.subtitle)
    }
}
