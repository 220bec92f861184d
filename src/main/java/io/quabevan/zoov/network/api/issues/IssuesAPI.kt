/*
 * Posts an issue and returns the server's copy of it as a Single.
 */
package io.quabevan.zoov.network.api.issues

import io.quabevan.zoov.network.api.issues.model.Issue
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface IssuesAPI {

    @POST("issues")
    fun postIssue(@Body issue: Issue): Single<Issue>
}
