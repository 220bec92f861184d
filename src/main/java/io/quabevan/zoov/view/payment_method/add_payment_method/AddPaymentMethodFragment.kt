/*
 * Collects a card number, expiry date and CVC in a dialog, builds Stripe card params from them and
 * hands these to the view model, then redraws itself from the view model's state stream. When the
 * state asks for authentication, it starts Stripe's next-action flow for the setup intent once per
 * client secret. The result comes back through onActivityResult and is turned into a success or
 * failure call on the view model, which moves the state on again. The handled secret is saved with
 * the instance state, so a recreated fragment does not start the same challenge twice. While the
 * fragment is resumed, its window is marked secure.
 */
package io.quabevan.zoov.view.payment_method.add_payment_method

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentAuthConfig
import com.stripe.android.SetupIntentResult
import com.stripe.android.model.CardBrand
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.StripeIntent

import io.quabevan.zoov.R
import io.quabevan.zoov.core.utils.dp
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.databinding.FragmentPaymentMethodAddBinding
import io.quabevan.zoov.utils.extension.getStripe
import io.quabevan.zoov.utils.extension.getStripePaymentAuthConfig
import io.quabevan.zoov.utils.extension.hideKeyBoard
import io.quabevan.zoov.utils.extension.showKeyboard
import io.quabevan.zoov.view.BaseDialogFragment
import io.quabevan.zoov.view.payment_method.add_payment_method.AddPaymentMethodViewModel.State

class AddPaymentMethodFragment : BaseDialogFragment() {

    /**
     * Read in the Success branch, where needDoubleReturn decides whether one or two screens are
     * popped.
     */
    private val args: AddPaymentMethodFragmentArgs by navArgs()

    private val viewModel: AddPaymentMethodViewModel by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! in the listeners and
     * the observer relies on running inside that span.
     */
    private var binding: FragmentPaymentMethodAddBinding? = null

    // Client secret whose authentication challenge was already started, kept across recreation.
    private var handledClientSecret: String? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A saved bundle wins; with no bundle the in-memory value is kept, for instance when only
        // the view was recreated and the fragment instance survived.
        handledClientSecret = savedInstanceState?.getString("handled_client_secret") ?: handledClientSecret
        // Tied to viewLifecycleOwner, so no update arrives after onDestroyView has nulled the
        // binding.
        viewModel.liveDataState.observe(viewLifecycleOwner) {
            // A challenge that has ended may be started again on retry, even for the same secret.
            if (it !is State.AuthRequired) handledClientSecret = null
            binding!!.apply {
                // Loader and error are hidden first on every state, so each branch only turns on
                // what it needs; FillData therefore shows the plain form.
                layoutLoader.root.visibility = View.GONE
                createPaymentMethodTextViewError.visibility = View.GONE
                when (it) {
                    is State.Loader -> {
                        view?.hideKeyBoard()
                        layoutLoader.root.visibility = View.VISIBLE
                    }
                    is State.Error -> {
                        createPaymentMethodTextViewError.visibility = View.VISIBLE
                        createPaymentMethodTextViewError.text = it.message
                    }
                    is State.Success -> {
                        view?.hideKeyBoard()
                        // The first navigateUp closes this dialog; when needDoubleReturn is set,
                        // the second also leaves the screen that opened it.
                        findNavController().navigateUp()
                        if (args.needDoubleReturn) {
                            findNavController().navigateUp()
                        }
                    }
                    is State.FillData -> {
                    }
                    is State.AuthRequired -> {
                        // The loader stays up while the challenge runs and until the next state
                        // replaces it.
                        layoutLoader.root.visibility = View.VISIBLE
                        // A newly attached observer gets the latest state again, for example after
                        // rotation. If AuthRequired("abc") arrives again after "abc" was restored
                        // from the bundle, nothing is relaunched; a different secret starts a new
                        // challenge.
                        if (it.clientSecret != handledClientSecret) {
                            handledClientSecret = it.clientSecret
                            handleSetupIntentAction(it.clientSecret)
                        }
                    }
                }
            }
        }
    }

    private fun handleSetupIntentAction(clientSecret: String) {
        // The 3DS2 challenge screen gets a timeout setting of 5 and the app's UI customization.
        val config = PaymentAuthConfig.Builder()
            .set3ds2Config(
                PaymentAuthConfig.Stripe3ds2Config.Builder()
                    .setTimeout(5)
                    .setUiCustomization(getStripePaymentAuthConfig())
                    .build(),
            )
            .build()
        // The config is set globally before the next action starts, so the challenge screen picks
        // up these settings.
        PaymentAuthConfig.init(config)
        // Nothing is launched if the fragment is detached. Passing the fragment routes the result
        // back to this fragment's onActivityResult.
        context?.also { getStripe(this).handleNextActionForSetupIntent(this, clientSecret) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ZoovLog.PAYMENT.i("Setup payment method result: ${resultCode == Activity.RESULT_OK} ; ${data?.extras}")

        // onSetupResult returns false when it does not handle this result, and then the fallback
        // below runs; when it returns true, the outcome comes through one of the callbacks.
        if (!getStripe(this).onSetupResult(
                requestCode,
                data,
                object : ApiResultCallback<SetupIntentResult> {
                    override fun onError(e: Exception) {
                        ZoovLog.PAYMENT.e(e, "Error on setup payment method")
                        viewModel.onAuthenticatePaymentMethodResult(false)
                    }

                    override fun onSuccess(result: SetupIntentResult) {
                        ZoovLog.PAYMENT.i("Setup payment method result: ${result.intent.status} - outcome : ${result.outcome}")
                        when (result.intent.status) {
                            // Processing counts as success as well as Succeeded, so a setup that
                            // is still being confirmed closes the screen.
                            StripeIntent.Status.Processing,
                            StripeIntent.Status.Succeeded,
                            -> {
                                viewModel.onAuthenticatePaymentMethodResult(true)
                            }
                            else -> {
                                // Any other status reports failure, with Stripe's last setup error
                                // message when there is one, or null otherwise.
                                viewModel.onAuthenticatePaymentMethodResult(
                                    false,
                                    result.intent.lastSetupError?.message,
                                )
                            }
                        }
                    }
                },
            )
        ) {
            ZoovLog.PAYMENT.e("Setup intent result: ERROR NOT HANDLED BY STRIPE")
            // Without a parsed intent, only the activity result code decides success.
            viewModel.onAuthenticatePaymentMethodResult(resultCode == Activity.RESULT_OK)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent; the dialog framework attaches the returned root.
        binding = FragmentPaymentMethodAddBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the fragment holds no reference to a destroyed view hierarchy.
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the read in onActivityCreated under the same key.
        outState.putString("handled_client_secret", handledClientSecret)
    }

    override fun onPause() {
        super.onPause()
        view?.hideKeyBoard()
        // The flag is on the activity's window, which other screens share, so it is cleared
        // whenever this screen stops being in front.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onResume() {
        super.onResume()
        // Keep card details out of screenshots and the recent apps preview
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppbar(binding!!.appbar.toolbar, R.string.payment_add_method_card_title)
        // Lifting the loader 20 dp in z makes it draw over the card fields and buttons, which may
        // have their own elevation.
        binding!!.layoutLoader.root.translationZ = requireContext().dp(20)
        setupCardFields()
        setupListeners()
    }

    private fun setupListeners() {
        binding!!.createPaymentMethodButton.setOnClickListener { submitPaymentMethod(it) }
        // Each field shows its hint only while focused, so a blurred empty field shows no hint
        // text.
        binding!!.paymentMethodCreateEtCardNumber.setOnFocusChangeListener { _, hasFocus ->
            binding!!.paymentMethodCreateEtCardNumber.hint = when (hasFocus) {
                true -> getString(R.string.card_number_hint)
                else -> null
            }
        }

        binding!!.paymentMethodCreateEtExpiryDate.setOnFocusChangeListener { _, hasFocus ->
            binding!!.paymentMethodCreateEtExpiryDate.hint = when (hasFocus) {
                true -> getString(R.string.expiry_date_hint)
                else -> null
            }
        }

        binding!!.paymentMethodCreateEtCvc.setOnFocusChangeListener { _, hasFocus ->
            binding!!.paymentMethodCreateEtCvc.hint = when (hasFocus) {
                // The brand comes from the number field each time the CVC field gains focus, so an
                // Amex number gives the Amex helper text.
                true -> when (binding!!.paymentMethodCreateEtCardNumber.cardBrand) {
                    CardBrand.AmericanExpress -> getString(R.string.cvc_multiline_helper_amex)
                    else -> getString(R.string.cvc_multiline_helper)
                }
                else -> null
            }
        }

        binding!!.paymentMethodCreateEtCardNumber.showKeyboard()

        binding!!.paymentMethodCreateEtCardNumber.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // All three logos are reset to unselected and 25 percent opacity first; then
                    // only the detected brand is set fully visible, and any other brand leaves all
                    // three dimmed.
                    binding!!.paymentMethodCreateImageViewVisa.isSelected = false
                    binding!!.paymentMethodCreateImageViewMasterCard.isSelected = false
                    binding!!.paymentMethodCreateImageViewAmex.isSelected = false
                    binding!!.paymentMethodCreateImageViewVisa.alpha = 0.25f
                    binding!!.paymentMethodCreateImageViewMasterCard.alpha = 0.25f
                    binding!!.paymentMethodCreateImageViewAmex.alpha = 0.25f

                    when (binding!!.paymentMethodCreateEtCardNumber.cardBrand) {
                        CardBrand.Visa -> binding!!.paymentMethodCreateImageViewVisa
                        CardBrand.MasterCard -> binding!!.paymentMethodCreateImageViewMasterCard
                        CardBrand.AmericanExpress -> binding!!.paymentMethodCreateImageViewAmex
                        else -> null
                    }?.apply {
                        isSelected = true
                        alpha = 1.0f
                    }
                    // Spaces are removed before counting, so "4242 4242 4242 4242" counts as 16
                    // digits and moves focus to the expiry field. A 15-digit number does not move
                    // focus.
                    if (s.toString().replace(" ", "").length == 16) {
                        binding!!.paymentMethodCreateEtExpiryDate.requestFocus()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            },
        )
        binding!!.paymentMethodCreateEtExpiryDate.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Focus moves on only once the field reports a valid date, not on each
                    // keystroke.
                    if (binding!!.paymentMethodCreateEtExpiryDate.isDateValid) {
                        binding!!.paymentMethodCreateEtCvc.requestFocus()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            },
        )
    }

    private fun setupCardFields() {
        // The CVC hint stays empty until its focus listener sets it.
        binding!!.paymentMethodCreateEtCvc.hint = null
        binding!!.paymentMethodCreateEtCardNumber.hint = getString(R.string.card_number_hint)
        binding!!.paymentMethodCreateEtCardNumber.requestFocus()
        binding!!.paymentMethodCreateEtCardNumber.showKeyboard()
        // Autofill hints exist only from API 26, so older devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding!!.paymentMethodCreateEtCardNumber.setAutofillHints(View.AUTOFILL_HINT_CREDIT_CARD_NUMBER)
            binding!!.paymentMethodCreateEtExpiryDate.setAutofillHints(View.AUTOFILL_HINT_CREDIT_CARD_EXPIRATION_DATE)
            binding!!.paymentMethodCreateEtCvc.setAutofillHints(View.AUTOFILL_HINT_CREDIT_CARD_SECURITY_CODE)
        }
    }

    /**
     * Wired to the create button in setupListeners; the clicked view is passed on to the view
     * model unchanged.
     */
    fun submitPaymentMethod(view: View) {
        val cardNumber = binding!!.paymentMethodCreateEtCardNumber.text.toString()
        // validatedDate can be null for an incomplete or invalid date, and then null month and
        // year go into the builder.
        val cardDate = binding!!.paymentMethodCreateEtExpiryDate.validatedDate
        val card = PaymentMethodCreateParams.Card.Builder()
            .setNumber(cardNumber)
            .setCvc(binding!!.paymentMethodCreateEtCvc.text?.toString())
            .setExpiryMonth(cardDate?.month)
            .setExpiryYear(cardDate?.year)
            .build()
        // Only an empty number is rejected here, and the error goes out as a view-model state like
        // any other. Any other input, including a bad CVC or a null date, goes on to
        // createPaymentMethod.
        if (cardNumber.isEmpty()) {
            val error = getString(R.string.payment_add_method_card_not_good)
            viewModel.onError(error)
            return
        }

        val params = PaymentMethodCreateParams.create(card)
        // The checkbox state is sent as affiliatePayment together with the card params.
        viewModel.createPaymentMethod(
            params = params,
            affiliatePayment = binding!!.createPaymentMethodCheckBox.isChecked,
            view = view,
        )
    }
}
