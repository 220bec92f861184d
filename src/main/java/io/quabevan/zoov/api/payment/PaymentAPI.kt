/*
 * Declares the Retrofit endpoints for discounts, wallet deposits, saved payment methods, customer
 * info and provider accounts. Most calls return an RxJava Single that emits once per request. The
 * user-discount lookup is a coroutine suspend function instead. PaymentService builds its
 * implementation from this interface and adds threading, session caching and error handling to
 * each Single.
 */
package io.quabevan.zoov.api.payment

import io.quabevan.zoov.payment.api.model.CreatePaymentMethodRequest
import io.quabevan.zoov.api.payment.model.CustomerResponse
import io.quabevan.zoov.api.payment.model.DepositRequest
import io.quabevan.zoov.api.payment.model.DepositResponse
import io.quabevan.zoov.payment.api.model.PaymentMethodIdRequest
import io.quabevan.zoov.api.payment.model.ProviderAccount
import io.quabevan.zoov.api.trip.model.response.StupidOverrideOfBaseApiResponseForPrePayment
import io.quabevan.zoov.api.user.model.AddCouponRequest
import io.quabevan.zoov.api.user.model.AddPassRequest
import io.quabevan.zoov.api.user.model.AddSubscriptionRequest
import io.quabevan.zoov.core.api._base.BaseApiResponse
import io.quabevan.zoov.model.trip.PricingResponse
import io.quabevan.zoov.network.model.pricing.Pricing
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentAPI {

    @POST("payments/discounts")
    fun addCoupon(@Body request: AddCouponRequest): Single<Pricing>

    /**
     * This purchase endpoint and addPass wrap the Pricing in the pre-payment response type, unlike
     * addCoupon, which returns a bare Pricing.
     */
    @POST("payments/discounts/subscriptions")
    fun addSubscription(
        @Body request: AddSubscriptionRequest
    ): Single<StupidOverrideOfBaseApiResponseForPrePayment<Pricing>>

    @POST("payments/discounts/pass")
    fun addPass(@Body request: AddPassRequest): Single<StupidOverrideOfBaseApiResponseForPrePayment<Pricing>>

    @POST("payments/wallet/deposit")
    fun deposeMoney(@Body request: DepositRequest): Single<DepositResponse>

    /**
     * The id path segment is the user id; PaymentService passes the caller's userId here rather
     * than reading it from the session.
     */
    @POST("users/{id}/payment_method")
    fun createPaymentMethod(
        @Path("id") id: String,
        @Body request: CreatePaymentMethodRequest
    ): Single<CustomerResponse>

    @POST("users/{id}/set_default_payment_method")
    fun setDefaultPaymentMethod(
        @Path("id") id: String,
        @Body request: PaymentMethodIdRequest
    ): Single<CustomerResponse>

    @GET("users/{id}/customer_info")
    fun getCustomerInfo(@Path("id") id: String): Single<CustomerResponse>

    @GET("payments/provider_accounts/user/{id}")
    fun getProviderAccount(@Path("id") id: String): Single<ProviderAccount>

    /**
     * Because the return type is Response, HTTP error statuses arrive as a Response and are not
     * thrown, while network failures still throw. Callers must check isSuccessful before reading
     * the body.
     */
    @GET("payments/discounts/user/{id}")
    suspend fun getUserDiscountsAsync(@Path("id") id: String): Response<BaseApiResponse<List<Pricing>>>

    /**
     * The default query value is the Kotlin list string of the five kinds' values, so it is sent
     * in brackets with comma-space separators. For example, values a and b become "[a, b]". Pass a
     * string to override it.
     */
    @GET("payments/pricings/available")
    fun getAvailableSubscriptions(
        @Query("types") types: String =
            listOf(
                Pricing.Kind.DEFAULT,
                Pricing.Kind.USER_SUBSCRIPTION,
                Pricing.Kind.LEASING_SUBSCRIPTION,
                Pricing.Kind.PASS,
                Pricing.Kind.PRICED_DISCOUNT
            )
                .map { it.value }
                .toString()
    ): Single<PricingResponse>

    /**
     * Both the user id and the payment method id are required path segments.
     */
    @DELETE("users/{id}/payment_method/{payment_method_id}")
    fun deletePaymentMethod(
        @Path("id") id: String,
        @Path("payment_method_id") paymentMethodId: String
    ): Single<CustomerResponse>
}
