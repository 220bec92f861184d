/*
 * Shows a screen with an update button. Each click logs an analytics event and runs a fresh in-app
 * update check for the host activity. When the check's callback reports that no in-app update flow
 * was opened, the user is sent to the Play Store listing and the host activity is finished. The
 * view binding is valid only between onCreateView and onDestroyView.
 */
package io.quabevan.zoov.view.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import io.quabevan.zoov.core.utils.redirectToPlayStore
import io.quabevan.zoov.databinding.FragmentForceUpdateBinding
import io.quabevan.zoov.service.InAppUpdateChecker
import io.quabevan.zoov.utils.Analytics

class ForceUpdateFragment : Fragment() {
  private var _binding: FragmentForceUpdateBinding? = null

  // This property is only valid between onCreateView and
  // onDestroyView.
  private val binding get() = _binding!!

  override fun onCreateView(
          inflater: LayoutInflater,
          container: ViewGroup?,
          savedInstanceState: Bundle?
  ): View? {
    _binding = FragmentForceUpdateBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.forceUpdateButton.setOnClickListener {
      // analytic
      Analytics.logEvent(context, "click_force_update_open_store")
      // check again if update received
      checkForUpdate()
    }
  }

  /**
   * A new checker is built on every click. Its callback receives a result whose inAppUpdateOpened
   * flag decides whether the store fallback runs.
   */
  private fun checkForUpdate() {
    val inAppUpdateChecker = InAppUpdateChecker(requireActivity()) {
      if (!it.inAppUpdateOpened) {
        // open in google play store
        context?.redirectToPlayStore()
        activity?.finish()
      }
    }
    // launchWhenCreated holds verify until the fragment's lifecycle is at least CREATED. Because
    // it runs in lifecycleScope, the check is cancelled when that lifecycle is destroyed.
    lifecycleScope.launchWhenCreated {
      inAppUpdateChecker.verify()
    }
  }
}
