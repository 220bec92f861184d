/*
 * Runs the first report step on its own ReportViewModel. The item grid reports selection changes
 * through onDataChanged, and the bike id comes from the trip or from the scan screen through the
 * back-stack entry's saved state. The form observer redraws the bike line and the next button.
 * Next passes the trip, bike, location, report type and only the selected items to the message
 * step.
 */
package io.quabevan.zoov.view.support.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.quabevan.zoov.R
import io.quabevan.zoov.databinding.FragmentReportSelectBinding
import io.quabevan.zoov.model.support.ReportItem
import io.quabevan.zoov.model.support.ReportItemAdapter
import io.quabevan.zoov.utils.report.ReportType
import io.quabevan.zoov.view.BaseFragment
import io.quabevan.zoov.view.map.DirectScanFragment

/**
 * First step of a report: the rider picks what is wrong among the items of the report type, and
 * the bike concerned (the trip's one, else a scanned one), then goes on to the message.
 */
class ReportSelectFragment : BaseFragment<BaseFragment.BaseFragmentListener>(), ReportItemAdapter.Listener {

    private val binding by lazy { FragmentReportSelectBinding.inflate(layoutInflater) }

    private val navArgs: ReportSelectFragmentArgs by navArgs()

    private val viewModel: ReportViewModel by viewModels()

    /** Built once, so the items' selection survives a trip to the scan screen. */
    private val reportItems: List<ReportItem> by lazy { ReportType.getReportListFromType(navArgs.reportType) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppbar(binding.appbar.toolbar, navArgs.reportType.title)
        binding.title.text = getString(navArgs.reportType.subtitle)
        // The adapter gets the same lazily built list each time the view is created.
        binding.damagePartGridView.adapter = ReportItemAdapter(requireContext(), reportItems, this)

        // In a trip the bike is the trip's; otherwise the rider scans it, and the scan screen hands it back
        navArgs.trip?.let { viewModel.addBikeId(it.bikeSerialNumber) }
        // getLiveData follows this entry's saved state, so a bike id that the scan screen writes
        // under KEY_BIKE_ID reaches the form once this screen is shown again.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Int>(DirectScanFragment.KEY_BIKE_ID)
            ?.observe(viewLifecycleOwner) { viewModel.addBikeId(it) }
        binding.bikeIdContainer.setOnClickListener {
            // With a trip the bike is fixed, so tapping the bike line does nothing.
            if (navArgs.trip == null) {
                findNavController().navigate(ReportSelectFragmentDirections.actionDirectScanFragment(null, scanForResult = true))
            }
        }

        // 0 is the form's value for an unknown bike; the line asks for a scan until another id
        // arrives.
        viewModel.form.observe(viewLifecycleOwner) { form ->
            binding.bikeIdTextView.text =
                if (form.bikeId != 0) getString(R.string.report_select_bike_id, form.bikeId) else getString(R.string.report_select_scan_bike)
            // Nothing to report until an item and the bike are known
            binding.next.isEnabled = form.bikeId != 0 && form.hasTags()
        }

        binding.next.setOnClickListener {
            // Without a form value the tap does nothing.
            val form = viewModel.form.value ?: return@setOnClickListener
            findNavController().navigate(
                ReportSelectFragmentDirections.actionReportMessageFragment(
                    navArgs.trip,
                    form.bikeId,
                    navArgs.location,
                    navArgs.reportType,
                    ReportItemList(form.items.filter { it.isSelected })
                )
            )
        }
    }

    /**
     * Every selection change replaces the form's items, which the next button and the
     * selected-item filter read.
     */
    override fun onDataChanged(data: List<ReportItem>) = viewModel.changeReportItems(data)
}
