/*
 * Shows the product error on the shared error tutorial layout and leaves on any button.
 */
package io.quabevan.zoov.view.trip.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import io.quabevan.zoov.view.BaseFragment
import io.ui_components.databinding.FragmentErrorTutoBinding

/**
 * The generic product error (a trip that could not start, pause or end): it says so on the error
 * tutorial layout, and every button leaves it.
 */
class ErrorProductFragment : BaseFragment<BaseFragment.BaseFragmentListener>() {

    private val binding by lazy { FragmentErrorTutoBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // PRODUCT_ERROR sets all five fields, so the title, subtitle, both button labels and the
        // icon all come from it.
        binding.bindTutoUi(ErrorTutoUI.PRODUCT_ERROR)
        // ok, close and the close cross all just pop this screen off the back stack.
        listOf(binding.ok, binding.close, binding.closeCross).forEach { button ->
            button.setOnClickListener { findNavController().popBackStack() }
        }
    }
}
