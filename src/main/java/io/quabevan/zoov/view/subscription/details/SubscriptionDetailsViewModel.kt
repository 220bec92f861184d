/*
 * Runs the subscription-details screen: it starts a pass or subscription purchase, reports each
 * outcome through one state LiveData, and after a purchase that needs no payment authorisation it
 * reloads the customer and discounts into SharingUserSession. A support-report path collects
 * images, tags and a pricing into a ReportForm, sends it as a ticket and, on success, goes on into
 * the same purchase call. AuthRequired hands a payment secret to the screen, and
 * onPaymentConfirmed repeats the purchase with a chosen payment method. First name and email are
 * kept in the SavedStateHandle and are used when a rejected ticket is retried.
 */
package io.quabevan.zoov.view.subscription.details

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import io.quabevan.zoov.R
import io.quabevan.zoov.api.payment.PaymentAPI
import io.quabevan.zoov.api.payment.PaymentService
import io.quabevan.zoov.app.SharingUserSession
import io.quabevan.zoov.core.api.RetrofitClientFactory
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.core.utils.safeStartActivity
import io.quabevan.zoov.model.support.ReportForm
import io.quabevan.zoov.network.api.user.UserAPI
import io.quabevan.zoov.network.model.pricing.Pricing
import io.quabevan.zoov.network.model.pricing.anyMidTermSubscription
import io.quabevan.zoov.network.model.user.User
import io.quabevan.zoov.service.report.ZendeskRequestFactory
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import pl.aprilapps.easyphotopicker.MediaFile
import zendesk.core.AnonymousIdentity
import zendesk.core.Identity
import zendesk.core.Zendesk
import zendesk.support.Request
import zendesk.support.RequestProvider
import zendesk.support.Support
import zendesk.support.UploadProvider

class SubscriptionDetailsViewModel(private val state: SavedStateHandle) : ViewModel() {

    companion object {}

    /**
     * Loader covers any running call, AuthRequired carries the secret from a purchase response's
     * paymentInfo, Confirmed follows the session reload after a purchase, and ErrorMessage wraps
     * either a purchase failure or a report failure message.
     */
    sealed class State {
        object Normal : State()
        object Loader : State()
        class AuthRequired(val secret: String) : State()
        object Confirmed : State()
        class ErrorMessage(val throwable: Throwable) : State()
    }

    private val sharingUserSession = SharingUserSession
    private val stateLiveData: Lazy<MutableLiveData<State>> = lazy { MutableLiveData<State>() }
    private val stateData by stateLiveData
    private val customerLiveData: Lazy<MutableLiveData<User.Customer?>> =
        lazy { MutableLiveData<User.Customer?>() }
    private val customerData by customerLiveData

    /**
     * Reading both delegates forces their lazy creation, and the screen then starts in Normal with
     * whatever customer the session holds, which may be null.
     */
    init {
        stateData
        customerData
        customerData.value = sharingUserSession.customer
        stateData.value = State.Normal
    }

    /**
     * Re-reads the session customer so that changes made while the screen was paused reach
     * liveDataContent.
     */
    fun onResume() {
        customerData.value = SharingUserSession.customer
    }

    private val editModeLiveData: Lazy<MutableLiveData<Boolean>> =
        lazy { MutableLiveData<Boolean>() }
    private val editModeData by editModeLiveData

    /**
     * Each change below builds a new copy with new lists, so a form already passed to
     * sendZendeskRequest is not altered by later edits.
     */
    var form = ReportForm()

    val firstName: MutableLiveData<String> = state.getLiveData("firstname")
    val email: MutableLiveData<String> = state.getLiveData("email")

    /**
     * Appends the File of each picked MediaFile, so repeated picks add to the images rather than
     * replace them.
     */
    fun addImages(imageFiles: Array<MediaFile>) {
        form = form.copy(images = form.images.toMutableList().also { list ->
            list.addAll(imageFiles.map { media ->
                media.file
            })
        })
    }

    /**
     * Duplicates are kept: tags ["a"] followed by updateTags("a") gives ["a", "a"].
     */
    fun updateTags(tag: String) {
        form = form.copy(tags = form.tags.toMutableList().also { list ->
            list.add(tag)
        })
    }

    fun updatePricing(pricing: Pricing) {
        form = form.copy(pricing = pricing)
    }
    /**
     * postValue allows calls from any thread and updates the LiveData later, while the handle keys
     * are written as well so the values survive process recreation.
     */
    fun changeFirstNameEmail(firstNameValue: String?, emailValue: String?) {

        firstName.postValue(firstNameValue)
        email.postValue(emailValue)

        state.set("email", emailValue)
        state.set("firstname", firstNameValue)
    }

    /**
     * A response with paymentInfo needs extra authorisation and becomes AuthRequired; any other
     * success reloads session data and ends in Confirmed.
     */
    fun clickSubscribe(
        subscriptionId: String,
        kind: Pricing.Kind,
        paymentMethod: String?,
        couponCode: String? = null,
    ) {
        stateData.value = State.Loader
        // Only a PASS purchase sends paymentMethod, and every other kind ignores it.
        when (kind) {
            Pricing.Kind.PASS -> {
                PaymentService.addPass(subscriptionId, paymentMethod, couponCode)
            }

            else -> {
                PaymentService.addSubscription(subscriptionId, couponCode)
            }
        }.subscribeBy(onError = {
            stateData.value = State.ErrorMessage(it)
        }, onSuccess = {
            if (it.paymentInfo != null) {
                stateData.value = State.AuthRequired(it.paymentInfo.secret)
            } else {
                onSuccess()
            }
        })
    }

    /**
     * Repeats the whole purchase call, so the state goes back through Loader.
     */
    fun onPaymentConfirmed(
        subscription: String,
        kind: Pricing.Kind,
        selectedPaymentMethod: String,
        couponCode: String?
    ) {
        clickSubscribe(subscription, kind, selectedPaymentMethod, couponCode)
    }

    fun onSuccess() {
        // The !! throws if no user id can be read from the session token.
        loadSubscriptionData(Session.getUserIdFromToken()!!)
    }

    private fun getLocalizedString(context: Context, resId: Int): String = context.getString(resId)

    /**
     * onLoader and onError post their values so they work from background callbacks, while
     * onNormal sets the value directly and must run on the main thread.
     */
    fun onLoader() {
        stateData.postValue(State.Loader)
    }

    fun onNormal() {
        stateData.value = State.Normal
    }

    fun onError(error: String?) {
        stateData.postValue(State.ErrorMessage(Exception(error)))
    }

    private val paymentApi: PaymentAPI = RetrofitClientFactory.base.create(PaymentAPI::class.java)
    private val userApi: UserAPI = RetrofitClientFactory.base.create(UserAPI::class.java)

    // Failures yield null instead of propagating
    private fun fetchCustomerAsync(userId: String): Deferred<User.Customer?> =
        viewModelScope.async(Dispatchers.IO) {
            try {
                // A response with a null body, as for an HTTP error status, also gives null.
                userApi.getCustomerInfoAsync(userId).body()?.customer
            } catch (e: Exception) {
                null
            }
        }

    // Failures yield null instead of propagating
    private fun fetchDiscountsAsync(userId: String): Deferred<List<Pricing>?> =
        viewModelScope.async(Dispatchers.IO) {
            try {
                paymentApi.getUserDiscountsAsync(userId).body()?.data
            } catch (e: Exception) {
                null
            }
        }

    private fun loadSubscriptionData(userId: String) = viewModelScope.launch {
        // Both fetches are started before either is awaited, so they run in parallel; awaitAll
        // keeps argument order and types the list by the common supertype, which is why the second
        // entry needs a cast.
        val results = awaitAll(fetchCustomerAsync(userId), fetchDiscountsAsync(userId))
        val customer = results[0]
        @Suppress("UNCHECKED_CAST")
        val discounts = results[1] as List<Pricing>?

        if (customer is User.Customer) {
            // A failed customer fetch keeps the previous session customer.
            sharingUserSession.customer = customer
        }

        discounts?.let { discounts ->
            sharingUserSession.user?.discount = discounts
        }

        // A failed discount fetch leaves user.discount unchanged but still sets this flag to
        // false.
        sharingUserSession.userSubscribedToMidTerm =
            discounts?.anyMidTermSubscription == true

        // Confirmed is set even when both fetches returned null.
        stateData.value = State.Confirmed
    }

    fun sendReport(
        subscriptionId: String,
        kind: Pricing.Kind,
        paymentMethod: String?,
        context: Context
    ) {
        // If either provider is missing, the error state replaces the loader at once; otherwise
        // the ticket is always of type PROOF and uses the current form.
        stateData.value = State.Loader
        val requestProvider = Support.INSTANCE.provider()?.requestProvider()
        val uploadProvider = Support.INSTANCE.provider()?.uploadProvider()
        if (requestProvider != null && uploadProvider != null) {
            sendZendeskRequest(
                subscriptionId,
                paymentMethod,
                kind,
                context,
                requestProvider,
                uploadProvider,
                form,
                ZendeskRequestFactory.Type.PROOF
            )
        } else {
            ZoovLog.SUPPORT.e("Zendesk providers are empty, unable send tickets")
            onError(getLocalizedString(context, R.string.error_report_issue_send))
        }
    }

    private fun sendZendeskRequest(
        subscriptionId: String,
        paymentMethod: String?,
        kind: Pricing.Kind,
        context: Context,
        requestProvider: RequestProvider,
        uploadProvider: UploadProvider,
        form: ReportForm,
        type: ZendeskRequestFactory.Type,
        canRetryRequest: Boolean = true
    ) {
        // GlobalScope is not cancelled when the ViewModel is cleared, so uploads and the ticket
        // continue after the screen goes away.
        @Suppress("DeferredResultUnused")
        GlobalScope.launch {
            val attachments = ZendeskRequestFactory.uploadAttachments(
                uploadProvider,
                form
            )
            // Waits for every upload so that getCompleted below can read each result.
            attachments.joinAll()
            val request = ZendeskRequestFactory.createRequest(type, form)
            // Override with success attachments
            request.attachments =
                attachments.map { it.getCompleted()?.token }

            requestProvider.createRequest(request, object : ZendeskCallback<Request>() {
                override fun onSuccess(zendeskRequest: Request?) {
                    Bundle().apply { putString("status", "SUCCESS") }
                    ZoovLog.SUPPORT.i("Ticket send success")
                    // couponCode is not passed here, so it takes its default of null.
                    clickSubscribe(subscriptionId, kind, paymentMethod)
                }

                override fun onError(errorResponse: ErrorResponse?) {
                    Bundle().apply { putString("status", "ERROR") }
                    ZoovLog.SUPPORT.e(
                        "Unable to send tickets: $errorResponse - " +
                                "${errorResponse?.reason} - " +
                                "${errorResponse?.responseBodyType} - " +
                                "${errorResponse?.responseBody} - " +
                                "${errorResponse?.status} - " +
                                "${errorResponse?.url} - " +
                                "${errorResponse?.responseHeaders}"
                    )

                    // The retry passes false for canRetryRequest, so at most one retry happens and
                    // a second identity failure falls to the error branch.
                    if ((errorResponse?.reason?.contains("The local identity is not present") == true || errorResponse?.status == 401) && canRetryRequest) {
                        ZoovLog.SUPPORT.i("Retry to send rapport without identity")
                        // We retry by creating the identity
                        val identity: Identity =
                            AnonymousIdentity.Builder()
                                .withEmailIdentifier(null)
                                .withNameIdentifier(firstName.value)
                                .build()

                        // The anonymous identity has no email, so the reply address is written
                        // into the retried comment instead.
                        Zendesk.INSTANCE.setIdentity(identity)
                        // The retry starts a new launch, so the form's images are uploaded again
                        // before the new ticket is created.
                        sendZendeskRequest(
                            subscriptionId,
                            paymentMethod,
                            kind,
                            context,
                            requestProvider,
                            uploadProvider,
                            form.copy(
                                comment =
                                "+------------------------------------------+\n" +
                                        "|\n" +
                                        "|          Please reply to:\n" +
                                        "|          ${email.value}\n" +
                                        "|\n" +
                                        "+------------------------------------------+\n\n" +
                                        form.comment
                            ),
                            type,
                            false
                        )
                        return
                    } else {
                        onError(getLocalizedString(context, R.string.error_report_issue_send))
                    }

                    // Runs only when no retry was started, so the mail intent below follows the
                    // error state posted above.
                    context.safeStartActivity(Intent(Intent.ACTION_SENDTO).apply {
                        // The draft is addressed to the support email from remote config, and its
                        // body is the description of the ticket that failed.
                        data = Uri.parse("mailto:${RemoteConfigHelper.supportEmail}")
                        putExtra(Intent.EXTRA_SUBJECT, "Problème technique")
                        putExtra(Intent.EXTRA_TEXT, request.description)
                    })
                }
            })
        }
    }

    /**
     * Exposes the mutable LiveData itself, while setIsEdit posts its value asynchronously.
     */
    val isEditMode: MutableLiveData<Boolean>
        get() = editModeData

    fun setIsEdit(isEdit: Boolean) {
        editModeData.postValue(isEdit)
    }

    val liveDataContent: LiveData<User.Customer?>
        get() = customerData
    val liveDataState: LiveData<State>
        get() = stateData
}
