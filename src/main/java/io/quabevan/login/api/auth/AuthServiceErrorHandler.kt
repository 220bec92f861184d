/*
 * Maps a failed call's Throwable to an error Single, in the shape RxJava's onErrorResumeNext
 * expects. HTTP failures with a parsable body become an AuthServiceError, HTTP failures without
 * one become a JsonParseException wrapping the original, and everything else passes through
 * unchanged.
 */
package io.quabevan.login.api.auth

import com.google.gson.JsonParseException
import io.quabevan.zoov.core.model.ServiceError
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import retrofit2.HttpException

class AuthServiceErrorHandler<T>: Function<Throwable, SingleSource<out T>> {
    override fun apply(throwable: Throwable): SingleSource<out T> {
        if (throwable is HttpException) {
            // A null response counts as unsuccessful too, since null != true is true.
            if (throwable.response()?.isSuccessful != true) {
                // Identify ServiceError
                ServiceError.parseErrorFromResponse(throwable.response(), ServiceError.AuthServiceError::class.java)
                    ?.let { serviceError ->
                        return Single.error(serviceError)
                    } ?: run {
                    return Single.error(JsonParseException("StripeInfo error body is empty", throwable))
                }
            }
        }
        // Reached for non-HTTP errors and for HttpExceptions whose response reports success.
        return Single.error(throwable)
    }
}
