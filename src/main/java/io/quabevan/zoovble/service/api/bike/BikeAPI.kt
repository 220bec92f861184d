/*
 * Declares the Retrofit endpoints for one bike, each addressed by its serial number in the URL
 * path. Calls return RxJava2 types, which RetrofitClientFactory's RxJava2 call adapter supports.
 */
package io.quabevan.zoovble.service.api.bike

import io.quabevan.zoovble.service.api.bike.model.BikeInfo
import io.quabevan.zoovble.service.api.bike.model.FirmwareResponse
import io.quabevan.zoovble.service.api.bike.model.GetCurrentCryptBleKeyRequest
import io.quabevan.zoovble.service.api.bike.model.GetCurrentCryptBleKeyResponse
import io.quabevan.zoovble.service.api.bike.model.UpdateLocationRequest
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface BikeAPI {

    /**
     * The serial number replaces {serial_number}, so serial 42 requests bikes/42/firmware.
     */
    @GET("bikes/{serial_number}/firmware")
    fun getFirmwareUpdate(
            @Path("serial_number") serialNumber: Int
    ): Single<FirmwareResponse>

    /**
     * A Completable signals success on a 2xx response and ignores any response body.
     */
    @POST("bikes/{serial_number}/set_location")
    fun setLocation(
            @Path("serial_number") serialNumber: Int,
            @Body request: UpdateLocationRequest
    ): Completable

    @POST("bikes/{serial_number}/set_bike_info")
    fun setBikeInfo(
            @Path("serial_number") serialNumber: Int,
            @Body request: BikeInfo
    ): Completable

    /**
     * The request body carries an iv and the response holds the key data.
     */
    @POST("bikes/{serial_number}/get_current_crypt_ble_key")
    fun getCurrentCryptBleKey(
            @Path("serial_number") serialNumber: Int,
            @Body request: GetCurrentCryptBleKeyRequest
    ): Single<GetCurrentCryptBleKeyResponse>
}
