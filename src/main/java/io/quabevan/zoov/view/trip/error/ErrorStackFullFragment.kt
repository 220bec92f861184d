/*
 * Shows a fixed error screen whose texts and icon come from ErrorTutoUI.STACK_FULL, with three
 * buttons. The two close buttons only pop the back stack to navigationFragment. OK first launches
 * the pickup intent built from this fragment's tripId and isMaintenance arguments, then pops the
 * same way. The binding exists only between onCreateView and onDestroyView.
 */
package io.quabevan.zoov.view.trip.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.quabevan.zoov.R
import io.quabevan.zoov.network.model.recovery.Pickup
import io.quabevan.zoov.view.BaseFragment
import io.libraries.actions.Actions
import io.ui_components.databinding.FragmentErrorTutoBinding

class ErrorStackFullFragment : BaseFragment<BaseFragment.BaseFragmentListener>() {

    private val navArgs: ErrorStackFullFragmentArgs by navArgs()

    private val args get() = navArgs

    private var _binding: FragmentErrorTutoBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so use it
     * only while the view exists.
     */
    val binding: FragmentErrorTutoBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentErrorTutoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the
        // destroyed views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bound = binding
        bindUi(bound, ErrorTutoUI.STACK_FULL)

        bound.closeCross.setOnClickListener {
            onCloseCrossClicked(it)
        }
        bound.close.setOnClickListener {
            onCloseClicked(it)
        }

        bound.ok.setOnClickListener {
            onOkClicked(it)
        }
    }

    private fun bindUi(binding: FragmentErrorTutoBinding, ui: ErrorTutoUI) {
        // Each ErrorTutoUI field is optional; a null one leaves the layout's own text or image in
        // place.
        ui.title?.let { binding.title.setText(resources.getString(it)) }
        ui.subtitle?.let { binding.subtitle.setText(resources.getString(it)) }
        ui.buttonOk?.let { binding.ok.setText(resources.getString(it)) }
        ui.buttonCancel?.let { binding.close.setText(resources.getString(it)) }
        ui.icon?.let { binding.icon.setImageResource(it) }
    }

    private fun onCloseCrossClicked(view: View?) {
        popBackToNavigation()
    }

    private fun onCloseClicked(view: View?) {
        popBackToNavigation()
    }

    private fun onOkClicked(view: View?) {
        // When the fragment is detached there is no activity, so the click does nothing, not even
        // the pop.
        val activity = activity ?: return
        val intent = Actions.openPickupIntent(
            context = activity,
            pickup = Pickup.Availability.SHARING.value,
            tripId = args.tripId,
            restitution = true,
            alreadyInTrip = true,
            isMaintenance = args.isMaintenance
        )
        // Launched from the host activity, so any result goes to that activity, not to this
        // fragment; the pop below runs at once without waiting for it.
        activity.startActivityForResult(intent, 111)
        popBackToNavigation()
    }

    private fun popBackToNavigation() {
        // Non-inclusive, so navigationFragment stays as the top destination; if it is not on the
        // back stack, nothing is popped.
        findNavController().popBackStack(R.id.navigationFragment, false)
    }
}
