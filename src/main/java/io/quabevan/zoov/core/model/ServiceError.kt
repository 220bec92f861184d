/*
 * Models server error payloads as typed exceptions and turns any throwable into a message for the
 * user. parseErrorFromResponse uses Gson to decode a Retrofit error body into a chosen subclass.
 * The handleError extensions then send ServiceErrors to ErrorCode.getUserMessage, I/O failures to
 * a no-internet string, and everything else to a generic string.
 */
package io.quabevan.zoov.core.model

import android.content.Context
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.core.R
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

abstract class ServiceError constructor(
    message: String,
    @SerializedName("status") val status: Int
) : java.lang.Exception(message) {

    /**
     * Serialized under the JSON key message, and kept apart from the Exception's own message.
     */
    @SerializedName("message")
    val infoMessage: String = message

    /**
     * Leaves status at 0.
     */
    constructor(message: String) : this(message, 0)

    companion object {
        // Returns null when the response or its error body is null; otherwise Gson builds target
        // directly from the body text.
        fun <T : ServiceError> parseErrorFromResponse(response: Response<*>?, target: Class<T>): T? {
            return response?.errorBody()?.let {
                // Reads a clone of the buffer so that the body's own buffered bytes stay unread.
                val raw = it.source().buffer.clone().readUtf8()
                // This return exits parseErrorFromResponse itself, and Gson yields null for empty
                // text.
                return Gson().fromJson(raw, target)
            }
        }
    }

    class UserServiceError(
        message: String,
        status: Int,
        @SerializedName("code") override val code: ErrorCode.UserErrorCode
    ) : ServiceError(message, status) {

        override fun toString(): String {
            return "UserServiceError{" +
                    "status=" + status +
                    ", message='" + infoMessage + '\'' +
                    ", code=" + code +
                    "} "
        }

    }

    class AuthServiceError(
        message: String,
        status: Int,
        @SerializedName("code") override val code: ErrorCode.AuthErrorCode? = null
    ) : ServiceError(message, status) {

        override fun toString(): String {
            return "AuthServiceError{" +
                    "status=" + status +
                    ", message='" + infoMessage + '\'' +
                    ", code=" + code +
                    "} "
        }

    }

    class TripServiceError(
        message: String,
        status: Int,
        @SerializedName("code") override val code: ErrorCode.TripErrorCode? = null
    ) : ServiceError(message, status) {

        override fun toString(): String {
            return "TripServiceError{" +
                    "status=" + status +
                    ", message='" + infoMessage + '\'' +
                    ", code=" + code +
                    "} "
        }
    }

    class StackServiceError(
        message: String,
        status: Int,
        @SerializedName("code") override val code: ErrorCode.StackErrorCode? = null
    ) : ServiceError(message, status) {

        override fun toString(): String {
            return "StackServiceError{" +
                    "status=" + status +
                    ", message='" + infoMessage + '\'' +
                    ", code=" + code +
                    "} "
        }
    }

    /**
     * Each subclass narrows this to its own ErrorCode type; UserServiceError makes it non-null,
     * while the other three default it to null.
     */
    abstract val code: ErrorCode.ZoovErrorCode?
}


inline fun <reified T : ServiceError> Throwable?.handleError(
    appCtx: Context,
    defaultStringId: Int = 0,
    interceptor: (error: T) -> Boolean = { false },
): String? {
    if (this is ServiceError) {
        // Yields null only when the error is a T and interceptor returns true. For example, a
        // TripServiceError with T = AuthServiceError skips the interceptor and gets a message.
        if (this !is T || !interceptor(this)) {
            return ErrorCode.getUserMessage(appCtx, this, defaultStringId)
        }
        return null
    } else if (this is UnknownHostException || this is IOException || this is SocketTimeoutException) {
        return appCtx.getString(R.string.error_no_internet)
    } else {
        return appCtx.getString(R.string.error_message_error_occurred)
    }
}

/**
 * Same mapping without an interceptor, so the result is never null.
 */
inline fun <reified T : ServiceError> Throwable?.handleError(
    appCtx: Context,
    defaultStringId: Int = 0
): String {
    if (this is ServiceError) {
        return ErrorCode.getUserMessage(appCtx, this, defaultStringId)
    } else if (this is UnknownHostException || this is IOException || this is SocketTimeoutException) {
        return appCtx.getString(R.string.error_no_internet)
    } else {
        return appCtx.getString(R.string.error_message_error_occurred)
    }

}
