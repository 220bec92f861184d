/*
 * Runs the wallet screen's payment calls through PaymentService and reports their progress as a
 * single State stream plus a provider-account stream. Each public method first posts Loading, then
 * subscribes to one service call and replaces Loading with a result state when it finishes.
 * deposeMoney ends in StripeUI or Error, getProviderAccount in Normal or Error, and
 * onAuthenticatePaymentMethodResult ends in Success either way. The two error handlers turn an
 * exception into a user-facing string from appCtx, so the view only has to display
 * State.Error.error.
 */
package io.quabevan.zoov.view.payment_method.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.quabevan.zoov.api.payment.PaymentService
import io.quabevan.zoov.api.payment.model.DepositResponse
import io.quabevan.zoov.api.payment.model.ProviderAccount
import io.quabevan.zoov.core.R
import io.quabevan.zoov.core.model.ErrorCode
import io.quabevan.zoov.core.model.ServiceError
import io.reactivex.rxkotlin.subscribeBy
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import splitties.init.appCtx

class WalletViewModel : ViewModel() {

    /**
     * StripeUI carries the DepositResponse from deposeMoney. Error carries an already-resolved
     * message string rather than the exception.
     */
    sealed class State {
        class StripeUI(val deposit: DepositResponse) : State()
        object Loading : State()
        object Normal : State()
        class Error(val error: String) : State()
        object Success : State()
    }

    /**
     * Starts as Normal, so an observer attached before any call sees Normal rather than nothing.
     */
    private val stateLiveData: MutableLiveData<State> by lazy {
        MutableLiveData<State>().apply {
            value = State.Normal
        }
    }

    /**
     * Has no initial value, so observers get nothing until getProviderAccount succeeds.
     */
    private val providerAccountLiveData: MutableLiveData<ProviderAccount> by lazy {
        MutableLiveData()
    }

    /**
     * Read-only views of the mutable holders, so only this ViewModel can change state.
     */
    val liveDataState: LiveData<State> = stateLiveData
    val liveDataProviderAccount: LiveData<ProviderAccount> = providerAccountLiveData

    /**
     * postValue lets the callbacks run on any thread. Errors map as follows: UserServiceError goes
     * through ErrorCode.getUserMessage with 0 as its third argument. Any IOException, which
     * includes UnknownHostException and SocketTimeoutException, gives the no-internet text.
     * Anything else gives the generic error text.
     */
    fun deposeMoney(amount: Int) {
        stateLiveData.postValue(State.Loading)
              PaymentService.deposeMoney(amount)
                      .subscribeBy(
                              onSuccess = {
                                  stateLiveData.postValue(State.StripeUI(it))
                              },
                              onError = {
                                  stateLiveData.postValue(
                                          State.Error(
                                                  when (it) {
                                                      is ServiceError.UserServiceError -> ErrorCode.getUserMessage(
                                                              appCtx,
                                                              it,
                                                              0
                                                      )
                                                      is UnknownHostException, is IOException, is SocketTimeoutException ->
                                                          appCtx.getString(
                                                                  R.string.error_no_internet
                                                          )
                                                      else -> appCtx.getString(
                                                                  R.string.error_message_error_occurred
                                                          )
                                                  }
                                          )
                                  )
                              }
                      )
    }

    /**
     * On success the account is posted first and state then returns to Normal. Failures use the
     * same message mapping as deposeMoney.
     */
    fun getProviderAccount() {
        stateLiveData.postValue(State.Loading)
        PaymentService.getProviderAccount()
                .subscribeBy(
                        onSuccess = {
                            providerAccountLiveData.postValue(it)
                            stateLiveData.postValue(State.Normal)
                        },
                        onError = {
                            stateLiveData.postValue(
                                    State.Error(
                                            when (it) {
                                                is ServiceError.UserServiceError -> ErrorCode.getUserMessage(
                                                        appCtx,
                                                        it,
                                                        0
                                                )
                                                is UnknownHostException, is IOException, is SocketTimeoutException ->
                                                    appCtx.getString(
                                                            R.string.error_no_internet
                                                    )
                                                else -> appCtx.getString(
                                                            R.string.error_message_error_occurred
                                                        )
                                            }
                                    )
                            )
                        }
                )
    }

    /**
     * The customer info returned is ignored. Success and failure both set Success, so the screen
     * always leaves Loading once the call ends.
     */
    fun onAuthenticatePaymentMethodResult() {
        stateLiveData.postValue(State.Loading)
        PaymentService.getCustomerInfo()
                .subscribeBy(
                        onSuccess = {
                            stateLiveData.value = State.Success
                        },
                        onError = {
                            stateLiveData.value = State.Success
                        }
                )
    }
}
