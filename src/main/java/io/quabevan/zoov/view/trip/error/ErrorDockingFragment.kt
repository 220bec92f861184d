/*
 * Shows a docking error screen filled from the DOCKING_ERROR tutorial entry and routes its
 * buttons. The view binding exists only between onCreateView and onDestroyView. onViewCreated
 * fills the texts and icon, then wires the cross and cancel buttons to go back, and the OK button
 * to go back and then open the scan screen.
 */
package io.quabevan.zoov.view.trip.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import io.quabevan.zoov.core.utils.navigateSafe
import io.quabevan.zoov.view.BaseFragment
import io.ui_components.databinding.FragmentErrorTutoBinding

class ErrorDockingFragment : BaseFragment<BaseFragment.BaseFragmentListener>() {
    /**
     * Backing field that holds the binding only while the view exists; it is null before
     * onCreateView and after onDestroyView.
     */
    private var _binding: FragmentErrorTutoBinding? = null
    /**
     * Throws if read outside the view's lifetime, so use it only from view callbacks.
     */
    private val binding
        get() = _binding!!

    /**
     * Each field of ErrorTutoUI is applied only when it is non-null. A null entry leaves the text
     * or image that the inflated layout already has.
     */
    private fun bindTutorial(binding: FragmentErrorTutoBinding, ui: ErrorTutoUI) {
        ui.title?.let { binding.title.setText(resources.getString(it)) }
        ui.subtitle?.let { binding.subtitle.setText(resources.getString(it)) }
        ui.buttonOk?.let { binding.ok.setText(resources.getString(it)) }
        ui.buttonCancel?.let { binding.close.setText(resources.getString(it)) }
        ui.icon?.let(binding.icon::setImageResource)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no container, so the passed inflater
        // and container are not used.
        _binding = FragmentErrorTutoBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.let {
            bindTutorial(it, ErrorTutoUI.DOCKING_ERROR)

            // set on click listeners
            it.closeCross.setOnClickListener {
                findNavController().popBackStack()
            }
            it.close.setOnClickListener {
                findNavController().popBackStack()
            }
            // OK first pops this error screen, then asks for the scan screen with no estimate,
            // scanForResult false and skipPreferredBike true.
            it.ok.setOnClickListener {
                findNavController().popBackStack()
                findNavController().navigateSafe(
                    ErrorDockingFragmentDirections.actionDirectScanFragment(null, false,skipPreferredBike = true))
            }
        }
    }

}
