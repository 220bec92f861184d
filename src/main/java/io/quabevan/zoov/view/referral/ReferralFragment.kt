/*
 * Fills the referral screen once its view exists: a text built from the two free-minute counts in
 * remote config, the user's code, and a share button. The button puts the code and the referral
 * link into a plain-text ACTION_SEND intent and opens it through the system chooser, so the user
 * picks the app that sends it.
 */
package io.quabevan.zoov.view.referral

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import io.quabevan.zoov.R
import io.quabevan.zoov.app.SharingUserSession
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.databinding.FragmentReferralBinding
import io.quabevan.zoov.view.BaseFragment

/**
 * The signed-in user's referral code, what a referral earns both sides (remote config) and a
 * button that shares the code with the referral link.
 */
class ReferralFragment : BaseFragment<BaseFragment.BaseFragmentListener>() {

    private var _binding: FragmentReferralBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = FragmentReferralBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppbar(binding.appbar.toolbar, R.string.referral_title)
        binding.appbar.toolbar.root.setNavigationOnClickListener { findNavController().popBackStack() }

        // Read like the referral modals: the key is set whenever referral is on.
        val referralData = RemoteConfigHelper.referralData
        // The code comes with the user that state recovery loaded.
        val code = SharingUserSession.user?.referralCode
        // The first format argument is what the referrer earns and the second is what the referred
        // user earns.
        binding.textViewContent.text = getString(
            R.string.referral_content, referralData.referrerFreeMinutes, referralData.referredFreeMinutes
        )
        // A null code, such as when the session has no user, leaves the text empty.
        binding.textViewCode.text = code
        binding.buttonShare.setOnClickListener {
            val text = getString(R.string.referral_share_text, code, referralData.url ?: "")
            val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            // createChooser makes the system show the app picker each time instead of a remembered
            // default.
            startActivity(Intent.createChooser(share, getString(R.string.referral_share)))
        }
    }
}
