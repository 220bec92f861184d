/*
 * Runs the post-trip feedback screen. It first submits the trip rating and then the written
 * report, and it reports each step as a TripFeedbackState through one LiveData. Callers must call
 * init to store the fragment arguments before they call send. send sets Loading and calls
 * TripService.rate. On success, a message is chosen from the response and sendReport starts; on
 * failure, a mapped error is shown and the state goes back to Normal. The report result ends the
 * flow with either Success, or an error followed by ErrorSendNeedEmail holding the comment.
 */
package io.quabevan.zoov.view.trip_feedback

import android.location.Location

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.quabevan.zoov.R
import io.quabevan.zoov.api.trip.TripService
import io.quabevan.zoov.api.trip.model.request.RateRequest
import io.quabevan.zoov.api.trip.model.response.RateResponse
import io.quabevan.zoov.core.model.ErrorCode
import io.quabevan.zoov.core.model.ServiceError
import io.quabevan.zoov.map.utils.toPoint
import io.quabevan.zoov.model.support.ReportForm
import io.quabevan.zoov.view.support.message.SendMessageProvider
import io.reactivex.rxkotlin.subscribeBy

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import splitties.init.appCtx

class TripFeedbackViewModel : ViewModel() {

    /**
     * This field must stay declared above liveDataRestitutionStatus, because properties initialize
     * in declaration order and the lazy delegate reads it when the instance is built.
     */
    private val liveDataRestitutionStatusInitializer = { MutableLiveData<TripFeedbackState>() }

    fun init(args: TripFeedbackFragmentArgs) {
        baseArgs = args
        // postValue applies later on the main thread, so a state set directly with .value before
        // that happens is overwritten by Normal.
        liveDataRestitutionStatus.postValue(TripFeedbackState.Normal)
    }

    /**
     * Requires init to have run first, because reading the lateinit baseArgs earlier throws
     * UninitializedPropertyAccessException. The comment and location are kept until the rate call
     * succeeds; if rating fails, no report is sent.
     */
    fun send(comment: String, location: Location?) {
        liveDataRestitutionStatus.value = TripFeedbackState.Loading
        TripService
            .rate(baseArgs.endedTrip.id, RateRequest(baseArgs.rate))
            .subscribeBy(
                onSuccess = rateSuccessHandler(comment, location),
                onError = rateErrorHandler
            )
    }

    private fun sendReport(comment: String, location: Location?) {
        // tags holds the feedback tree's zendesk value when both exist and is an empty list
        // otherwise; a null location leaves location null.
        val report = ReportForm(
            bikeId = baseArgs.endedTrip.bikeSerialNumber,
            tripId = baseArgs.endedTrip.id,
            areaId = baseArgs.endedTrip.areaId,
            rate = baseArgs.rate,
            location = location?.toPoint(),
            tags = baseArgs.feedbackTree?.zendesk?.let { mutableListOf(it) } ?: mutableListOf(),
            causeTag = baseArgs.feedbackTree?.zendesk,
            comment = comment, requireComment = baseArgs.requireComment
        )

        // On failure, two states are set one after the other: the error text, then
        // ErrorSendNeedEmail with the typed comment. The second one remains as the current value.
        SendMessageProvider()
            .sendMessage(report)
            .subscribeBy(
                onSuccess = {
                    liveDataRestitutionStatus.value = TripFeedbackState.Success
                },
                onError = {
                    liveDataRestitutionStatus.value = TripFeedbackState.ShowErrorMessage(
                        appCtx.getString(R.string.error_report_issue_send)
                    )
                    liveDataRestitutionStatus.value = TripFeedbackState.ErrorSendNeedEmail(report.comment)
                }
            )
    }

    /**
     * The LiveData is created on first access, and every screen state goes through it.
     */
    val liveDataRestitutionStatus by lazy(liveDataRestitutionStatusInitializer)

    /**
     * This is assigned only by init.
     */
    private lateinit var baseArgs: TripFeedbackFragmentArgs

    /**
     * Normal and Loading cover input and waiting. Success marks a sent report. The message states
     * carry either a string resource id or ready text, and ErrorSendNeedEmail carries the comment
     * to use as an email body.
     */
    sealed class TripFeedbackState {
        object Normal : TripFeedbackState()
        object Loading : TripFeedbackState()
        object Success : TripFeedbackState()
        class ErrorSendNeedEmail(val emailBody: String) : TripFeedbackState()
        class ShowSuccessMessage(@StringRes val message: Int) : TripFeedbackState()
        class ShowErrorMessage(val error: String) : TripFeedbackState()
    }

    /**
     * Curried so that send can bind comment and location before the rate call returns.
     */
    private val rateSuccessHandler: (String, Location?) -> ((RateResponse) -> Unit) = { comment, location ->
        { rateResponse ->
            val trustScore = rateResponse.user?.includeTrustScore ?: true
            // When the user or the flag is missing, trustScore is true and displayTrustScore is
            // false, so the second branch runs. A false flag takes the first branch and a true
            // flag takes the third.
            val displayTrustScore = rateResponse.user?.includeTrustScore ?: false
            if (!trustScore) {
                liveDataRestitutionStatus.value = TripFeedbackState.ShowSuccessMessage(R.string.trip_feedback_succed_trust_point_not_updated_toast)
            } else if (!displayTrustScore) {
                liveDataRestitutionStatus.value = TripFeedbackState.ShowSuccessMessage(R.string.trip_feedback_succed_not_displayed_no_toast)
            } else {
                liveDataRestitutionStatus.value = TripFeedbackState.ShowSuccessMessage(R.string.trip_feedback_succed_toast)
            }
            // The report is only sent after the rating has been accepted and its message state has
            // been set.
            sendReport(comment, location)
        }
    }

    /**
     * TripServiceError is checked first. UnknownHostException and SocketTimeoutException are
     * IOException subtypes, so every IOException gets the no-internet text. Normal is set
     * afterwards so the form can be submitted again.
     */
    private val rateErrorHandler: (Throwable) -> (Unit) = { error ->
        liveDataRestitutionStatus.value = TripFeedbackState.ShowErrorMessage(
            when (error) {
                is ServiceError.TripServiceError -> ErrorCode.getUserMessage(appCtx, error, 0)
                is UnknownHostException,
                is IOException,
                is SocketTimeoutException -> appCtx.getString(io.quabevan.zoov.core.R.string.error_no_internet)
                else -> appCtx.getString(io.quabevan.zoov.core.R.string.error_message_error_occurred)
            }
        )
        liveDataRestitutionStatus.value = TripFeedbackState.Normal
    }
}
