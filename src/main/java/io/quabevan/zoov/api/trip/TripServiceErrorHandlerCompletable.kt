/*
 * Re-emits the mapped error as a failed Completable, for Completable onErrorResumeNext chains.
 */
package io.quabevan.zoov.api.trip

import io.reactivex.Completable
import io.reactivex.CompletableSource

class TripServiceErrorHandlerCompletable : TripServiceErrorHandler<CompletableSource>() {
    override fun onError(error: Throwable): CompletableSource {
        return Completable.error(error)
    }
}
