/*
 * Sends a support ticket on a coroutine: it uploads the form's attachments, waits for all of them,
 * builds the request with the upload tokens and submits it through the RequestProvider. If
 * submitting fails, it retries once by switching to an anonymous identity and putting the reply
 * address before the comment. If the retry also fails, it calls onError and opens an email to the
 * support address with the request description as the body. onSuccess runs when either attempt
 * succeeds.
 */
package io.quabevan.zoov.utils.report

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.core.utils.safeStartActivity
import io.quabevan.zoov.model.support.ReportForm
import io.quabevan.zoov.service.report.ZendeskRequestFactory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Request
import zendesk.support.RequestProvider
import zendesk.support.UploadProvider

object ZendeskRepository {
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
    retry: Boolean = true
                        ) {
    // GlobalScope is not tied to any lifecycle, so the callbacks can still run after the caller is
    // gone.
    GlobalScope.launch {
      val uploads = ZendeskRequestFactory.uploadAttachments(uploadProvider, form)
      uploads.joinAll()

      val createRequest = ZendeskRequestFactory.createRequest(type, form)
      // The tokens keep the order of the uploads. An upload whose result is null leaves a null
      // entry in the list.
      createRequest.attachments = uploads.map { it.getCompleted()?.token }

      requestProvider.createRequest(createRequest, object : ZendeskCallback<Request>() {
        override fun onError(error: ErrorResponse?) {
          ZoovLog.SUPPORT.e(
                  "Unable to send tickets: $error - ${error?.reason} - ${error?.responseBodyType} - " +
                          "${error?.responseBody} - ${error?.status} - ${error?.url} - ${error?.responseHeaders}"
                           )
          // retry is true only on the first call, and the recursive call passes false, so there
          // are at most two attempts.
          if (retry) {
            // Retry once anonymously, putting the reply address in the comment
            ZoovLog.SUPPORT.i("Retry to send rapport without identity")
            // name and email may be null. The identity is set on the shared Zendesk.INSTANCE
            // before the request is sent again.
            val zdIdentity = AnonymousIdentity.Builder()
                    .withEmailIdentifier(email)
                    .withNameIdentifier(name)
                    .build()
            Zendesk.INSTANCE.setIdentity(zdIdentity)
            val comment = "+------------------------------------------+\n" +
                    "|\n" +
                    "|          Please reply to:\n" +
                    "|          $email\n" +
                    "|\n" +
                    "+------------------------------------------+\n" +
                    "\n" +
                    form.comment
            // The retry form keeps the original attachments and other fields, with the reply
            // address put before the comment.
            val retryForm = form.copy(comment = comment)
            // The recursive call runs the whole flow again, including uploading the attachments a
            // second time.
            sendZendeskRequest(
                    context,
                    requestProvider,
                    uploadProvider,
                    retryForm,
                    type,
                    name,
                    email,
                    onSuccess,
                    onError,
                    false
                              )
          } else {
            // After the second failure, the caller is told first. Then an email composer opens to
            // the support address from RemoteConfigHelper, with the failed request's description
            // as its text.
            onError.invoke()
            Intent(Intent.ACTION_SENDTO).apply {
              data = Uri.parse("mailto:${RemoteConfigHelper.supportEmail}")
              putExtra(Intent.EXTRA_SUBJECT, "Problème technique")
              putExtra(Intent.EXTRA_TEXT, createRequest.description)
            }.also {
              context.safeStartActivity(it)
            }
          }
        }

        override fun onSuccess(result: Request?) {
          ZoovLog.SUPPORT.i("Ticket send success")
          onSuccess.invoke()
        }
      })
    }
  }
}
