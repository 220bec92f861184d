/*
 * Lets a Single emit the converted error again, for use with onErrorResumeNext.
 */
package io.quabevan.zoov.payment.api.model

import io.reactivex.Single
import io.reactivex.SingleSource

class UserServiceErrorHandlerSingle<T> : UserServiceErrorHandler<SingleSource<out T>>() {

    override fun onError(error: Throwable): SingleSource<out T> = Single.error(error)
}
