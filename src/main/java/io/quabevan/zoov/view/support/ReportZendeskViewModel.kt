/*
 * Backs a support-report screen and sends its form as a Zendesk ticket. Edits replace the
 * immutable ReportForm with a copy. sendReport sets Loading, looks up the Zendesk request and
 * upload providers, and hands them to sendRequest. sendRequest uploads attachments in a
 * GlobalScope coroutine, waits for all of them, then creates the ticket with their tokens. Results
 * reach the UI as a state LiveData plus one-shot success and error messages; on failure an email
 * to the support address is opened instead.
 */
package io.quabevan.zoov.view.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import io.quabevan.zoov.R
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.core.utils.safeStartActivity
import io.quabevan.zoov.model.support.ReportForm
import io.quabevan.zoov.service.report.ZendeskRequestFactory
import io.quabevan.zoov.utils.Analytics
import io.quabevan.zoov.core.utils.SingleLiveEvent
import java.net.HttpURLConnection
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import pl.aprilapps.easyphotopicker.MediaFile
import splitties.init.appCtx
import zendesk.support.Request
import zendesk.support.RequestProvider
import zendesk.support.Support
import zendesk.support.UploadProvider

class ReportZendeskViewModel : ViewModel() {

    /**
     * Although lazy, this is created during construction, because the public property below and
     * init both read it.
     */
    private val stateLiveData by lazy { MutableLiveData<State>() }
    val liveDataState: LiveData<State> = stateLiveData

    private val errorEvent by lazy { SingleLiveEvent<String>() }
    val liveDataMessageError: LiveData<String> = errorEvent

    private val successEvent by lazy { SingleLiveEvent<String>() }
    val liveDataMessageSuccess: LiveData<String> = successEvent

    var form: ReportForm = ReportForm()

    init {
        stateLiveData.value = State.Normal
    }

    sealed class State {
        object Normal : State()
        object Loading : State()
        object FinishOnSuccess : State()
    }

    fun addImages(imageFiles: Array<MediaFile>) {
        // toMutableList gives a new list, so the old form's list is never changed in place.
        val images = form.images.toMutableList()

        imageFiles.forEach {
            images.add(it.file)
        }

        form = form.copy(images = images)
    }

    /**
     * Uses the application context, so the ViewModel holds no Activity reference.
     */
    fun getAppString(resId: Int) = appCtx.getString(resId)

    private fun notifySuccess() {
        // postValue, unlike value, may be called off the main thread, as it is from the coroutine
        // and the Zendesk callback.
        stateLiveData.postValue(State.FinishOnSuccess)
        successEvent.postValue(getAppString(R.string.success_report_issue_send))
    }

    /**
     * canResend only decides which analytics event an auth-type failure logs; the shown code sends
     * no second request.
     */
    private fun sendRequest(
            context: Context,
            requestProvider: RequestProvider,
            uploadProvider: UploadProvider,
            form: ReportForm,
            type: ZendeskRequestFactory.Type,
            canResend: Boolean = true

    ) {

        GlobalScope.launch {
            val uploadJobs = ZendeskRequestFactory.uploadAttachments(uploadProvider, form)

            // The request is only built once every upload job has finished, so all tokens are
            // available.
            uploadJobs.joinAll()

            val request = ZendeskRequestFactory.createRequest(type, form)

            // Tokens keep the upload order; a job whose result is null adds a null entry.
            request.attachments = uploadJobs.map { it.getCompleted()?.token }

            requestProvider.createRequest(request, object : ZendeskCallback<Request>() {
                override fun onSuccess(request: Request?) {
                    Bundle().run {
                        putString("status", "SUCCESS")
                        Analytics.logEvent(appCtx, "ANDROID_send_report", this)
                    }
                    ZoovLog.SUPPORT.i("Ticket send success")
                    notifySuccess()
                }

                override fun onError(response: ErrorResponse?) {
                    Bundle().run {
                        putString("status", "ERROR")
                        Analytics.logEvent(appCtx, "ANDROID_send_report", this)
                    }

                    ZoovLog.SUPPORT.e(
                            "Unable to send tickets: $response - ${response?.reason} - ${response?.responseBodyType} " +
                                    "- ${response?.responseBody} - ${response?.status} - ${response?.url} - ${response?.responseHeaders}"
                    )

                    // A missing local identity or HTTP 401 logs a resend event while canResend is
                    // true; every other failure logs a generic one. Both cases then show the error
                    // and open the email.
                    if ((response?.reason?.contains("The local identity is not present") == true ||
                                    response?.status == HttpURLConnection.HTTP_UNAUTHORIZED) && canResend) {
                        Analytics.logEvent(appCtx, "ANDROID_report_try_resend")
                    } else {
                        Analytics.logEvent(appCtx, "ANDROID_report_other_error")
                    }

                    onError(getAppString(R.string.error_report_issue_send))

                    // The email carries the built request's description, so the report text is not
                    // lost when the ticket fails.
                    Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:${RemoteConfigHelper.supportEmail}")

                        putExtra(Intent.EXTRA_SUBJECT, "Problème technique")
                        putExtra(Intent.EXTRA_TEXT, request?.description)
                    }.run(context::safeStartActivity)

                    // This follows onError's Normal. If both posts are still pending, observers
                    // see only this latest value, so the screen closes even on error.
                    stateLiveData.postValue(State.FinishOnSuccess)
                }

            })
        }
    }

    fun onError(string: String?) {
        errorEvent.postValue(string)
        stateLiveData.postValue(State.Normal)

    }


    /**
     * An index outside 0 until images.size throws before form is replaced, leaving it unchanged.
     */
    fun removeImageAt(index: Int) {
        val images = form.images.toMutableList()

        images.removeAt(index)

        form = form.copy(images = images)
    }

    fun sendReport(type: ZendeskRequestFactory.Type, context: Context) {
        // Set with value, not postValue, so Loading shows at once; this must run on the main
        // thread.
        stateLiveData.value = State.Loading

        val requestProvider = Support.INSTANCE.provider()?.requestProvider()
        val uploadProvider = Support.INSTANCE.provider()?.uploadProvider()

        // Either provider can be null from the optional chain; the error path then returns the
        // state to Normal.
        if (requestProvider == null || uploadProvider == null) {
            ZoovLog.SUPPORT.e("Zendesk providers are empty, unable send tickets")
            onError(getAppString(R.string.error_report_issue_send))
        } else {
            // Passes the current form; later edits replace form and do not affect this send.
            sendRequest(context, requestProvider, uploadProvider, form, type)
        }
    }

    fun updateComment(comment: String) {
        form = form.copy(comment = comment)
    }
}
