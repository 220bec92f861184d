/*
 * Sends a support ticket to Zendesk and exposes the outcome as an RxJava Single. sendMessage
 * creates the Single, and launchSendRequest gets the request and upload providers from the Support
 * singleton. If both are present, it builds a feedback request from the form, and uploadAndSend
 * uploads the form's attachments on the IO dispatcher, waits for all of them, attaches their
 * tokens and creates the ticket. The Zendesk callback completes the Single and logs an analytics
 * event with the outcome.
 */
package io.quabevan.zoov.view.support.message

import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.model.support.ReportForm
import io.quabevan.zoov.service.report.ZendeskRequestFactory
import io.quabevan.zoov.utils.Analytics
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import splitties.init.appCtx
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import zendesk.support.CreateRequest
import zendesk.support.Request
import zendesk.support.RequestProvider
import zendesk.support.Support
import zendesk.support.UploadProvider

class SendMessageProvider {

    private fun launchSendRequest(
        emitter: SingleEmitter<String>,
        form: ReportForm
    ) {
        val store = Support.INSTANCE.provider()
        val requestProvider = store?.requestProvider()
        val uploadProvider = store?.uploadProvider()

        // If either provider is missing, the Single fails at once and no request is built.
        if (requestProvider == null || uploadProvider == null) {
            ZoovLog.SUPPORT.e("Zendesk providers are null !")
            emitter.onError(NullPointerException("Zendesk providers are null !"))
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                val request = ZendeskRequestFactory.createRequest(ZendeskRequestFactory.Type.FEEDBACK_END_TRIP, form)
                uploadAndSend(requestProvider, uploadProvider, request, form, emitter)
            }
        }
    }

    private fun uploadAndSend(
        requestProvider: RequestProvider,
        uploadProvider: UploadProvider,
        request: CreateRequest,
        form: ReportForm,
        emitter: SingleEmitter<String>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val uploads =
                ZendeskRequestFactory.uploadAttachments(uploadProvider, form)

            // All upload jobs must finish before the next line, because getCompleted throws on a
            // Deferred that has not yet completed.
            uploads.joinAll()
            // A null result or null token stays as a null entry, so the list keeps one entry per
            // upload.
            val attachmentsToken = uploads.map { it.getCompleted()?.token }

            request.attachments = attachmentsToken

            requestProvider.createRequest(request, object : ZendeskCallback<Request>() {
                override fun onSuccess(request: Request?) {
                    ZoovLog.SUPPORT.i("Ticket send")
                    // Success emits an empty string; the created Request is not passed to
                    // subscribers.
                    emitter.onSuccess("")
                    Analytics.logEvent(
                        appCtx,
                        "ANDROID_send_report",
                        "status" to "SUCCESS"
                    )
                }

                override fun onError(errorResponse: ErrorResponse?) {
                    Analytics.logEvent(
                        appCtx,
                        "ANDROID_send_report",
                        "status" to "ERROR"
                    )
                    ZoovLog.SUPPORT.e(
                        Throwable("createRequest onError: ${errorResponse?.reason} - ${errorResponse?.responseBody}"),
                        "Unable to create ticket"
                    )
                    // The reason and body of the error response go only to the log; subscribers
                    // receive a generic exception.
                    emitter.onError(NullPointerException("Unable to send Zendesk ticket"))
                }
            })
        }
    }

    /**
     * subscribeOn runs the create block on an IO thread, and observeOn delivers the result on the
     * Android main thread.
     */
    fun sendMessage(form: ReportForm): Single<String> {
        return Single.create<String> { emitter ->
            launchSendRequest(emitter, form)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
