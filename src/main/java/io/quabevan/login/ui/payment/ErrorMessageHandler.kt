/*
 * Turns a failed payment request's Throwable into a readable message and hands it to the view
 * model's `onError`. It is used as the error callback of `subscribeBy`.
 */
package io.quabevan.login.ui.payment

import android.content.Context
import io.quabevan.zoov.core.model.ErrorCode
import io.quabevan.zoov.core.model.ServiceError
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ErrorMessageHandler(private val context: Context, private val model: AddPaymentMethodViewModel) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        val message = if (throwable is ServiceError.UserServiceError) {
            ErrorCode.getUserMessage(context, throwable, 0)
        } else if (throwable is UnknownHostException || throwable is IOException || throwable is SocketTimeoutException) {
            context.getString(io.quabevan.zoov.core.R.string.error_no_internet)
        } else {
            context.getString(io.quabevan.zoov.core.R.string.error_message_error_occurred)
        }
        model.onError(message)
    }
}
