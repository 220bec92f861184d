/*
 * Shows an error text received as the navigation argument error, with a button that sends the user
 * back to the splash loading destination. The view binding is created in onCreateView and cleared
 * in onDestroyView, and onViewCreated fills the text and wires the button in between.
 */
package io.quabevan.zoov.view.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.quabevan.zoov.R
import io.quabevan.zoov.databinding.FragmentErrorInitAppBinding

class ErrorInitAppFragment : Fragment() {
    private var _binding: FragmentErrorInitAppBinding? = null
    private val navArgs: ErrorInitAppFragmentArgs by navArgs()
    /**
     * Navigates by raw destination id, so the splash loading screen gets no arguments from here.
     */
    private fun navigateToSplashLoading(view: View) {
        findNavController().navigate(R.id.splashLoadingFragment)
    }

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentErrorInitAppBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // navArgs is a lazy delegate, so the fragment's arguments are first parsed here, when
            // the view is set up.
            errorInitTextView.text = navArgs.error
            errorInitButton.setOnClickListener {
                navigateToSplashLoading(it)
            }
        }
    }
}
