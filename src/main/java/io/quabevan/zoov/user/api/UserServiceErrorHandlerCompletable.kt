package io.quabevan.zoov.user.api

import io.reactivex.Completable
import io.reactivex.CompletableSource

/**
 * This user service error handler returns a [Completable].
 * You can use this with `onErrorResumeNext()` on a reactive stream.
 */
class UserServiceErrorHandlerCompletable : UserServiceErrorHandler<CompletableSource>() {
    /**
     * Re-emits the normalised error, so subscribers see the parsed service error and not the raw
     * HTTP exception.
     */
    override fun onError(error: Throwable): CompletableSource =
        Completable.error(error)
}
