/*
 * Wraps the Retrofit payment API as RxJava Singles that add, delete or set the default payment
 * method and fetch customer info. Each call runs on the io scheduler and delivers its result on
 * the Android main thread. Only the create and delete calls pass failures through
 * UserServiceErrorHandlerSingle, which turns HTTP error bodies into parsed service errors.
 */
package io.quabevan.zoov.payment.api

import io.quabevan.zoov.core.api.RetrofitClientFactory
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.payment.api.model.CreatePaymentMethodRequest
import io.quabevan.zoov.payment.api.model.CustomerResponse
import io.quabevan.zoov.payment.api.model.PaymentMethodIdRequest
import io.quabevan.zoov.payment.api.model.UserServiceErrorHandlerSingle
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object PaymentService {

    /**
     * Built once, when the object is first accessed, from the shared base Retrofit client.
     */
    private val paymentAPI: PaymentAPI = RetrofitClientFactory.base
            .create(PaymentAPI::class.java)

    /**
     * The user id comes from the caller here, while the other methods read it from Session.
     */
    fun createPaymentMethod(paymentMethodId: String, isDefault: Boolean,
                            userId: String): Single<CustomerResponse> {

        val request = CreatePaymentMethodRequest(paymentMethodId = paymentMethodId, isDefault = isDefault)
        return paymentAPI.createPaymentMethod(userId, request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(UserServiceErrorHandlerSingle<CustomerResponse>())
    }

    fun deletePaymentMethod(paymentMethodId: String): Single<CustomerResponse> {
        // The !! throws at call time, before any request is made, when Session has no user id; the
        // methods below do the same.
        return paymentAPI.deletePaymentMethod(Session.getUserIdFromToken()!!, paymentMethodId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(
                        UserServiceErrorHandlerSingle<CustomerResponse>())
    }

    fun getCustomerInfo(): Single<CustomerResponse> {
        // With no onErrorResumeNext, HTTP failures reach the subscriber as the raw exceptions.
        return paymentAPI.getCustomerInfo(Session.getUserIdFromToken()!!).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun setDefaultPaymentMethod(paymentMethodId: String): Single<CustomerResponse> {

        val request = PaymentMethodIdRequest(paymentMethodId = paymentMethodId)
        return paymentAPI.setDefaultPaymentMethod(Session.getUserIdFromToken()!!, request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
