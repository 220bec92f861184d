/*
 * Builds the top-up screen from the session customer's balance and the remote wallet config, then
 * reacts to WalletViewModel's state LiveData. A tap on an amount asks the view model to deposit
 * it. A StripeUI state then carries the deposit, whose payment info needs no action, needs
 * confirmation, or counts as failed. The result of a confirmation comes back in onActivityResult
 * and is handed to the Stripe client, which reports the outcome. A success is passed back to the
 * view model, and a Success state leaves the screen in the way the navigation arguments ask.
 */
package io.quabevan.zoov.view.payment_method.wallet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.StripeIntentResult
import io.quabevan.zoov.R
import io.quabevan.zoov.app.SharingUserSession
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.databinding.FragmentWalletBinding
import io.quabevan.zoov.network.model.pricing.MoneyAmount
import io.quabevan.zoov.network.model.recovery.PaymentInfo
import io.quabevan.zoov.utils.extension.confirmPayment
import io.quabevan.zoov.utils.extension.getStripe
import io.quabevan.zoov.view.BaseFragment
import io.quabevan.zoov.view.payment_method.wallet.WalletViewModel.State

/**
 * Wallet top-up: one button per amount the wallet config offers (in cents, as the wallet balance
 * is); the deposit's payment is confirmed with the card provider before the balance is refreshed.
 */
class WalletFragment : BaseFragment<BaseFragment.BaseFragmentListener>() {

    private val args by navArgs<WalletFragmentArgs>()
    private val viewModel by viewModels<WalletViewModel>()

    /**
     * Null outside the view's lifetime: it is set in onCreateView and cleared in onDestroyView, so
     * the fragment holds no destroyed views.
     */
    private var binding: FragmentWalletBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWalletBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppbar(binding!!.appbar, R.string.wallet_title)
        binding!!.appbar.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        binding!!.walletBalance.text =
            getString(R.string.wallet_balance, SharingUserSession.customer?.getPriceWithTwoDecimals() ?: "0€")
        // With no wallet config, no amount button is added. Each button captures its own amount
        // and passes it to deposeMoney unchanged, the same value that is formatted for its label.
        RemoteConfigHelper.walletConfig?.assumptions.orEmpty().forEach { amount ->
            binding!!.walletAmounts.addView(MaterialButton(requireContext()).apply {
                text = getString(R.string.wallet_top_up_amount, MoneyAmount.prettyPrint(amount, "EUR"))
                setOnClickListener { viewModel.deposeMoney(amount) }
            })
        }
        viewModel.liveDataState.observe(viewLifecycleOwner, ::onStateChanged)
        viewModel.getProviderAccount()
    }

    private fun onStateChanged(state: State) {
        // The loader stays on while the card provider confirms the deposit
        binding!!.layoutLoader.root.isVisible = state is State.Loading || state is State.StripeUI
        when (state) {
            is State.StripeUI -> {
                val paymentInfo = state.deposit.paymentInfo
                // Any status other than needs-action counts as a failed payment, which also hides
                // the loader.
                when {
                    // Nothing left to confirm: the deposit is paid
                    paymentInfo == null -> viewModel.onAuthenticatePaymentMethodResult()
                    // Runs the confirmation with this fragment, whose onActivityResult receives
                    // the result.
                    paymentInfo.status == PaymentInfo.Status.PAYMENT_NEEDS_ACTION -> confirmPayment(this, paymentInfo)
                    else -> onPaymentFailed(R.string.error_no_payment_method)
                }
            }
            is State.Error -> showErrorMessage(state.error)
            is State.Success -> {
                showSuccessMessage(R.string.wallet_top_up_success)
                // A recovery flow goes back through the splash loading screen. Otherwise the
                // screen pops one level, or two when needDoubleReturn is set, so the screen that
                // opened the wallet is left as well.
                if (args.needRecovery) {
                    findNavController().navigate(WalletFragmentDirections.actionGlobalSplashLoadingFragment())
                } else {
                    findNavController().navigateUp()
                    if (args.needDoubleReturn) {
                        findNavController().navigateUp()
                    }
                }
            }
            // Loading only toggles the loader above, and Normal changes nothing.
            State.Loading, State.Normal -> Unit
        }
    }

    private fun onPaymentFailed(message: Int) {
        // Needed because StripeUI keeps the loader on and a failure posts no new state; ?. keeps a
        // result that arrives after onDestroyView, when binding is null, from throwing.
        binding?.layoutLoader?.root?.isVisible = false
        showErrorMessage(message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        getStripe(this).onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
            // A cancelled outcome, or any outcome other than SUCCEEDED or FAILED, is reported as a
            // cancelled payment.
            override fun onSuccess(result: PaymentIntentResult) = when (result.outcome) {
                StripeIntentResult.Outcome.SUCCEEDED -> viewModel.onAuthenticatePaymentMethodResult()
                StripeIntentResult.Outcome.FAILED -> onPaymentFailed(R.string.error_payment_could_not_be_processed)
                else -> onPaymentFailed(R.string.error_payment_canceled)
            }

            // An error while reading the result is shown the same way as a failed payment.
            override fun onError(e: Exception) = onPaymentFailed(R.string.error_payment_could_not_be_processed)
        })
    }
}
