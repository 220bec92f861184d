/*
 * Wraps the trip endpoints. Estimate, arrival, booking, rating and cancel return Rx types that run
 * on the IO scheduler, report on the main thread and route errors through a trip error handler. A
 * second, suspending book skips Rx and folds the raw Retrofit Response into BookingResponse. All
 * calls share one API proxy.
 */
package io.quabevan.zoov.api.trip

import io.quabevan.zoov.api.trip.model.request.BookBody
import io.quabevan.zoov.api.trip.model.request.EstimateRequest
import io.quabevan.zoov.api.trip.model.request.PickupBooked
import io.quabevan.zoov.api.trip.model.request.RateRequest
import io.quabevan.zoov.api.trip.model.request.SetArrivalRequest
import io.quabevan.zoov.api.trip.model.request.toEstimatePickup
import io.quabevan.zoov.api.trip.model.response.BookResponse
import io.quabevan.zoov.api.trip.model.response.EstimateResponse
import io.quabevan.zoov.api.trip.model.response.RateResponse
import io.quabevan.zoov.api.trip.model.response.SetArrivalResponse
import io.quabevan.zoov.api.trip.model.response.StupidOverrideOfBaseApiResponseForPrePayment
import io.quabevan.zoov.core.api.RetrofitClientFactory
import io.quabevan.zoov.core.api._base.BaseApiResponse
import io.quabevan.zoov.core.model.ServiceError
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.network.model.place.toTripPlace
import io.quabevan.zoov.network.model.recovery.PaymentInfo
import io.quabevan.zoov.network.model.recovery.Pickup
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object TripService {
    private var tripAPI: TripAPI = RetrofitClientFactory.base.create(
        TripAPI::class.java
    )

    /**
     * Each null place, pickup or step list is sent as null without conversion, and steps keep
     * their order: steps [A, B] become [A.toTripPlace(), B.toTripPlace()].
     */
    fun estimate(place: Place?, arrival: Place?, pickup: Pickup? = null, tripId:String? = null, steps:List<Place>?=null): Single<BaseApiResponse<EstimateResponse>> =
        tripAPI.estimate(EstimateRequest(pickup?.toEstimatePickup(),
            place?.toTripPlace(), arrival?.toTripPlace(), steps?.map { it.toTripPlace() }, tripId)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(TripServiceErrorHandlerSingle())

    /**
     * Only the place is converted to a trip place; the pickup is sent as given.
     */
    fun setArrival(tripId: String, place: Place?=null, pickup: Pickup? =null): Single<SetArrivalResponse> =
            tripAPI.setArrival(tripId, SetArrivalRequest(place?.toTripPlace(), pickup))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(TripServiceErrorHandlerSingle())

    /**
     * This Rx booking takes an estimate id, while the suspending overload below books by product
     * type and parent id.
     */
    fun book(estimateId: String, paymentIntentId: String? = null): Single<StupidOverrideOfBaseApiResponseForPrePayment<BookResponse>> =
            tripAPI.book(estimateId, BookBody(paymentIntentId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(TripServiceErrorHandlerSingle())

    fun rate(tripId: String, request: RateRequest): Single<RateResponse> =
        tripAPI.rate(tripId, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(TripServiceErrorHandlerSingle())

    /**
     * Uses the Completable handler because there is no response body to map.
     */
    fun cancel(bookingId: String): Completable =
        tripAPI.cancel(bookingId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(TripServiceErrorHandlerCompletable())

    // Payment info takes precedence over booking data; any exception yields null
    suspend fun book(type : Pickup.ProductType, parentId: String, paymentIntentId: String? = null): BookingResponse? =
        try {
            // Awaits the call directly, so this must run inside a coroutine; a network failure
            // throws and lands in the catch.
            val response = tripAPI.book(BookBody(paymentIntentId, PickupBooked(type, parentId)))
            when {
                // A 2xx reply with an empty body, or with neither payment info nor a BookResponse
                // in data, still becomes Failure(null).
                response.isSuccessful ->
                    response.body()?.paymentInfo?.let {
                        BookingResponse.PaymentInfoError(it)
                    } ?: (response.body()?.data as? BookResponse)?.let {
                        BookingResponse.Success(it)
                    } ?: BookingResponse.Failure(null)
                else ->
                    BookingResponse.Failure(response.errorBody()?.string()?.let {
                        RetrofitClientFactory.gson.fromJson(it, ServiceError.TripServiceError::class.java)
                    })
            }
        } catch (e: Exception) {
                ZoovLog.TRIP.w("Book failed ${e.message}")
                null
        }

    /**
     * Result of the suspending book: the booking data, payment info returned instead of a booking,
     * or a failure with an optional parsed trip error.
     */
    sealed class BookingResponse {
        class Success(val data: BookResponse) : BookingResponse()
        class PaymentInfoError(val paymentInfo : PaymentInfo) : BookingResponse()
        class Failure(val error : ServiceError.TripServiceError?) : BookingResponse()
    }
}
