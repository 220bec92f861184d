/*
 * Converts errors from user-service calls into parsed service errors, then passes them to the
 * subclass's onError to build the fallback value.
 */
package io.quabevan.zoov.payment.api.model

import com.google.gson.JsonParseException
import io.quabevan.zoov.core.model.ServiceError
import io.reactivex.functions.Function
import retrofit2.HttpException

abstract class UserServiceErrorHandler<T> : Function<Throwable, T> {

    @Throws(Exception::class)
    override fun apply(throwable: Throwable): T {
        return onError(getError(throwable))
    }

    abstract fun onError(error: Throwable): T

    fun getError(throwable: Throwable): Throwable {
        var error = throwable
        if (error is HttpException) {
            // A null or unsuccessful response has its body parsed as UserServiceError, and if that
            // yields null a JsonParseException wrapping the original is used instead; errors that
            // are not HTTP errors pass through unchanged.
            if (error.response() == null || !error.response()!!.isSuccessful) {
                error = ServiceError.parseErrorFromResponse(error.response(),
                        ServiceError.UserServiceError::class.java) ?: JsonParseException("StripeInfo error body is empty", error)
            }
        }

        return error
    }
}
