/*
 * Payment-method calls on a user's customer record. Every call answers with the whole
 * CustomerResponse, so a change can be followed by reading the updated state from the same reply.
 */
package io.quabevan.zoov.payment.api

import io.quabevan.zoov.payment.api.model.CreatePaymentMethodRequest
import io.quabevan.zoov.payment.api.model.CustomerResponse
import io.quabevan.zoov.payment.api.model.PaymentMethodIdRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The payment-method calls of api.payment.PaymentAPI, typed with this package's models.
 */
interface PaymentAPI {

    @POST("users/{id}/payment_method")
    fun createPaymentMethod(
        @Path("id") id: String,
        @Body request: CreatePaymentMethodRequest
    ): Single<CustomerResponse>

    /**
     * Takes the chosen method's id in the body rather than in the path.
     */
    @POST("users/{id}/set_default_payment_method")
    fun setDefaultPaymentMethod(
        @Path("id") id: String,
        @Body request: PaymentMethodIdRequest
    ): Single<CustomerResponse>

    @GET("users/{id}/customer_info")
    fun getCustomerInfo(@Path("id") id: String): Single<CustomerResponse>

    /**
     * Both ids go in the path; this DELETE sends no body.
     */
    @DELETE("users/{id}/payment_method/{payment_method_id}")
    fun deletePaymentMethod(
        @Path("id") id: String,
        @Path("payment_method_id") paymentMethodId: String
    ): Single<CustomerResponse>
}
