package io.quabevan.zoov.viewmodel

import io.quabevan.zoov.core.utils.log.ZoovLog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine exception handler that logs the failure to the trip log and rethrows it.
 */
internal class TripExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Logged first so the trip log records the error even though the rethrow may end the
        // thread.
        ZoovLog.TRIP.e(exception)
        // Rethrowing from the handler means the failure is still propagated after logging.
        throw exception
    }
}
