/*
 * Adapts trip service errors for Single streams by re-emitting each failure as a failed Single.
 */
package io.quabevan.zoov.api.trip

import io.reactivex.Single
import io.reactivex.SingleSource

class TripServiceErrorHandlerSingle<T: Any>: TripServiceErrorHandler<SingleSource<out T>>() {
  override fun onError(error: Throwable): SingleSource<out T> {
    return Single.error(error)
  }
}
