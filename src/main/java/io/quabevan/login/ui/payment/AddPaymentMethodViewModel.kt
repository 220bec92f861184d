/*
 * Drives adding a card as a payment method. It validates the card view, creates the method through
 * `PaymentFactory.payment`, then registers it with `PaymentService` for the current user. That
 * registration either finishes or demands authentication with a client secret. Progress is
 * published as `State` values on a single LiveData that starts at `FillData`. After the screen
 * authenticates with the secret, `handlePaymentResult` feeds the outcome back, and a successful
 * outcome fetches customer info to build the final `Success`. Remote errors are routed through
 * `ErrorMessageHandler` into `onError`.
 */
package io.quabevan.login.ui.payment

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.network.model.user.User
import io.quabevan.zoov.payment.PaymentFactory
import io.quabevan.zoov.payment.R
import io.quabevan.zoov.payment.api.PaymentService
import io.quabevan.zoov.payment.view.PaymentCardView
import io.reactivex.rxkotlin.subscribeBy

class AddPaymentMethodViewModel : ViewModel() {

    /**
     * Although declared lazy, the `init` block touches it right away, so it exists from
     * construction onward.
     */
    private val mutableState: MutableLiveData<State> by lazy { MutableLiveData<State>() }

    init {
        mutableState.value = State.FillData
    }

    fun authenticatePaymentMethod(context: Fragment, clientSecret: String) {
        PaymentFactory.payment.authenticatePaymentMethod(context, clientSecret)
    }

    private fun createPaymentMethodRemote(context: Context, paymentMethodId: String, useAsDefault: Boolean) {
        // The `!!` throws if the session yields no user id.
        PaymentService.createPaymentMethod(paymentMethodId, useAsDefault, Session.getUserIdFromToken()!!)
                .subscribeBy(ErrorMessageHandler(context, this)) { customerResponse ->
                    val secret = customerResponse.secret
                    // A null secret means no extra verification is required. A non-null secret
                    // becomes `AuthRequired`, carrying the id and secret that
                    // `authenticatePaymentMethod` needs.
                    if (secret == null) {
                        ZoovLog.PAYMENT.i("Payment method successfully added")
                        mutableState.value = State.Success(customerResponse.customer)
                    } else {
                        ZoovLog.PAYMENT.i("Payment method need verification")
                        mutableState.value = State.AuthRequired(paymentMethodId, secret)
                    }
                }
    }

    fun createPaymentMethod(context: Fragment, paymentCardView: PaymentCardView, useAsDefault: Boolean) {
        // An invalid card ends here with a resource error, without ever entering `Loader`.
        if (PaymentFactory.payment.hasError(paymentCardView)) {
            mutableState.value = State.ErrorRes(R.string.payment_add_method_card_not_good)
            return
        }

        mutableState.value = State.Loader
        PaymentFactory.payment.createPaymentMethod(context, paymentCardView, { paymentMethodId ->
            if (paymentMethodId != null) {
                createPaymentMethodRemote(context.requireContext(), paymentMethodId, useAsDefault)
                ZoovLog.PAYMENT.i("Payment method created on Stripe")
            }
        }, { e ->
            ZoovLog.PAYMENT.e(e, "Error creating payment method on Stripe")
            mutableState.value = State.Error(context.getString(R.string.payment_add_method_error_unknown_card))
        })
    }

    fun getLiveDataState(): LiveData<State> = mutableState

    /**
     * The request code, data and confirmation value are passed through unchanged, and the result
     * arrives in `onAuthenticatePaymentMethodResult`.
     */
    fun handlePaymentResult(context: Fragment, requestCode: Int, data: Intent?, paymentIntentConfirmationCallback: Int) {
        PaymentFactory.payment.handleAuthenticatePaymentResult(context, { ok, errorMessage ->
            onAuthenticatePaymentMethodResult(ok, errorMessage)
        }, requestCode, data, paymentIntentConfirmationCallback)
    }

    private fun onAuthenticatePaymentMethodResult(ok: Boolean, errorMessage: String?) {
        if (ok) {
            // Authentication has already succeeded at this point, so a failed customer fetch still
            // posts `Success`, just with a null customer.
            PaymentService.getCustomerInfo().subscribeBy({
                mutableState.value = State.Success(null)
            }) { customerResponse ->
                mutableState.value = State.Success(customerResponse.customer)
            }
        } else {
            // Without a message, a generic string resource is used.
            val error = if (errorMessage == null) State.ErrorRes(R.string.error_message_error_occurred)
            else State.Error(errorMessage)
            mutableState.value = error
        }
    }

    /**
     * Called by `ErrorMessageHandler` after it resolves a readable message.
     */
    fun onError(message: String) {
        mutableState.value = State.Error(message)
    }

    /**
     * `Error` carries ready text, while `ErrorRes` carries a string resource id. A `Success`
     * customer may be null.
     */
    sealed class State {
        object FillData : State()
        object Loader : State()
        class Error(val message: String) : State()
        class ErrorRes(@StringRes val message: Int) : State()
        class Success(val customer: User.Customer?) : State()
        class AuthRequired(val paymentMethodId: String, val clientSecret: String) : State()
    }
}
