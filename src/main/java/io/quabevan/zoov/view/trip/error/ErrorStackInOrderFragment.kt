/*
 * Shows a screen with a close button and a find-deposit button for one trip. The trip id is read
 * from the navigation arguments. Closing pops the screen off the navigation back stack.
 * Find-deposit asks the host activity to open the pickup flow for that trip in sharing mode, then
 * pops the screen.
 */
package io.quabevan.zoov.view.trip.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import io.quabevan.zoov.databinding.FragmentErrorStackInOrderBinding
import io.quabevan.zoov.network.model.recovery.Pickup
import io.quabevan.zoov.view.BaseFragment
import io.libraries.actions.Actions

class ErrorStackInOrderFragment : BaseFragment<BaseFragment.BaseFragmentListener>() {

    /**
     * Inflated on first access, during onCreateView, with the fragment's own layoutInflater
     * instead of the inflater argument. The container is ignored, so the root is not attached
     * here.
     */
    val binding by lazy { FragmentErrorStackInOrderBinding.inflate(layoutInflater) }

    /**
     * navArgs builds the args from the fragment's arguments Bundle on first access. A missing or
     * null tripId throws IllegalArgumentException only when args.tripId is first read, in
     * onFindDepositClicked.
     */
    private val args: ErrorStackInOrderFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.close.setOnClickListener { onCloseClicked(it) }
        binding.findDeposit.setOnClickListener { onFindDepositClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        findNavController().popBackStack()
    }

    private fun onFindDepositClicked(view: View) {
        // When the fragment is detached, activity is null, so the click does nothing, not even
        // popping the screen.
        activity?.let { activity ->
            activity.startActivityForResult(
                Actions.openPickupIntent(
                    context = activity,
                    pickup = Pickup.Availability.SHARING.value,
                    tripId = args.tripId,
                    restitution = true,
                    alreadyInTrip = true,
                ),
                111
            )
            // The launch goes through the activity, so any result with request code 111 reaches
            // the activity, not this fragment. Popping at once means returning from the pickup
            // flow lands on the previous destination.
            findNavController().popBackStack()
        }
    }

}
