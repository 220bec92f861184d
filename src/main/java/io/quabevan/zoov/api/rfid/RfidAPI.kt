/*
 * Retrofit endpoints for a user's RFID tags: opening a pairing session, listing the products, and
 * adding or removing a tag by sending the whole tag.
 */
package io.quabevan.zoov.api.rfid

import io.quabevan.zoov.api.rfid.model.RfidProductsResponse
import io.quabevan.zoov.api.rfid.model.RfidSessionRequest
import io.quabevan.zoov.network.model.user.User
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path

interface RfidAPI {

    /**
     * Opens a pairing session: the next tag read on the bike arrives on the socket (rfid_tag).
     */
    @POST("users/{id}/rfid_session")
    fun postSession(@Path("id") userId: String, @Body request: RfidSessionRequest): Single<RfidSessionRequest>

    @GET("rfid/products")
    fun getProducts(): Single<RfidProductsResponse>

    /**
     * Posts the whole tag object; the Completable reads no reply body.
     */
    @POST("users/{id}/rfid_tags")
    fun addProduct(@Path("id") userId: String, @Body rfidTag: User.RfidTag): Completable

    @HTTP(method = "DELETE", path = "users/{id}/rfid_tags", hasBody = true)
    fun deleteProduct(@Path("id") userId: String, @Body rfidTag: User.RfidTag): Completable
}
