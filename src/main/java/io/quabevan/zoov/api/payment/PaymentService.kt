/*
 * Wraps each PaymentAPI call so the request runs on the RxJava IO scheduler and its result arrives
 * on the Android main thread, then keeps SharingUserSession in step with what the server returns.
 * Customer responses replace the cached customer, and pricings that are bought or redeemed are
 * appended to the cached discount list. Most methods read the user id from
 * Session.getUserIdFromToken() at call time, so they need a signed-in session. Some chains pass
 * errors through shared error-handler Singles, and the rest hand them straight to the subscriber.
 */
package io.quabevan.zoov.api.payment

import io.quabevan.zoov.payment.api.model.CreatePaymentMethodRequest
import io.quabevan.zoov.api.payment.model.CustomerResponse
import io.quabevan.zoov.api.payment.model.DepositRequest
import io.quabevan.zoov.api.payment.model.DepositResponse
import io.quabevan.zoov.payment.api.model.PaymentMethodIdRequest
import io.quabevan.zoov.api.payment.model.ProviderAccount
import io.quabevan.zoov.api.trip.TripServiceErrorHandlerSingle
import io.quabevan.zoov.api.trip.model.response.StupidOverrideOfBaseApiResponseForPrePayment
import io.quabevan.zoov.payment.api.model.UserServiceErrorHandlerSingle
import io.quabevan.zoov.api.user.model.AddCouponRequest
import io.quabevan.zoov.api.user.model.AddPassRequest
import io.quabevan.zoov.api.user.model.AddSubscriptionRequest
import io.quabevan.zoov.app.SharingUserSession
import io.quabevan.zoov.core.api.RetrofitClientFactory
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.model.trip.PricingResponse
import io.quabevan.zoov.network.model.pricing.Pricing
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object PaymentService {

    @JvmField
    val paymentApi: PaymentAPI =
        RetrofitClientFactory.base.create(PaymentAPI::class.java)

    /**
     * The user id is read with !! while the request is being built. With no id in the session, the
     * call throws NullPointerException at once instead of returning a failing Single, and the same
     * applies to every method here that reads the token.
     */
    fun addCoupon(couponCode: String): Single<Pricing> {
        return paymentApi.addCoupon(
            AddCouponRequest(
                couponCode,
                Session.getUserIdFromToken()!!,
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { pricing ->
                addDiscount(pricing)
            }
    }

    /**
     * paymentMethodId and couponCode default to null and are then sent as null fields in the
     * request.
     */
    fun addPass(
        pricingId: String,
        paymentMethodId: String? = null,
        couponCode: String? = null
    ): Single<StupidOverrideOfBaseApiResponseForPrePayment<Pricing>> {
        // doOnSuccess runs after observeOn, so the cache update happens on the main thread. It
        // also comes before onErrorResumeNext, so only a real success adds the discount, and an
        // exception thrown inside it reaches the error handler.
        return paymentApi.addPass(
            AddPassRequest(
                pricingId,
                couponCode,
                Session.getUserIdFromToken()!!,
                paymentMethodId
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { payment ->
                addPaymentDiscount(payment)
            }
            .onErrorResumeNext(UserServiceErrorHandlerSingle())
    }

    /**
     * Unlike addPass, the request carries no payment method id.
     */
    fun addSubscription(
        pricingId: String,
        couponCode: String? = null
    ): Single<StupidOverrideOfBaseApiResponseForPrePayment<Pricing>> {
        return paymentApi.addSubscription(
            AddSubscriptionRequest(
                pricingId,
                Session.getUserIdFromToken()!!,
                couponCode
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { payment ->
                addPaymentDiscount(payment)
            }
            .onErrorResumeNext(UserServiceErrorHandlerSingle())
    }

    /**
     * The user id comes from the caller, so this method does not touch the session token.
     */
    fun createPaymentMethod(
        paymentMethodId: String,
        setDefault: Boolean,
        userId: String
    ): Single<CustomerResponse> {
        return paymentApi.createPaymentMethod(
            userId,
            CreatePaymentMethodRequest(
                paymentMethodId,
                setDefault
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { response ->
                saveCustomer(response)
            }
            .onErrorResumeNext(UserServiceErrorHandlerSingle())
    }

    /**
     * After a deletion, the customer returned by the server replaces the cached one.
     */
    fun deletePaymentMethod(
        paymentMethodId: String,
    ): Single<CustomerResponse> {
        return paymentApi.deletePaymentMethod(
            Session.getUserIdFromToken()!!,
            paymentMethodId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { response ->
                saveCustomer(response)
            }
            .onErrorResumeNext(UserServiceErrorHandlerSingle())
    }

    /**
     * The amount is sent unchecked. There is no cache update and no error handler, so failures
     * reach the subscriber unchanged.
     */
    fun deposeMoney(
        amount: Int
    ): Single<DepositResponse> {
        return paymentApi.deposeMoney(
            DepositRequest(
                amount,
                Session.getUserIdFromToken()!!
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * This relies on the interface's default types query. Errors go through the trip error handler
     * rather than the user one.
     */
    fun getAvailableSubscriptions(): Single<PricingResponse> {
        return paymentApi.getAvailableSubscriptions()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(TripServiceErrorHandlerSingle())
    }

    /**
     * This refreshes the cached customer. Errors are not remapped.
     */
    fun getCustomerInfo(): Single<CustomerResponse> {
        return paymentApi.getCustomerInfo(Session.getUserIdFromToken()!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { response ->
                saveCustomer(response)
            }
    }

    /**
     * Nothing is cached from this response.
     */
    fun getProviderAccount(): Single<ProviderAccount> {
        return paymentApi.getProviderAccount(Session.getUserIdFromToken()!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun saveCustomer(response: CustomerResponse) {
        SharingUserSession.apply {
            // A response without a customer leaves the previous cached customer in place, so it
            // never clears the cache.
            if (response.customer != null) {
                customer = response.customer
            }
        }
    }

    fun addPaymentDiscount(payment: StupidOverrideOfBaseApiResponseForPrePayment<Pricing>) {
        SharingUserSession.let { sharingUserSession ->
            if (payment.data != null) {
                // Builds a new list from the cached one, treating null as empty, adds the new
                // pricing and assigns the result back, so the cached list is replaced rather than
                // changed in place. A null cache becomes a one-item list. There is no duplicate
                // check, so repeating a purchase appends the pricing again.
                sharingUserSession.discounts =
                    sharingUserSession.discounts.orEmpty().toMutableList().also {
                        it.add(payment.data)
                    }
            }
        }
    }

    /**
     * This follows the same append rule as addPaymentDiscount but takes a bare Pricing from
     * addCoupon. A null pricing leaves the list unchanged.
     */
    fun addDiscount(pricing: Pricing?) {
        SharingUserSession.let { session ->
            if (pricing != null) {
                session.discounts =
                    session.discounts.orEmpty()
                        .toMutableList()
                        .also {
                            it.add(pricing)
                        }
            }
        }
    }

    /**
     * The cached customer is refreshed on success. There is no error handler, so failures reach
     * the subscriber as thrown.
     */
    fun setDefaultPaymentMethod(paymentMethodId: String): Single<CustomerResponse> {
        return paymentApi.setDefaultPaymentMethod(
            Session.getUserIdFromToken()!!,
            PaymentMethodIdRequest(paymentMethodId)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { response ->
                saveCustomer(response)
            }
    }
}
