/*
 * Wraps the RFID endpoints as RxJava streams that run each request on the IO scheduler and deliver
 * results on the Android main thread. A single API proxy, built when the object is first used,
 * serves every call.
 */
package io.quabevan.zoov.api.rfid

import io.quabevan.zoov.api.rfid.model.RfidProductsResponse
import io.quabevan.zoov.api.rfid.model.RfidSessionRequest
import io.quabevan.zoov.payment.api.model.UserServiceErrorHandlerSingle
import io.quabevan.zoov.core.api.RetrofitClientFactory
import io.quabevan.zoov.network.model.user.User
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RfidService {
    private val rfidAPI: RfidAPI =
        RetrofitClientFactory.base.create(RfidAPI::class.java)

    /**
     * The product id and value are wrapped in RfidSessionRequest, and errors go through
     * UserServiceErrorHandlerSingle; the other three calls here pass errors through unmapped.
     */
    fun postSession(userID: String, rfidProductId : String, value: Int): Single<RfidSessionRequest> =
        rfidAPI.postSession(userID, RfidSessionRequest(rfidProductId, value),
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(UserServiceErrorHandlerSingle())

    fun getProducts(): Single<RfidProductsResponse> =
            rfidAPI.getProducts()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * Completes without a value, so callers learn only success or the error.
     */
    fun addProduct(userId: String, rfidTag: User.RfidTag): Completable =
            rfidAPI.addProduct(userId, rfidTag)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    fun deleteProduct(userId: String, rfidTag: User.RfidTag): Completable =
            rfidAPI.deleteProduct(userId, rfidTag)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
}
