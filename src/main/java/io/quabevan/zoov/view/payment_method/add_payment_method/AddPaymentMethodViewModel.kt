/*
 * Drives the add-card flow through a single LiveData of State, which starts at FillData.
 * createPaymentMethod sets Loader and asks Stripe to create a PaymentMethod. On success,
 * savePaymentMethod registers that id with PaymentService for the session user. That call ends in
 * Error, Success, or AuthRequired when the response carries a secret. After the extra
 * authentication step, the caller reports back through onAuthenticatePaymentMethodResult, which
 * refreshes customer info and then sets Success.
 */
package io.quabevan.zoov.view.payment_method.add_payment_method

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.stripe.android.ApiResultCallback
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import io.quabevan.zoov.R
import io.quabevan.zoov.api.payment.PaymentService
import io.quabevan.zoov.core.model.ErrorCode
import io.quabevan.zoov.core.model.ServiceError
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.utils.extension.getStripe
import io.reactivex.rxkotlin.subscribeBy
import splitties.init.appCtx
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class AddPaymentMethodViewModel : ViewModel() {
  /**
   * state
   */
  private val stateDataLazy = lazy {
    // Being lazy, the LiveData is built on first access, which the init block triggers at
    // construction.
    MutableLiveData<State>()
  }

  private val stateData by stateDataLazy
  /**
   * Observers get the same object the methods write to, but only read access.
   */
  val liveDataState: LiveData<State>
    get() = stateData

  /**
   * Being sealed, it lets a when over State be exhaustive without an else branch.
   */
  sealed class State {
    object FillData : State()

    object Loader : State()

    class Error(val message: String) : State()

    object Success : State()

    /**
     * Built only by savePaymentMethod when the backend response has a non-null secret; it carries
     * both values needed to run the authentication step.
     */
    class AuthRequired(val paymentMethodId: String, val clientSecret: String) : State()
  }


  /**
   * init
   */
  init {
    // Setting FillData at construction means an observer that attaches before any call still sees
    // an initial state.
    stateData.value = State.FillData
  }


  /**
   * logic
   */
  fun createPaymentMethod(
    params: PaymentMethodCreateParams,
    affiliatePayment: Boolean,
    view: View
  ) {
    // Loader is set before the asynchronous Stripe call, so the UI can show progress until a
    // callback replaces it.
    stateData.value = State.Loader

    getStripe(view.context).createPaymentMethod(
      params,
      callback = object : ApiResultCallback<PaymentMethod> {
        override fun onSuccess(result: PaymentMethod) {
          // Stripe only creates the method; savePaymentMethod must still register its id with the
          // backend, and it sets the next state.
          savePaymentMethod(result.id!!, affiliatePayment)
          ZoovLog.PAYMENT.i("Payment method created on Stripe")
        }

        override fun onError(e: Exception) {
          ZoovLog.PAYMENT.e(e, "Error creating payment method on Stripe")
          // Every Stripe failure maps to the same unknown-card message, whatever the exception
          // type.
          stateData.value =
            State.Error(
              appCtx.getString(R.string.payment_add_method_error_unknown_card)
            )
        }
      }
    )
  }

  fun onAuthenticatePaymentMethodResult(
    success: Boolean,
    errorMessage: String? = null
  ) {
    // On success, customer info is refetched, and both outcomes of that fetch set Success, so a
    // failed refresh never turns a completed authentication into an error.
    if (success) {
      //update customer info
      PaymentService.getCustomerInfo().subscribeBy(
        onError = { stateData.value = State.Success },
        onSuccess = { stateData.value = State.Success }
      )
    } else {
      // A supplied errorMessage is shown as is; null falls back to the generic error string.
      stateData.value =
        State.Error(
          errorMessage ?:
              appCtx.getString(R.string.error_message_error_occurred)
        )
    }
  }

  fun onError(message: String) {
    // The message is stored verbatim, with no mapping or fallback.
    stateData.value = State.Error(message)
  }

  fun savePaymentMethod(paymentMethodId: String, affiliatePayment: Boolean) {
    PaymentService.createPaymentMethod(
      paymentMethodId, affiliatePayment, Session.getUserIdFromToken()!!
    ).subscribeBy(
      onError = {
        val ctx = appCtx
        val message = when (it) {
          is ServiceError.UserServiceError -> {
            // Backend user errors are turned into a readable message by ErrorCode.getUserMessage.
            ErrorCode.getUserMessage(ctx, it, 0)
          }
          is UnknownHostException,
          is IOException,
          is SocketTimeoutException -> {
            // UnknownHostException and SocketTimeoutException both extend IOException, so all
            // three cases, and any other IOException, show the no-internet message.
            ctx.getString(io.quabevan.zoov.core.R.string.error_no_internet)
          }
          else -> ctx.getString(io.quabevan.zoov.core.R.string.error_message_error_occurred)
        }
        stateData.value = State.Error(message)
      },
      onSuccess = {
        val clientSecret = it.secret
        if (clientSecret != null) {
          ZoovLog.PAYMENT.i("Payment method need verification")
          // A non-null secret in the response sends the flow to AuthRequired; a null secret ends
          // directly in Success.
          stateData.value = State.AuthRequired(
            paymentMethodId = paymentMethodId,
            clientSecret = clientSecret
          )
        } else {
          ZoovLog.PAYMENT.i("Payment method successfully added")
          stateData.value = State.Success
        }
      }
    )
  }
}
