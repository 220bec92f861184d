package io.quabevan.zoov.user.api

import com.google.gson.JsonParseException
import io.quabevan.zoov.core.model.ServiceError.Companion.parseErrorFromResponse
import io.quabevan.zoov.core.model.ServiceError.UserServiceError
import io.reactivex.functions.Function
import retrofit2.HttpException

/**
 * This is used to intercept user service errors and interpret them according
 * to the implementation in [onError].
 */
abstract class UserServiceErrorHandler<T> : Function<Throwable, T> {
    /**
     * Only an HTTP exception with a response that is not successful is rewritten. A missing
     * response also counts as not successful, because the null check is against true.
     */
    fun getError(throwable: Throwable): Throwable =
        if (
            throwable is HttpException
            && throwable.response()?.isSuccessful != true
        ) {
            parseErrorFromResponse(
                throwable.response(),
                UserServiceError::class.java
            ) ?: JsonParseException("StripeInfo error body is empty", throwable)
        } else {
            throwable
        }

    /**
     * Used as an onErrorResumeNext function: each upstream error is normalised first and then
     * handed to onError.
     */
    override fun apply(throwable: Throwable) =
        onError(getError(throwable))

    /**
     * Implement this method to implement custom user service error handling.
     */
    abstract fun onError(error: Throwable): T
}
