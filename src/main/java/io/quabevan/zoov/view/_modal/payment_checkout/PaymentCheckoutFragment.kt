/*
 * Shows a bottom sheet that either pays for the trip passed in the navigation arguments or, when
 * there is no trip, lets the user choose a payment method. The view model's content drives the
 * displayed payment methods, and its states drive the loader, the errors and the dismissal.
 * Tapping Pay confirms a payment with the selected method and the secret from the arguments. The
 * outcome is read in onActivityResult, whose Stripe callback moves the view model to its finished
 * or error state. The binding exists only between onCreateView and onDestroyView, so each
 * binding!! access must run while the view is alive.
 */
package io.quabevan.zoov.view._modal.payment_checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.model.StripeIntent
import io.quabevan.zoov.R
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.databinding.FragmentPaymentCheckoutBinding
import io.quabevan.zoov.network.model.pricing.MoneyAmount
import io.quabevan.zoov.network.model.pricing.prettyPrint
import io.quabevan.zoov.network.model.user.User
import io.quabevan.zoov.service.location.Geocoder
import io.quabevan.zoov.utils.StringUtils
import io.quabevan.zoov.map.utils.UnitSplittedUtils
import io.quabevan.zoov.utils.extension.confirmPayment
import io.quabevan.zoov.utils.extension.getStripe
import io.quabevan.zoov.utils.extension.toLogs
import io.quabevan.zoov.view.BaseBottomSheetDialogFragment
import kotlinx.coroutines.launch

class PaymentCheckoutFragment : BaseBottomSheetDialogFragment() {
    private var binding: FragmentPaymentCheckoutBinding? = null
    /**
     * Last destination id seen by the current-screen observer. 0 means nothing has been seen yet,
     * so the first emission never triggers onResume.
     */
    private var currentDestinationId: Int = 0
    private val viewModel by viewModels<PaymentCheckoutViewModel>()
    private val args by navArgs<PaymentCheckoutFragmentArgs>()

    private fun observeViewModel() {
        viewModel.liveDataContent.observe(viewLifecycleOwner, this::showCustomer)
        viewModel.liveDataState.observe(viewLifecycleOwner) {
            // Each state first hides the loader and makes the dialog cancelable again, which
            // undoes payForTrip's setCancelable(false). Only Loader shows the loader again.
            binding!!.layoutLoader.root.visibility = View.GONE
            requireDialog().setCancelable(true)
            // Normal re-renders from the content's current value. If that value is null, the
            // spinner is empty and the Pay button is disabled.
            when (it) {
                is PaymentCheckoutViewModel.State.Loader -> binding!!.layoutLoader.root.visibility = View.VISIBLE
                is PaymentCheckoutViewModel.State.ErrorMessage -> showMissingMethodError()
                is PaymentCheckoutViewModel.State.Normal -> showCustomer(viewModel.liveDataContent.value)
                is PaymentCheckoutViewModel.State.Finished -> dismissWithSuccess()
            }
        }

        getMainViewModel().liveDataCurrentScreen.observe(viewLifecycleOwner) {
            if (it.destination.id == R.id.paymentCheckoutFragment) {
                // Manually call onResume when coming back from another screen
                if (currentDestinationId != R.id.paymentCheckoutFragment && currentDestinationId != 0) {
                    viewModel.onResume()
                }
            }
            // Last screen to save for the next observable
            currentDestinationId = it.destination.id
        }
    }

    private fun bindListeners() {
        // These are rebound on every showCustomer call, and each assignment replaces the previous
        // listener, so listeners do not pile up.
        binding!!.buttonPay.setOnClickListener { payForTrip() }
        binding!!.layoutSpinner.onAddPaymentMethodListener = { openAddPaymentMethod() }
    }

    private fun renderCheckout(customer: User.Customer?) {
        val trip = args.trip

        // Both views are hidden first so that change-method mode, where there is no trip, shows no
        // trip details.
        binding!!.groupPriceInfo.visibility = View.GONE
        binding!!.cardViewTripInfo.visibility = View.GONE

        if (trip != null) {
            binding!!.groupPriceInfo.visibility = View.VISIBLE
            binding!!.cardViewTripInfo.visibility = View.VISIBLE

            trip.startedAt?.also {
                binding!!.textViewTripDate.text = StringUtils.getShortFormatDatePretty(requireContext(), it)
                binding!!.textViewTripTime.text = StringUtils.getFormatTimePretty(requireContext(), it)
            }

            // A null duration or distance is shown as a zero value rather than being hidden.
            val duration = UnitSplittedUtils.getDurationPrettyPrint((trip.duration ?: 0).toLong())
            binding!!.textViewTripDuration.text = "${duration.first} ${duration.second}"

            val distance = UnitSplittedUtils.getValuePrettyPrint((trip.distance ?: 0.0))
            // An extra "m" is appended after the unit part of the pair.
            binding!!.textViewTripDistance.text = "${distance.first} ${distance.second}m"

            // Both places are resolved in a coroutine tied to the view lifecycle. A missing
            // departure or arrival leaves its text null.
            viewLifecycleOwner.lifecycleScope.launch {
                binding!!.textViewTripStart.text = trip.departure?.let { Geocoder.getPlace(requireContext(), it) }?.postalAddress?.addressFull
                binding!!.textViewTripEnd.text = trip.arrival?.let { Geocoder.getPlace(requireContext(), it) }?.postalAddress?.addressFull
            }

            // The already-paid text is a zero amount in the total's currency, or null when the
            // total or its currency is missing. The total and to-pay texts both show the full
            // total.
            val payed = trip.pricing?.total?.currency?.let { MoneyAmount(0, it).prettyPrint() }
            binding!!.textViewAlreadyPayed.text = payed
            binding!!.textViewTotal.text = trip.pricing?.total.prettyPrint()
            binding!!.textViewToPay.text = trip.pricing?.total.prettyPrint()

            binding!!.textViewTitle.setText(R.string.payment_modal_checkout_title)
            binding!!.textViewSubtitle.setText(R.string.payment_modal_checkout_subtitle)
            binding!!.buttonPay.setText(R.string.payment_modal_checkout_cta_pay)
        } else {
            binding!!.textViewTitle.setText(R.string.payment_modal_change_method_title)
            binding!!.textViewSubtitle.setText(R.string.payment_modal_change_method_subtitle)
            binding!!.buttonPay.setText(R.string.payment_modal_change_method_cta_use_pm)
        }

        val pms = customer?.paymentMethods
        // A null or empty list leaves hasMethods false, which disables the Pay button.
        val hasMethods = pms != null && pms.isNotEmpty()

        binding!!.layoutSpinner.paymentMethods = pms.orEmpty()
        // The customer's default method id is preselected. When there is no customer, it is null
        // and nothing is selected.
        binding!!.layoutSpinner.selectedPaymentMethodId = customer?.defaultPaymentMethod
        binding!!.buttonPay.isEnabled = hasMethods
    }

    /**
     * This is called both by the content observer and by the Normal state, so rendering must be
     * repeatable.
     */
    private fun showCustomer(customer: User.Customer?) {
        renderCheckout(customer)
        bindListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        ZoovLog.PAYMENT.i("Payment verification onActivityResult: $requestCode ; RESULT: ${resultCode == Activity.RESULT_OK} ; ${data?.extras.toLogs()}")
        // onPaymentResult returns whether the request was handled. When it returns false, neither
        // callback runs and the check below reports an error.
        val isStripeEvent = getStripe(this).onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
            override fun onSuccess(result: PaymentIntentResult) {
                val paymentIntent = result.intent
                val status = paymentIntent.status
                ZoovLog.PAYMENT.i("Payment result: ${status}")
                // Outcome 1 takes the success path, outcome 2 shows a processing error, and any
                // other value is treated as canceled. All non-success paths move the view model to
                // its error state.
                when(result.outcome) {
                    1 -> {
                        // A payment left in RequiresCapture gets the pre-authorisation message
                        // instead of the plain success message.
                        if (status == StripeIntent.Status.RequiresCapture) {
                            showSuccessMessage(getString(R.string.payment_message_pre_auth_success))
                        } else {
                            showSuccessMessage(getString(R.string.payment_message_success))
                        }
                        val rentalId = args.rentalId
                        // With a rental id, the rental is ended through the view model. Without
                        // one, the state is set straight to finished, which dismisses the dialog.
                        rentalId?.let { viewModel.endRental(it) } ?: viewModel.setFinishedState()
                    }
                    2 -> {
                        showErrorMessage(getString(R.string.error_payment_could_not_be_processed))
                        viewModel.setErrorState()
                    }
                    else -> {
                        showErrorMessage(getString(R.string.error_payment_canceled))
                        viewModel.setErrorState()
                    }
                }
            }

            override fun onError(e: Exception) {
                ZoovLog.PAYMENT.e(e, "Payment result: ERROR")
                showErrorMessage(getString(R.string.payment_message_method_action_canceled))
                viewModel.setErrorState()
            }
        })

        // This covers results that onPaymentResult did not handle. Since no callback has run, the
        // error is reported here.
        if (!isStripeEvent) {
            ZoovLog.PAYMENT.e("Payment result: ERROR NOT HANDLED BY STRIPE")
            showErrorMessage(getString(R.string.payment_message_method_action_canceled))
            viewModel.setErrorState()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated without a parent, and the fragment keeps it until onDestroyView.
        binding = FragmentPaymentCheckoutBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any binding!! access throws. The LiveData observers are tied to
        // viewLifecycleOwner and stop at the same point.
        binding = null
    }

    override fun onStop() {
        super.onStop()
        // Check if Payment Checkout modal has to navigate up
        val shouldNavigateUp = findNavController().currentBackStackEntry?.destination?.id == R.id.startAndConnectFragment
        // Navigate up only, and only if we don't already have finished
        if (shouldNavigateUp && viewModel.liveDataState.value !is PaymentCheckoutViewModel.State.Finished) {
            // This uses the back stack entry that is on top when the dialog stops, so the result
            // depends on which destination sits above the dialog at that moment.
            findNavController().navigateUp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set modal to the good height
        setExpended(requireDialog())

        // Observers are registered on the view lifecycle, so they are registered again for every
        // new view.
        observeViewModel()
    }

    // -------------------------------------------------------------------------
    // Utils
    // -------------------------------------------------------------------------
    private fun showMissingMethodError() {
        // The error wording follows the mode: a trip means paying, no trip means changing the
        // method.
        binding!!.layoutSpinner.setError(if (args.trip != null)
            getString(R.string.payment_modal_checkout_error_need_method)
        else
            getString(R.string.payment_modal_change_method_error_instruction))
    }

    private fun dismissWithSuccess() {
        val backStackEntry = findNavController().previousBackStackEntry
        // The previous destination can read "success" under NAVIGATION_PAYMENT from its saved
        // state. If there is no previous entry, nothing is stored, but the dialog still dismisses.
        backStackEntry?.savedStateHandle?.set(NAVIGATION_PAYMENT, "success")
        requireDialog().dismiss()
    }

    private fun openAddPaymentMethod() {
        val direction = PaymentCheckoutFragmentDirections.actionListPaymentMethodFragment()
        findNavController().navigate(direction)
    }

    private fun payForTrip() {
        // If no method is selected, the tap does nothing.
        val methodId = binding!!.layoutSpinner.selectedPaymentMethodId
        if (methodId != null) {
            // The view model is told first, then the payment is confirmed with the secret from the
            // arguments. The dialog stays non-cancelable until the next state arrives and resets
            // it.
            viewModel.payLastTrip()
            ZoovLog.PAYMENT.i("Create payment intent to pay last trip")
            confirmPayment(this, methodId, args.paymentInfo.secret)
            requireDialog().setCancelable(false)
        }
    }

    companion object {
        /**
         * This is the saved-state key that dismissWithSuccess uses to hand the result back to the
         * previous destination.
         */
        const val NAVIGATION_PAYMENT = "payment"
    }
}
