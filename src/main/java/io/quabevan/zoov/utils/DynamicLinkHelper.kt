/*
 * Resolves a pending Firebase Dynamic Link from an activity's intent and turns it into navigation
 * directions. handleDynamicLinkIfExistent suspends in getDynamicLink until Firebase answers, then
 * handleDeepLink reads the link's query parameters and picks either the estimate screen or the
 * coupon path. The coupon path redeems the code through PaymentService, and on success fetches the
 * user and their discounts in parallel into SharingUserSession before returning onboarding
 * directions. Failures return a system-message dialog, and a missing link or unknown action
 * returns null.
 */
package io.quabevan.zoov.utils

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDirections
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.mapbox.geojson.Point
import io.quabevan.zoov.NavigationMainDirections
import io.quabevan.zoov.R
import io.quabevan.zoov.api.payment.PaymentAPI
import io.quabevan.zoov.api.payment.PaymentService
import io.quabevan.zoov.app.SharingUserSession
import io.quabevan.zoov.core.api.RetrofitClientFactory
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.network.api.user.UserAPI
import io.quabevan.zoov.network.api.user.model.UserResponse
import io.quabevan.zoov.network.model.pricing.Pricing
import io.quabevan.zoov.service.location.Geocoder
import io.reactivex.rxkotlin.subscribeBy
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.HttpException

object DynamicLinkHelper {
    /**
     * Built once, when the object is first used, and shared by every call to fetchDiscountsAsync.
     */
    private val paymentApi = RetrofitClientFactory.base.create(PaymentAPI::class.java)
    private val userApi = RetrofitClientFactory.base.create(UserAPI::class.java)
    /**
     * Bridges the Firebase Task callbacks into one suspend call. A failure is logged and resumed
     * with null, so callers treat it the same as having no link.
     */
    private suspend fun getDynamicLink(activity: Activity): PendingDynamicLinkData? {
        return suspendCancellableCoroutine { continuation ->
            val start = System.nanoTime()

            FirebaseDynamicLinks.getInstance().getDynamicLink(activity.intent)
                .addOnSuccessListener(activity) { pendingDynamicLinkData ->
                    ZoovLog.DEEP_LINK.d("Duration to resolve deep link: ${System.nanoTime() - start}")
                    continuation.resume(pendingDynamicLinkData)
                }
                .addOnFailureListener(activity) { error ->
                    ZoovLog.DEEP_LINK.e("Dynamic Link Error: $error")
                    continuation.resume(null)
                }
        }
    }

    private suspend fun handleDeepLink(data: PendingDynamicLinkData, context: Context): NavDirections? {
        val deepLink = data.link
        ZoovLog.DEEP_LINK.i("Handle new deep link: $deepLink")

        val action = deepLink?.getQueryParameter("action")
        val arrivalAddress = deepLink?.getQueryParameter("arrival_address")
        val arrivalLat = deepLink?.getQueryParameter("arrival_lat")
        val arrivalLng = deepLink?.getQueryParameter("arrival_lng")

        val code = deepLink?.getQueryParameter("code")

        if (action == "estimate" && arrivalLat != null && arrivalLng != null) {
            // fromLngLat takes longitude first, so arrival_lat=48.85&arrival_lng=2.35 gives a
            // point with longitude 2.35 and latitude 48.85.
            val coordinates = Point.fromLngLat(arrivalLng.toDouble(), arrivalLat.toDouble())
            val arrivalPlace = Geocoder.getPlace(context, coordinates)
            return NavigationMainDirections.actionGlobalEstimateFragment(arrivalPlace)
        }

        // The estimate case is checked first. Discount and referral both go to addDiscount with
        // the same code, while any other action or a blank code gives null.
        return if (action == "discount" && !code.isNullOrBlank()) {
            addDiscount(code)
        } else if (action == "referral" && !code.isNullOrBlank()) {
            addDiscount(code)
        } else {
            null
        }
    }

    /**
     * Suspends until the Rx call finishes. Each branch resumes the continuation once with
     * directions, so this function never returns null.
     */
    private suspend fun addDiscount(code: String): NavDirections = suspendCancellableCoroutine { continuation ->
        PaymentService.addCoupon(couponCode = code)
            .subscribeBy(
                onError = { error ->
                    // Any other error is shown as a validity error, so the caller always resumes
                    val errorResponse = error as? HttpException
                    val errorMessage =
                        if (errorResponse?.message?.contains("401") == true )
                            R.string.coupons_error_no_user
                        else
                            R.string.coupons_error_validity

                    continuation.resume(
                        NavigationMainDirections.actionGlobalDialogFragmentSystemMessage(
                            arguments = DialogParameters(
                                title = errorMessage,
                                iconRessource = R.drawable.ic_person_black_24dp,
                                colorRes = R.color.colorSecondaryAlpha30
                            ),
                            badgeIcon = R.drawable.ic_badge_error
                        )
                    )
                },
                onSuccess = {
                    CoroutineScope(Dispatchers.Main).launch {
                        val existingUserId = Session.getUserIdFromToken()!!
                        // Both deferreds are started before either is awaited, so the user and
                        // discount requests run at the same time on the IO dispatcher.
                        val currentUserResultAsync = fetchUserAsync(existingUserId)
                        val existingUserId2 = Session.getUserIdFromToken()!!
                        val discountResultAsync = fetchDiscountsAsync(existingUserId2)

                        // awaitAll keeps argument order, so index 0 holds the user response and
                        // index 1 holds the discounts.
                        awaitAll(currentUserResultAsync, discountResultAsync).let { result ->
                            val currentUser = (result[0] as? UserResponse)?.user
                            val discounts = result[1] as List<Pricing>

                            // The stored user is replaced only when a user came back, whereas the
                            // discounts are always assigned.
                            if (currentUser != null) {
                                SharingUserSession.user = currentUser
                            }

                            SharingUserSession.discounts = discounts

                            continuation.resume(
                                NavigationMainDirections.actionGlobalStartOnBoardingDialogFragment(
                                    hasReferrer = true
                                )
                            )
                        }
                    }
                }
            )
    }

    /**
     * Any exception becomes null, and Retrofit's body() is also null for a non-2xx response, so
     * callers get null on every kind of failure.
     */
    private fun fetchUserAsync(userId: String): Deferred<UserResponse?> {
        return CoroutineScope(Dispatchers.IO).async {
            try {
                userApi.getUserAsync(userId).body()
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Also yields null when the response body has no data.
     */
    private fun fetchDiscountsAsync(userId: String): Deferred<List<Pricing>?> {
        return CoroutineScope(Dispatchers.IO).async {
            try {
                paymentApi.getUserDiscountsAsync(userId).body()?.data
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Public entry point. It returns null when there is no link, when resolution failed, or when
     * the action is not recognised.
     */
    suspend fun handleDynamicLinkIfExistent(activity: FragmentActivity): NavDirections? {
        ZoovLog.DEEP_LINK.d("test 1")
        val dynamicLinkData = getDynamicLink(activity)
        return dynamicLinkData?.let { handleDeepLink(it, activity) }
    }
}
