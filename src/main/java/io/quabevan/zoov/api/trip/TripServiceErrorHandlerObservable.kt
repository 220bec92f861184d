/*
 * Same mapping for Observable chains, returning a failed Observable of the mapped error.
 */
package io.quabevan.zoov.api.trip

import io.reactivex.Observable
import io.reactivex.ObservableSource

class TripServiceErrorHandlerObservable<T> : TripServiceErrorHandler<ObservableSource<out T>>() {
    override fun onError(error: Throwable): ObservableSource<out T> {
        return Observable.error(error)
    }
}
