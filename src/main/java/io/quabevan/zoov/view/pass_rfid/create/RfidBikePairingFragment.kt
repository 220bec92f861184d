/*
 * Renders the pairing steps from the ViewModel's State and forwards every user action to it as an
 * Action. The back button, system back and continue all go through processAction, and error events
 * show a message. onStateChanged sets the bike card, images and button for each state, and for
 * ScanningQrCode hands off to the scanner through navigation. The scanner's result comes back
 * through the back-stack entry's savedStateHandle under DirectScanFragment.KEY_BIKE_ID.
 * scanRequested lets the fragment tell a fresh entry into that state from a return without a bike.
 * Done and ExitingFlow leave the screen.
 */
package io.quabevan.zoov.view.pass_rfid.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import io.quabevan.zoov.R
import io.quabevan.zoov.databinding.FragmentRfidBikePairingChildBinding
import io.quabevan.zoov.utils.extension.navigateSafe
import io.quabevan.zoov.view.BaseFragment
import io.quabevan.zoov.view.map.DirectScanFragment
import io.quabevan.zoov.view.pass_rfid.create.RfidBikePairingViewModel.Action
import io.quabevan.zoov.view.pass_rfid.create.RfidBikePairingViewModel.Event
import io.quabevan.zoov.view.pass_rfid.create.RfidBikePairingViewModel.State

/**
 * Pairs an RFID card through a bike: the user scans the bike, the backend opens a pairing session
 * on it, the user holds the card on the bike's reader and the socket reports the paired tag.
 */
class RfidBikePairingFragment : BaseFragment<BaseFragment.BaseFragmentListener>() {

    private val viewModel by viewModels<RfidBikePairingViewModel>()
    private var binding: FragmentRfidBikePairingChildBinding? = null

    // The fragment outlives its view while the scanner is on top, so this tells a return from it
    private var scanRequested = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRfidBikePairingChildBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.imageViewBack.setOnClickListener { viewModel.processAction(Action.RequestPreviousStep) }
        // Tied to the view lifecycle, so the callback goes away with the view. It is enabled from
        // the start, so it takes system back away from the activity and routes it through
        // RequestPreviousStep.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.processAction(Action.RequestPreviousStep)
            }
        })
        binding!!.buttonContinue.setOnClickListener { viewModel.processAction(Action.Continue) }
        // Observing with viewLifecycleOwner replays the current state when the view is recreated
        // after the scanner, which sends ScanningQrCode back through onScanning.
        viewModel.liveDataState.observe(viewLifecycleOwner, ::onStateChanged)
        viewModel.singleLiveEvents.observe(viewLifecycleOwner) { event ->
            if (event is Event.Error) showErrorMessage(event.errorMessage)
        }
    }

    private fun onStateChanged(state: State) = with(binding!!) {
        // The bike is known from activation onward, so these three states show the card and the
        // generic image in place of the scanning brief.
        val bikeKnown = state == State.WaitingForBikeRfidActivation || state == State.WaitingForPairingConfirmation ||
            state == State.Success
        scanningBriefImageView.isVisible = !bikeKnown
        genericRfidImageView.isVisible = bikeKnown
        cardBike.isVisible = bikeKnown
        // A null bikeId leaves the title empty.
        bikeTitle.text = viewModel.bikeId?.let { getString(R.string.rfid_2_bike, it.toString()) }
        // There is no button while waiting for the socket to confirm; during CheckingBike the
        // button is shown but disabled.
        buttonContinue.isVisible = state != State.WaitingForPairingConfirmation
        buttonContinue.isEnabled = state != State.CheckingBike
        when (state) {
            State.ScanningBrief, State.CheckingBike -> {
                textViewTitle.setText(R.string.rfid_bike_pairing_scan_title)
                textViewSubtitle.setText(
                    if (state == State.CheckingBike) R.string.rfid_bike_pairing_checking else R.string.rfid_bike_pairing_scan_subtitle
                )
                buttonContinue.setText(R.string.rfid_bike_pairing_scan_cta)
            }
            State.ScanningQrCode -> onScanning()
            State.WaitingForBikeRfidActivation, State.WaitingForPairingConfirmation -> {
                textViewTitle.setText(R.string.rfid_bike_pairing_card_title)
                textViewSubtitle.setText(
                    if (state == State.WaitingForBikeRfidActivation) R.string.rfid_bike_pairing_card_subtitle
                    else R.string.rfid_bike_pairing_waiting
                )
                buttonContinue.setText(R.string.rfid_bike_pairing_continue)
            }
            State.Success -> {
                textViewTitle.setText(R.string.rfid_bike_pairing_success_title)
                textViewSubtitle.text = null
                buttonContinue.setText(R.string.rfid_bike_pairing_finish)
            }
            // Done replaces this screen with the card list, while ExitingFlow only pops back to
            // whatever lies below.
            State.Done -> findNavController().navigateSafe(RfidBikePairingFragmentDirections.actionListRfidFragment())
            State.ExitingFlow -> findNavController().popBackStack()
        }
    }

    /** Opens the scanner, or takes the bike it hands back; back from it without a bike returns to the brief. */
    private fun onScanning() {
        // remove consumes the result, so binding the same state again does not start a second
        // session with the same bike.
        val bikeId = findNavController().currentBackStackEntry?.savedStateHandle?.remove<Int>(DirectScanFragment.KEY_BIKE_ID)
        when {
            bikeId != null -> {
                scanRequested = false
                viewModel.processAction(Action.StartRfidPairingSession(bikeId))
            }
            scanRequested -> {
                // Clearing the flag means the next entry into ScanningQrCode opens the scanner
                // again.
                scanRequested = false
                viewModel.processAction(Action.RequestPreviousStep)
            }
            else -> {
                scanRequested = true
                findNavController().navigateSafe(
                    RfidBikePairingFragmentDirections.actionDirectScanFragment(null, scanForResult = true, skipPreferredBike = true)
                )
            }
        }
    }
}
