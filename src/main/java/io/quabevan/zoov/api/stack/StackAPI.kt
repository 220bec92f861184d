/*
 * Retrofit interface for stack calls; pull posts a StackOperationRequest to one stack and
 * completes without reading a response body.
 */
package io.quabevan.zoov.api.stack

import io.quabevan.zoov.model.stack.StackOperationRequest
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface StackAPI {

    @POST("stacks/{id}/pull")
    fun pull(@Path("id") stackId: String, @Body request: StackOperationRequest): Completable
}
