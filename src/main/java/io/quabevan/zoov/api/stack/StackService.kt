/*
 * Issues a stack pull as a Completable, on the IO scheduler, with results on the main thread.
 */
package io.quabevan.zoov.api.stack

import io.quabevan.zoov.core.api.RetrofitClientFactory
import io.quabevan.zoov.model.stack.StackOperationRequest
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object StackService {
    private val stackAPI: StackAPI = RetrofitClientFactory.base.create(StackAPI::class.java)

    /**
     * User id and value go into StackOperationRequest; errors are not mapped.
     */
    fun pullBike(userId: String, stackId: String, value: Int): Completable =
        stackAPI.pull(stackId, StackOperationRequest(userId, value))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
