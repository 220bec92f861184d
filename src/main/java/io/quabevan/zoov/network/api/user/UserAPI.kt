/*
 * Retrofit declarations for one user's resource, with every path rooted at users/{id}. Reads come
 * back as Singles or suspend Responses, and most writes come back as Completables that carry only
 * success or failure. getUser and getUserAsync call the same URL in the two styles. The three
 * favourite-place calls share one path and one payload type and differ only in HTTP method.
 */
package io.quabevan.zoov.network.api.user

import io.quabevan.zoov.network.api.user.model.CustomerResponse
import io.quabevan.zoov.network.api.user.model.UserResponse
import io.quabevan.zoov.network.model.place.FavoritePlacePayload
import io.quabevan.zoov.network.model.user.OptIn
import io.quabevan.zoov.network.model.user.SetEmailRequest
import io.quabevan.zoov.network.model.user.SetPhoneRequest
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * User endpoints; the id path segment is the user id read from the refresh token.
 */
interface UserAPI {

    @GET("users/{id}")
    fun getUser(@Path("id") id: String): Single<UserResponse>

    @GET("users/{id}")
    suspend fun getUserAsync(@Path("id") id: String): Response<UserResponse>

    @GET("users/{id}/customer_info")
    suspend fun getCustomerInfoAsync(@Path("id") id: String): Response<CustomerResponse>

    @PATCH("users/{id}")
    fun patchUser(@Path("id") id: String, @Body body: Map<String, @JvmSuppressWildcards Any>): Completable

    @POST("users/{id}/set_email")
    fun setEmail(@Path("id") id: String, @Body request: SetEmailRequest): Completable

    @POST("users/{id}/set_phone")
    fun setPhone(@Path("id") id: String, @Body request: SetPhoneRequest): Completable

    /**
     * Response<Unit> discards any body; check isSuccessful for the outcome.
     */
    @POST("users/{id}/opt_in")
    suspend fun setOptInfo(@Path("id") id: String, @Body request: OptIn): Response<Unit>

    @DELETE("users/{id}")
    fun deleteUser(@Path("id") id: String): Completable

    @POST("users/{id}/favorite_places")
    fun addFavoritePlace(@Path("id") id: String, @Body favoritePlace: FavoritePlacePayload): Completable

    @PUT("users/{id}/favorite_places")
    fun updateFavoritePlace(@Path("id") id: String, @Body favoritePlace: FavoritePlacePayload): Completable

    @HTTP(method = "DELETE", path = "users/{id}/favorite_places", hasBody = true)
    fun removeFavoritePlace(@Path("id") id: String, @Body favoritePlace: FavoritePlacePayload): Completable

    @POST("users/{id}/firebase")
    fun setFirebaseInformations(@Path("id") id: String, @Body body: Map<String, String>): Completable
}
