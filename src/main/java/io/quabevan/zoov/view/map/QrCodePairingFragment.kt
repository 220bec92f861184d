/*
 * Shows a two-page pairing screen: a ViewPager2 whose first page scans a QR code and whose second
 * page takes manual entry, with header labels, the flashlight button and the title text switching
 * as the page changes. Scan results come in through onQrCodeDetected and go to an activity-scoped
 * QrCodeViewModel. onCreateView inflates the binding, and onCreateViewBinding, onViewCreated and
 * onActivityCreated all read it afterwards, so getBinding only works once inflation has run.
 */
package io.quabevan.zoov.view.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import io.quabevan.zoov.R
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.databinding.FragmentPairingPagerBinding
import io.quabevan.zoov.databinding.FragmentScanBinding
import io.quabevan.zoov.view.BaseScanFragment
import io.quabevan.zoov.view.map.scan.FragmentPairingManual
import io.quabevan.zoov.view.map.scan.FragmentPairingScan
import io.quabevan.zoov.view.map.scan.QrCodeViewModel

abstract class QrCodePairingFragment : BaseScanFragment() {

    /**
     * activityViewModels gives the instance held by the host activity, so any fragment of that
     * activity asking for QrCodeViewModel the same way sees the ids set by changeBikeId.
     */
    val viewModel: QrCodeViewModel by activityViewModels()

    /**
     * Stays null until onCreateView inflates the layout.
     */
    private var _binding: FragmentPairingPagerBinding? = null

    // Adapter class
    inner class PairingPagerAdapter :
        FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {

        /**
         * Fixed at two pages, matching the indices 0 and 1 used by the label clicks and the page
         * callback.
         */
        override fun getItemCount(): Int = 2

        /**
         * Any position other than 0 yields the manual page.
         */
        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> FragmentPairingScan()
            else -> FragmentPairingManual()
        }
    }

    /**
     * Throws a NullPointerException if called before onCreateView has set _binding.
     */
    fun getBinding(): FragmentPairingPagerBinding = _binding!!

    /**
     * The scan layout sits inside the pager layout, so the base class gets a sub-binding of the
     * same inflated tree.
     */
    override fun onCreateViewBinding(): FragmentScanBinding = _binding!!.fragmentScan

    override fun onCreateView(
        inflater: LayoutInflater,
        viewContainer: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, viewContainer, savedInstanceState)

        _binding = FragmentPairingPagerBinding.inflate(inflater)
        return getBinding().root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Pages are owned by this fragment's child manager, so they follow the view lifecycle.
        getBinding().viewPager.adapter = PairingPagerAdapter()

        // Add page callback to manage change of label visibility on page changes
        getBinding().viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Each label leads to the other page, so the label pointing at the current page is
            // hidden; the flashlight only makes sense while scanning.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // update labels/texts and buttons visibility
                if (position == 0) {
                    getBinding().leftLabel.visibility = View.GONE
                    getBinding().rightLabel.visibility = View.VISIBLE
                    getBinding().imageViewFlashLight.visibility = View.VISIBLE
                    getBinding().middleLabel.setText(R.string.scan_manual_cta_scan)
                } else {
                    getBinding().leftLabel.visibility = View.VISIBLE
                    getBinding().rightLabel.visibility = View.GONE
                    getBinding().imageViewFlashLight.visibility = View.GONE
                    getBinding().middleLabel.setText(R.string.scan_manual_cta_manual)
                }
            }
        })

        // Both jumps use smooth scrolling, and the page callback then updates labels and title.
        getBinding().leftLabel.setOnClickListener { getBinding().viewPager.setCurrentItem(0, true) }
        getBinding().rightLabel.setOnClickListener { getBinding().viewPager.setCurrentItem(1, true) }
    }

    /**
     * Returns whether the id was passed on: false when the fragment is no longer attached,
     * otherwise true after storing it in the shared view model.
     */
    override fun onQrCodeDetected(bikeId: Int): Boolean =
        if (!isAdded) {
            ZoovLog.QR_CODE.w("Bike detected ($bikeId) but fragment is closed")
            false
        } else {
            viewModel.changeBikeId(bikeId)
            true
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Torch handling belongs to the base scan fragment; the button is hidden on the manual
        // page.
        getBinding().imageViewFlashLight.setOnClickListener { super.toggleTorch() }
        getBinding().imageViewClose.setOnClickListener { findNavController().navigateUp() }
    }
}
