/*
 * Retrofit declarations for sign-in, token refresh and privileges in several call styles: RxJava
 * Singles, a Call, a coroutine Deferred and a suspend function. Login and register each take two
 * requests: the first answers only with an OkResponse, and its verify counterpart returns the
 * TokenResponse.
 */
package io.quabevan.zoov.network.api.auth

import io.quabevan.zoov.core.api._base.BaseApiResponse
import io.quabevan.zoov.core.api._base.OkResponse
import io.quabevan.zoov.core.api.refresh.model.RefreshTokenRequest
import io.quabevan.zoov.network.api.auth.model.TokenResponse
import io.quabevan.zoov.network.model.user.Privilege
import io.reactivex.Single
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Sign-in by one-time code, token refresh and the signed-in user's privileges.
 */
interface AuthAPI {

    @POST("auth/login")
    fun login(@Body body: Map<String, @JvmSuppressWildcards Any>): Single<OkResponse>

    @POST("auth/register")
    fun register(@Body body: Map<String, @JvmSuppressWildcards Any>): Single<OkResponse>

    @POST("auth/login/verify")
    fun verifyLogin(@Body body: Map<String, @JvmSuppressWildcards Any>): Single<TokenResponse>

    @POST("auth/register/verify")
    fun verifyRegister(@Body body: Map<String, @JvmSuppressWildcards Any>): Single<TokenResponse>

    /**
     * Shares its path with refreshTokenAsync; a Call can be run with execute on the current
     * thread.
     */
    @POST("auth/refresh_token")
    fun refreshTokenSync(@Body body: RefreshTokenRequest): Call<TokenResponse>

    @POST("auth/refresh_token")
    fun refreshTokenAsync(@Body body: Map<String, @JvmSuppressWildcards Any>): Deferred<TokenResponse>

    @GET("auth/privileges")
    suspend fun getPrivilegesAsync(): Response<BaseApiResponse<List<Privilege>>>
}
