/*
 * Converts stream errors before they reach subscribers. apply first runs getError, which turns a
 * failed HTTP response into a parsed TripServiceError, and then passes that result to onError.
 * Each subclass decides there what the stream becomes.
 */
package io.quabevan.zoov.history.api

import com.google.gson.JsonParseException
import io.quabevan.zoov.core.model.ServiceError
import io.reactivex.functions.Function
import retrofit2.HttpException

abstract class TripServiceErrorHandler<T> : Function<Throwable, T> {

    abstract fun onError(throwable: Throwable): T

    override fun apply(throwable: Throwable): T {
        val newThrowable = getError(throwable)
        return onError(newThrowable)
    }

    fun getError(throwable: Throwable): Throwable {

        // Errors that are not HTTP errors, such as connection failures, are returned unchanged.
        if (throwable !is HttpException) {
            return throwable
        }

        return if (throwable.response()?.isSuccessful == true) {
            throwable
        } else {
            // If the response cannot be parsed into a TripServiceError, a JsonParseException that
            // wraps the original error is returned instead.
            ServiceError.parseErrorFromResponse(
                throwable.response(),
                ServiceError.TripServiceError::class.java
            ) ?: JsonParseException("StripeInfo error body is empty", throwable)
        }
    }
}
