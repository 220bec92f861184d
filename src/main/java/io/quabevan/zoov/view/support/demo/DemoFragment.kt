/*
 * Shows a demo screen where a bike ID typed into a text field drives connect and battery-unlock
 * requests through DemoViewModel, with a separate Bluetooth unlock once a bike is connected.
 * onViewCreated sets up two observers and the click listeners. The view model's state stream
 * toggles the loader and whether the buttons are enabled, while ZoovBLE.bikeData switches between
 * the connect button and the Bluetooth unlock button. All view access goes through the binding
 * inflated in onCreateView, so the observers and listeners must be set up after it exists.
 */
package io.quabevan.zoov.view.support.demo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import io.quabevan.zoov.R
import io.quabevan.zoov.databinding.FragmentDemoBinding
import io.quabevan.zoov.view.BaseFragment
import io.quabevan.zoovble.ZoovBLE
import io.quabevan.zoovble.model.bike.BikeData

class DemoFragment : BaseFragment<BaseFragment.BaseFragmentListener>() {
    private val viewModel by viewModels<DemoViewModel>()

    // Data binding
    private var _binding: FragmentDemoBinding? = null

    /**
     * Throws a NullPointerException whenever _binding is null, for example before onCreateView
     * runs, so use it only while the view exists.
     */
    private val binding: FragmentDemoBinding
        get() = _binding!!

    // Necessary methods

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDemoBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAppbar(binding.appbar.toolbar, R.string.help_menu_bike_cta_action)

        observeViewModel()
        setupClickListeners()
    }

    /**
     * Observe view model to receive data when change / new event
     */
    private fun observeViewModel() {
        // Both observers are tied to viewLifecycleOwner rather than to the fragment itself, so
        // their updates follow the lifetime of the view they touch.
        viewModel.getLiveDataState().observe(viewLifecycleOwner, this::onDemoStateChanged)
        ZoovBLE.bikeData.observe(viewLifecycleOwner){
            onBikeDataChanged(it)
        }
    }

    /**
     * Define click listener on interractable element of View
     */
    private fun setupClickListeners() {
        binding.buttonUnlock.setOnClickListener {
            onUnlockClick(it)
        }
        binding.buttonConnect.setOnClickListener {
            onConnectClick(it)
        }
        binding.buttonUnlockBLE.setOnClickListener {
            onUnlockBleClick(it)
        }
    }

    private fun onDemoStateChanged(state: DemoViewModel.DemoState) {
        // Resets the loader and all three buttons to the idle look first, so each state starts
        // from the same baseline and only Loading has to override it; any state not matched below
        // keeps that baseline.
        binding.loader.root.visibility = View.GONE
        binding.buttonUnlockBLE.isEnabled = true
        binding.buttonUnlock.isEnabled = true
        binding.buttonConnect.isEnabled = true

        when (state) {
            is DemoViewModel.DemoState.Failure -> {
                showErrorMessage("failed")
            }
            is DemoViewModel.DemoState.Loading -> {
                binding.loader.root.visibility = View.VISIBLE
                binding.buttonUnlockBLE.isEnabled = false
                binding.buttonUnlock.isEnabled = false
                binding.buttonConnect.isEnabled = false
            }
            is DemoViewModel.DemoState.Success -> {
                showSuccessMessage("succeeded")
            }
            else -> {}
        }
    }

    private fun onBikeDataChanged(data: BikeData?) {
        // A null value is ignored and leaves the button visibility as it was.
        data ?: return
        if(data.isConnected){
            binding.buttonConnect.visibility = View.GONE
            binding.buttonUnlockBLE.visibility = View.VISIBLE
        }else{
            binding.buttonConnect.visibility = View.VISIBLE
            binding.buttonUnlockBLE.visibility = View.GONE
        }

    }

    private fun onUnlockClick(view: View) {
        // Text that is not an integer, or is below 10000, shows the wrong-code error: "abc" and
        // "9999" are rejected, while "10000" calls execBatteryUnlock. No message is shown when
        // context is null.
        val bikeId = binding.editText.text.toString().toIntOrNull()
        if (bikeId != null && bikeId >= 10000) {
            viewModel.execBatteryUnlock(bikeIndex = bikeId)
        } else {
            context?.getString(R.string.error_scan_wrong_code)?.let { showErrorMessage(it) }
        }
    }

    private fun onConnectClick(view: View) {
        // Uses the same check as onUnlockClick, but a valid ID goes to connectToBike instead.
        val bikeId = binding.editText.text.toString().toIntOrNull()
        if (bikeId != null && bikeId >= 10000) {
            viewModel.connectToBike(bikeId)
        } else {
            context?.getString(R.string.error_scan_wrong_code)?.let { showErrorMessage(it) }
        }
    }



    private fun onUnlockBleClick(view: View) {
        // Reads no ID from the text field and makes no check here; the button is only made visible
        // while bikeData reports a connection.
        viewModel.unlockBatteryBLE()
    }


}
