/*
 * Wires three buttons through navigateSafe: the positive one opens the scan screen with a null
 * argument, while the negative button and the close icon both return home. Declining and closing
 * therefore end the same way.
 */
package io.quabevan.zoov.view.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import io.quabevan.zoov.utils.extension.navigateSafe
import io.quabevan.zoov.view.BaseFragment
import io.ui_components.databinding.FragmentTutorialFirstBikeBinding

/**
 * Shown once before the first scan from home (when remote config enables it): the user goes on to
 * scan a bike or back to the map.
 */
class FirstBikeTutorialFragment : BaseFragment<BaseFragment.BaseFragmentListener>() {

    /**
     * Inflated on first use from the fragment's own inflater, and returned as the root on every
     * onCreateView.
     */
    private val binding: FragmentTutorialFirstBikeBinding by lazy {
        FragmentTutorialFirstBikeBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btPositive.setOnClickListener {
            findNavController().navigateSafe(FirstBikeTutorialFragmentDirections.actionDirectScanFragment(null))
        }
        binding.btNegative.setOnClickListener { backToHome() }
        binding.close.setOnClickListener { backToHome() }
    }

    private fun backToHome() {
        findNavController().navigateSafe(FirstBikeTutorialFragmentDirections.actionHomeFragment())
    }
}
