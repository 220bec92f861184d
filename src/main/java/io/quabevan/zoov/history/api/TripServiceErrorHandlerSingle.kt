/*
 * Wraps the converted error in Single.error, so onErrorResumeNext re-emits it as a failure instead
 * of recovering.
 */
package io.quabevan.zoov.history.api

import io.reactivex.Single
import io.reactivex.SingleSource

class TripServiceErrorHandlerSingle<T> : TripServiceErrorHandler<SingleSource<out T>>() {
    override fun onError(throwable: Throwable): SingleSource<out T> {
        return Single.error(throwable)
    }

}
