/*
 * Loads the current user's RFID tags together with the RFID product list and publishes the outcome
 * as a State for a fragment to observe. fetchUser sets Loading, then zips the user and product
 * requests, and combineResponses turns the pair into NoRfidPass or Normal. A failure in either
 * request is turned into an Error message by its own handler. deleteProduct removes a tag and then
 * refetches everything, flagging the resulting Normal state to show a success message.
 */
package io.quabevan.zoov.view.pass_rfid.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.quabevan.zoov.api.rfid.RfidService
import io.quabevan.zoov.api.rfid.model.RfidProductsResponse
import io.quabevan.zoov.user.api.UserService
import io.quabevan.zoov.core.R
import io.quabevan.zoov.core.model.ErrorCode
import io.quabevan.zoov.core.model.ServiceError
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.network.api.user.model.UserResponse
import io.quabevan.zoov.network.model.user.User
import io.reactivex.rxkotlin.subscribeBy
import splitties.init.appCtx
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ListRfidFragmentViewModel : ViewModel() {
    /**
     * Only this class writes to the holder; the fragment reads it through liveDataState.
     */
    private val state by lazy { MutableLiveData<State>() }


    // Creates the state holder as soon as the view model is built
    init {
        state
    }


    /**
     * Service errors get their text from ErrorCode, passing 0. Any IOException, which includes
     * timeouts and unknown hosts, gets the no-internet text. Anything else gets the generic error
     * text.
     */
    private fun handleUserError(e: Throwable) {
        state.value = State.Error(
            when (e) {
                is ServiceError.UserServiceError -> ErrorCode.getUserMessage(appCtx, e, 0)
                is UnknownHostException, is IOException, is SocketTimeoutException -> {
                    appCtx.getString(R.string.error_no_internet)
                }
                else -> appCtx.getString(R.string.error_message_error_occurred)
            }
        )
    }

    /**
     * Uses the same mapping as handleUserError, but for a failed product request.
     */
    private fun handleProductsError(e: Throwable) {
        state.value = State.Error(
            when (e) {
                is ServiceError.UserServiceError -> ErrorCode.getUserMessage(appCtx, e, 0)
                is UnknownHostException, is IOException, is SocketTimeoutException -> {
                    appCtx.getString(R.string.error_no_internet)
                }
                else -> appCtx.getString(R.string.error_message_error_occurred)
            }
        )
    }

    private fun combineResponses(
        showSuccessMessage: Boolean,
        userResponse: UserResponse,
        rfidProductsResponse: RfidProductsResponse
    ) {

        val rfidTags = userResponse.user?.rfidTags

        // A missing user and an empty tag list both give NoRfidPass. A null product list becomes
        // empty, so Normal always holds two non-null lists.
        state.value = if (rfidTags.isNullOrEmpty()) {
            State.NoRfidPass
        } else {
            State.Normal(
                list = rfidTags,
                rfidProducts = rfidProductsResponse.listOfProducts ?: emptyList(),
                showSuccessMessage = showSuccessMessage
            )
        }


    }

    /**
     * On completion this refetches with showSuccessMessage true, so the next Normal state can
     * confirm the deletion. A failure maps to Error in the same way as the fetch handlers.
     */
    fun deleteProduct(rfidTag: User.RfidTag) {
        state.value = State.Loading
        RfidService.deleteProduct(
            Session.getUserIdFromToken()!!,
            rfidTag
        ).subscribeBy(
            onError = {
                state.value = State.Error(
                    when (it) {
                        is ServiceError.UserServiceError -> ErrorCode.getUserMessage(appCtx, it, 0)
                        is UnknownHostException, is IOException, is SocketTimeoutException -> {
                            appCtx.getString(R.string.error_no_internet)
                        }
                        else -> appCtx.getString(R.string.error_message_error_occurred)
                    }
                )
            },
            onComplete = {
                fetchUser(showSuccessMessage = true)
            }
        )
    }


    fun fetchUser(showSuccessMessage: Boolean = false) {
        state.value = State.Loading
        RfidService.getProducts()
        // The session must hold a user id, or the !! throws before any request starts. The
        // doOnError hooks publish Error before the zipped stream fails, so the final subscriber
        // only logs.
        UserService
            .getUser(Session.getUserIdFromToken()!!)
            .doOnError(this::handleUserError)
            .zipWith(RfidService.getProducts().doOnError(this::handleProductsError)) { userResponse, rfidProductsResponse ->
                combineResponses(showSuccessMessage, userResponse, rfidProductsResponse)
            }
            .subscribeBy(
                onError = {
                    ZoovLog.UI.e("ListRfidFragmentViewModel Fetched all error")
                },
                onSuccess = {
                    ZoovLog.UI.i("ListRfidFragmentViewModel Fetched all successfully")
                }
            )
    }

    sealed class State {
        object NoRfidPass : State()

        object Loading : State()
        class Normal(
            val list: List<User.RfidTag>,
            val rfidProducts: List<RfidProductsResponse.RfidProduct>,
            val showSuccessMessage: Boolean = false
        ) : State()

        /**
         * The message is already localized and ready to display.
         */
        class Error(val errorMessage: String) : State()

    }

    val liveDataState: LiveData<State>
        get() = state
}
