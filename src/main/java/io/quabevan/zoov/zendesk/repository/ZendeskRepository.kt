/*
 * Sends a support report to Zendesk on a background coroutine: it uploads the form's images, waits
 * for every upload, builds the request with the resulting tokens and submits it. On the first
 * failure it sets an anonymous identity from the given name and email, prefixes the comment with a
 * reply-to banner and runs the whole flow once more. If that second attempt also fails, it calls
 * onError and opens a mail composer addressed to the remote-config support email. Success and
 * error callbacks run from Zendesk's callback, not from the caller.
 */
package io.quabevan.zoov.zendesk.repository

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.core.utils.safeStartActivity
import io.quabevan.zoov.zendesk.model.ReportForm
import io.quabevan.zoov.zendesk.utils.ZendeskRequestFactory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import zendesk.core.AnonymousIdentity
import zendesk.core.Identity
import zendesk.core.Zendesk
import zendesk.support.RequestProvider
import zendesk.support.UploadProvider

object ZendeskRepository {

    /**
     * @param context will send email from this context if an error occurred during zendesk send request
     * @param requestProvider will be used to send zendesk request
     * @param uploadProvider will be used to upload image on zendesk
     * @param form that will be sent
     */
    fun sendZendeskRequest(
        context: Context,
        requestProvider: RequestProvider,
        uploadProvider: UploadProvider,
        form: ReportForm,
        type: ZendeskRequestFactory.Type,
        name: String?,
        email: String?,
        onSuccess: () -> Unit,
        onError: () -> Unit,
        allowRetry: Boolean = true
    ) {
        GlobalScope.launch {
            val attachments = ZendeskRequestFactory.uploadAttachments(uploadProvider, form)
            // Waits for all uploads so getCompleted below, which throws on an unfinished deferred,
            // can read each result.
            attachments.joinAll()
            val request = ZendeskRequestFactory.createRequest(context, type, form)
            // A completed upload with a null result stays in the list as a null entry rather than
            // being dropped.
            request.attachments = attachments.map { it.getCompleted()?.token }
            requestProvider.createRequest(request, object : ZendeskCallback<zendesk.support.Request>() {
                override fun onSuccess(request: zendesk.support.Request?) {
                    ZoovLog.SUPPORT.i("Ticket send success")
                    onSuccess.invoke()
                }

                override fun onError(response: ErrorResponse?) {
                    ZoovLog.SUPPORT.e(
                        "Unable to send tickets: $response - ${response?.reason} - ${response?.responseBodyType}" +
                                " - ${response?.responseBody} - ${response?.status} - ${response?.url}" +
                                " - ${response?.responseHeaders}"
                    )
                    // Only the first call has allowRetry true; the recursive call passes false, so
                    // there is at most one retry.
                    if (allowRetry) {
                        ZoovLog.SUPPORT.i("Retry to send rapport without identity")
                        val identity: Identity = AnonymousIdentity.Builder()
                            .withEmailIdentifier(email)
                            .withNameIdentifier(name)
                            .build()
                        // The identity is set on the shared Zendesk instance, so it stays in
                        // effect for later requests as well.
                        Zendesk.INSTANCE.setIdentity(identity)
                        // Mutates the caller's form so the retried request, rebuilt from it,
                        // carries the banner; a null email prints as "null" in the template.
                        form.comment =
                            "+------------------------------------------+\n" +
                                    "|\n" +
                                    "|          Please reply to:\n" +
                                    "|          $email\n" +
                                    "|\n" +
                                    "+------------------------------------------+\n\n" + form.comment
                        // The retry starts the whole flow again, so every image is uploaded a
                        // second time.
                        sendZendeskRequest(
                            context,
                            requestProvider,
                            uploadProvider,
                            form,
                            type,
                            name,
                            email,
                            onSuccess,
                            onError,
                            false
                        )
                    } else {
                        // Runs before the mail fallback, so the caller learns of the failure even
                        // if no mail app opens.
                        onError.invoke()
                        val sendIntent = Intent(Intent.ACTION_SENDTO).apply {
                            data = Uri.parse("mailto:" + RemoteConfigHelper.supportEmail)
                            putExtra(Intent.EXTRA_SUBJECT, "Problème technique")
                            // The body is the description of the request that just failed, so the
                            // support team receives the report text.
                            putExtra(Intent.EXTRA_TEXT, request.description)
                        }
                        // Started from a callback with the given context; a non-Activity context
                        // would need the new-task flag. Without a mail app nothing is opened.
                        context.safeStartActivity(sendIntent)
                    }
                }
            })
        }
    }
}
