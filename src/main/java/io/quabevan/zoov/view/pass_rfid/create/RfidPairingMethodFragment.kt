/*
 * Shows the screen where the user chooses how to pair an RFID card. One button always leads to
 * pairing through the bike. The second button, together with its label, leads to manual pairing
 * unless the remote configuration turns it off. The layout comes from a binding that is inflated
 * once and whose root is returned as the fragment's view.
 */
package io.quabevan.zoov.view.pass_rfid.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import io.quabevan.zoov.R
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.databinding.FragmentRfidPairingMethodBinding
import io.quabevan.zoov.utils.extension.navigateSafe
import io.quabevan.zoov.view.BaseFragment

class RfidPairingMethodFragment : BaseFragment<BaseFragment.BaseFragmentListener>() {

    /**
     * Inflated on first access using the fragment's own layoutInflater and kept for the life of
     * the fragment instance, so onCreateView ignores its inflater and container arguments.
     */
    private val binding by lazy {
        FragmentRfidPairingMethodBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppbar(binding.appbar.toolbar, R.string.add_rfid_card_title)

        with(binding) {
            rfidBikePairingButton.setOnClickListener {
                findNavController().navigateSafe(RfidPairingMethodFragmentDirections.actionBikePairingFragment())
            }

            // Manual pairing is hidden only when the remote config explicitly disables it
            val configuration = RemoteConfigHelper.configuration
            // With a null configuration the button stays active, and it also stays active when
            // hasManualRfid is null, since null != false is true. Only a hasManualRfid value of
            // false leads to the else branch.
            if (configuration == null || configuration.hasManualRfid != false) {
                rfidManualPairingButton.setOnClickListener {
                    findNavController().navigateSafe(RfidPairingMethodFragmentDirections.actionManualPairingFragment())
                }
            } else {
                // GONE removes both views from the layout entirely, so the button and its label
                // disappear together and leave no empty space.
                rfidManualPairingButton.visibility = View.GONE
                rfidManualPairingLabel.visibility = View.GONE
            }
        }
    }
}
