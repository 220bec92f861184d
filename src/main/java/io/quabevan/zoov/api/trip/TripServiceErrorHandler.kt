/*
 * Base Rx error mapper: apply rewrites the throwable with getError, then each subclass wraps it in
 * its own error source type.
 */
package io.quabevan.zoov.api.trip

import com.google.gson.JsonParseException

import io.quabevan.zoov.core.model.ServiceError
import io.reactivex.functions.Function

import retrofit2.HttpException

abstract class TripServiceErrorHandler<T> : Function<Throwable, T> {
    override fun apply(throwable: Throwable): T {
        val error = getError(throwable)
        return onError(error)
    }

    abstract fun onError(error: Throwable): T

    fun getError(throwable: Throwable): Throwable {
        var error = throwable
        // HTTP failures, including those without a response, are parsed as TripServiceError or
        // wrapped in JsonParseException with the original as cause. Other throwables pass through.
        if (throwable is HttpException && throwable.response()?.isSuccessful != true) {
            error = ServiceError.parseErrorFromResponse(throwable.response(), ServiceError.TripServiceError::class.java)
                ?: JsonParseException("StripeInfo error body is empty", throwable)
        }
        return error
    }
}
