/*
 * Shows a tutorial-style error screen for the STACKED_FOS_BIKE_ALONE_ERROR case. The binding is
 * created lazily from the fragment's layoutInflater, returned as the view root, and filled once
 * the view exists. Both close controls pop the back stack. The ok button moves forward to the
 * tutorial slide.
 */
package io.quabevan.zoov.view.trip.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import io.quabevan.zoov.view.BaseFragment
import io.ui_components.databinding.FragmentErrorTutoBinding

class ErrorStackedFOSBikeAlone : BaseFragment<BaseFragment.BaseFragmentListener>() {
    /**
     * Created on first access and then kept for the fragment's lifetime. Every onCreateView
     * returns this same root.
     */
    val binding by lazy { FragmentErrorTutoBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bindTutoUi(ErrorTutoUI.STACKED_FOS_BIKE_ALONE_ERROR)
        binding.close.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.closeCross.setOnClickListener {
            findNavController().popBackStack()
        }

        // Unlike the two close controls, ok navigates forward and does not pop the back stack.
        binding.ok.setOnClickListener {
            findNavController().navigate(
                ErrorStackedFOSBikeAloneDirections.actionTutorialSlideFragment()
            )
        }
    }
}
