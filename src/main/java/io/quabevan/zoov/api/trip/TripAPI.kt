/*
 * Retrofit interface for the trip flow: estimate a trip, book from that estimate, set the arrival,
 * rate the trip and cancel the booking. Most calls return RxJava types, so an HTTP error reaches
 * the subscriber as onError. The body-only book is a suspend call returning Response, so its
 * caller must check the HTTP status itself.
 */
package io.quabevan.zoov.api.trip

import io.quabevan.zoov.api.trip.model.request.BookBody
import io.quabevan.zoov.api.trip.model.request.EstimateRequest
import io.quabevan.zoov.api.trip.model.request.RateRequest
import io.quabevan.zoov.api.trip.model.request.SetArrivalRequest
import io.quabevan.zoov.api.trip.model.response.BookResponse
import io.quabevan.zoov.api.trip.model.response.EstimateResponse
import io.quabevan.zoov.api.trip.model.response.RateResponse
import io.quabevan.zoov.api.trip.model.response.SetArrivalResponse
import io.quabevan.zoov.api.trip.model.response.StupidOverrideOfBaseApiResponseForPrePayment
import io.quabevan.zoov.core.api._base.BaseApiResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface TripAPI {

    /**
     * Only this call uses BaseApiResponse; both book calls use their own wrapper type, and the
     * rest decode their response types directly.
     */
    @POST("trips/estimate")
    fun estimate(@Body request: EstimateRequest): Single<BaseApiResponse<EstimateResponse>>

    @POST("trips/{id}/set_arrival")
    fun setArrival(@Path("id") tripId: String, @Body request: SetArrivalRequest): Single<SetArrivalResponse>

    /**
     * Takes an estimate id, so it follows a successful estimate call.
     */
    @POST("trips/estimations/{id}/book")
    fun book(
        @Path("id") estimateId: String,
        @Body body: BookBody
    ): Single<StupidOverrideOfBaseApiResponseForPrePayment<BookResponse>>

    /**
     * Books a pickup straight from its product type and parent id, without an estimate.
     */
    @POST("trips/book")
    suspend fun book(@Body body: BookBody): Response<StupidOverrideOfBaseApiResponseForPrePayment<BookResponse>>

    @POST("trips/{id}/rate")
    fun rate(@Path("id") tripId: String, @Body request: RateRequest): Single<RateResponse>

    /**
     * Keyed by booking id, not trip id, unlike rate and setArrival.
     */
    @POST("trips/bookings/{id}/cancel")
    fun cancel(@Path("id") bookingId: String): Completable
}
