/*
 * Runs account deletion for a screen through a LiveData State. It calls UserService.deleteUser
 * and, once that completes, files a DELETE_USER support request through Zendesk. The state moves
 * from Loading to FinishOnSuccess, or to Error with a user-facing message. It starts as Normal and
 * can be reset with init(). The form field is read only when the Zendesk request is built, after
 * deletion completes.
 */
package io.quabevan.zoov.user.ui.delete_user

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.quabevan.zoov.core.R as CoreR
import io.quabevan.zoov.core.model.ErrorCode
import io.quabevan.zoov.core.model.ServiceError
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.user.R
import io.quabevan.zoov.user.api.UserService
import io.quabevan.zoov.zendesk.model.ReportForm
import io.quabevan.zoov.zendesk.repository.ZendeskRepository
import io.quabevan.zoov.zendesk.utils.ZendeskRequestFactory
import io.reactivex.rxkotlin.subscribeBy
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import zendesk.support.Support

class DeleteUserViewModel : ViewModel() {

    /**
     * liveDataState reads mutableState while the object is constructed, which forces the lazy, so
     * both names refer to the same MutableLiveData.
     */
    private val liveDataLazy: Lazy<MutableLiveData<State>> = lazy { MutableLiveData<State>() }
    private val mutableState: MutableLiveData<State>
        get() = liveDataLazy.value
    val liveDataState: LiveData<State> = mutableState

    sealed class State {
        object Normal : State()
        object Loading : State()
        class Error(val error: String) : State()
        object FinishOnSuccess : State()
    }

    var form = ReportForm()

    init {
        // Assigning value directly requires the main thread; the later callbacks use postValue
        // instead.
        mutableState.value = State.Normal
    }

    fun anonymizeUser(context: Context, firstName: String?, email: String?) {
        // Loading is set synchronously, so callers must be on the main thread. State stays Loading
        // until sendRequest ends, and FinishOnSuccess is posted only after the Zendesk request
        // succeeds.
        mutableState.value = State.Loading
        // Errors are mapped to messages by type. UserServiceError goes through ErrorCode with 0 as
        // its third argument; network exceptions map to the no-internet text; anything else maps
        // to a generic message. UnknownHostException and SocketTimeoutException are IOException
        // subclasses, so the IOException test alone matches them.
        UserService
            .deleteUser()
            .subscribeBy(
                onError = { error ->
                    val errorMessage =
                        when (error) {
                            is ServiceError.UserServiceError ->
                                ErrorCode.getUserMessage(
                                    context,
                                    error,
                                    0
                                )
                            is UnknownHostException, is IOException, is SocketTimeoutException ->
                                context.getString(CoreR.string.error_no_internet)
                            else ->
                                context.getString(CoreR.string.error_message_error_occurred)
                        }
                    mutableState.postValue(State.Error(errorMessage))
                },
                onComplete = {
                    sendRequest(context, firstName, email)
                }
            )
    }

    /**
     * Looks up both providers from the Support singleton. If either is null, nothing is sent and
     * Error is posted with the send-failure text.
     */
    private fun sendRequest(context: Context, firstName: String?, email: String?) {
        val requestProvider = Support.INSTANCE.provider()?.requestProvider()
        val uploadProvider = Support.INSTANCE.provider()?.uploadProvider()

        if (requestProvider != null && uploadProvider != null) {
            // Any Zendesk failure collapses to the single error_report_issue_send message,
            // whatever its cause.
            ZendeskRepository.sendZendeskRequest(
                context = context,
                requestProvider = requestProvider,
                uploadProvider = uploadProvider,
                form = form,
                type = ZendeskRequestFactory.Type.DELETE_USER,
                name = firstName,
                email = email,
                onSuccess = {
                    mutableState.postValue(State.FinishOnSuccess)
                },
                onError = {
                    val error = context.getString(R.string.error_report_issue_send)
                    onError(error)
                }
            )
        } else {
            ZoovLog.SUPPORT.e("Zendesk providers are empty, unable send tickets")
            val error = context.getString(R.string.error_report_issue_send)
            onError(error)
        }
    }
    /**
     * Puts the state back to Normal using value, so it must be called on the main thread.
     */
    fun init() {
        mutableState.value = State.Normal
    }
    /**
     * Posts rather than sets, so it works from the Zendesk callbacks as well as the main thread.
     */
    private fun onError(error: String) {
        mutableState.postValue(State.Error(error))
    }
}
