/*
 * Wraps BikeAPI so callers get RxJava streams that run the request on the IO scheduler and deliver
 * results on the Android main thread. The Retrofit proxy is created once, when the object is first
 * accessed. That first access needs ZoovBLE.url to be set already.
 */
package io.quabevan.zoovble.service.api.bike

import io.quabevan.zoovble.service.api.RetrofitClientFactory
import io.quabevan.zoovble.service.api.bike.model.BikeInfo
import io.quabevan.zoovble.service.api.bike.model.FirmwareResponse
import io.quabevan.zoovble.service.api.bike.model.GetCurrentCryptBleKeyRequest
import io.quabevan.zoovble.service.api.bike.model.GetCurrentCryptBleKeyResponse
import io.quabevan.zoovble.service.api.bike.model.UpdateLocationRequest
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object BikeRepository {

    /**
     * Uses a client with body logging and the default auth=true, so 401 responses reach the token
     * authenticator.
     */
    private var bikeAPI: BikeAPI = RetrofitClientFactory.getBaseRetrofit(true)
        .create(BikeAPI::class.java)

    fun getCurrentCryptBleKey(
            serialNumber: Int,
            iv: String
    ): Single<GetCurrentCryptBleKeyResponse> {
        // Unlike the other methods here, this one sends the request once, with no retry.
        return bikeAPI.getCurrentCryptBleKey(serialNumber, GetCurrentCryptBleKeyRequest(iv))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getFirmware(bikeSerialNumber: Int): Single<FirmwareResponse> {
        // retry(2) resubscribes after an error up to twice, so one failing call can send up to
        // three HTTP requests. The error reaches the subscriber only after the third failure.
        return bikeAPI.getFirmwareUpdate(bikeSerialNumber)
                .retry(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A subscriber receives completion or the error on the main thread, whichever thread it
     * subscribed from.
     */
    fun setBikeInfo(bikeSerialNumber: Int, bikeInfo: BikeInfo): Completable {
        return bikeAPI.setBikeInfo(bikeSerialNumber, bikeInfo)
                .retry(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The location body is re-sent on each retry.
     */
    fun setLocation(bikeSerialNumber: Int, location: UpdateLocationRequest): Completable {
        return bikeAPI.setLocation(bikeSerialNumber, location)
                .retry(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
