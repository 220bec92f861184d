/*
 * Shows the summary of a trip that has ended, passed in as a navigation argument: price, duration,
 * distance and CO2 figures, plus three rating buttons. A rating click logs an analytics event,
 * sends a rate request whose result and errors are ignored, and navigates straight to the feedback
 * screen with the trip and the chosen rate. The map manager's summary is refreshed when the view
 * is created and again on every resume. Payment results that come back through onActivityResult go
 * to the Stripe instance, which turns them into success or error messages. The binding lives from
 * getViewContent until onDestroyView.
 */
package io.quabevan.zoov.view.map

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.model.StripeIntent
import io.quabevan.zoov.R
import io.quabevan.zoov.api.payment.PaymentService
import io.quabevan.zoov.api.trip.TripService
import io.quabevan.zoov.api.trip.model.request.RateRequest
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.databinding.FragmentTripSummaryBinding
import io.quabevan.zoov.zendesk.model.Rate
import io.quabevan.zoov.network.model.pricing.prettyPrint
import io.quabevan.zoov.utils.Analytics
import io.quabevan.zoov.map.utils.UnitSplittedUtils
import io.quabevan.zoov.utils.extension.getStripe
import io.quabevan.zoov.utils.extension.navigateSafe
import io.quabevan.zoov.utils.extension.toLogs
import io.quabevan.zoov.view.BaseBottomContentFragment
import io.quabevan.zoov.view.BaseBottomFragment
import io.reactivex.rxkotlin.subscribeBy
import zendesk.support.guide.ViewArticleActivity

class TripSummaryFragment : BaseBottomContentFragment<TripSummaryFragment.Listener>() {

    /**
     * Joins both base listener contracts, so a single host supplies the base behaviour and the
     * mapManager used below.
     */
    interface Listener : BaseBottomFragment.BaseBottomFragmentListener, BaseBottomFragment.BaseMapManagerListener

    val args: TripSummaryFragmentArgs by navArgs()

    /**
     * Set in getViewContent and cleared in onDestroyView, so the fragment keeps no views after
     * they are destroyed.
     */
    private var _binding: FragmentTripSummaryBinding? = null

    fun getBinding(): FragmentTripSummaryBinding = _binding!!

    /**
     * The help button opens a fixed help-center article with the contact button hidden. The no,
     * middle and yes buttons map to BAD, GOOD and TOP, and each logs its own event before
     * submitting.
     */
    fun setupRatingButtons() {
        getBinding().imageButtonMinimumPrice.setOnClickListener {
            ViewArticleActivity.builder(13725669320337L).withContactUsButtonVisible(false)
                .show(it.context)
        }
        getBinding().tripSummaryFragmentRatingNoButton.setOnClickListener {
            Analytics.logEvent(context, "click_trip_summary_rate_1")
            submitRating(Rate.BAD)
        }
        getBinding().tripSummaryFragmentRatingMiddleButton.setOnClickListener {
            Analytics.logEvent(context, "click_trip_summary_rate_2")
            submitRating(Rate.GOOD)
        }
        getBinding().tripSummaryFragmentRatingYesButton.setOnClickListener {
            Analytics.logEvent(context, "click_trip_summary_rate_3")
            submitRating(Rate.TOP)
        }
    }

    /**
     * Navigation does not wait for the rate request, so the feedback screen opens even if sending
     * fails.
     */
    fun submitRating(rate: Rate) {
        sendRating(rate)
        findNavController().navigateSafe(TripSummaryFragmentDirections.actionTripFeedbackFragment(args.endedTrip, rate))
    }

    /**
     * Both callbacks are empty, so the outcome is discarded, and the returned disposable is not
     * kept.
     */
    fun sendRating(rate: Rate) {
        TripService.rate(args.endedTrip.id, RateRequest(rate))
            .subscribeBy({ }, { })
    }

    /**
     * Missing trip values fall back to zero: a null duration becomes 0L, and a null distance or
     * carbon becomes 0.0.
     */
    fun bindTripSummary() {
        val payment = args.endedTrip.pricing?.total
        getBinding().textViewPrice.text = payment.prettyPrint()

        // Minimum price info is shown only when the total amount is 50
        val isMinimum = (payment?.amount ?: 0) == 50
        // With null pricing the amount becomes 0, so both views are hidden; with an amount of 50
        // both are shown.
        getBinding().textViewMinimumPrice.visibility = if (isMinimum) View.VISIBLE else View.GONE
        getBinding().imageButtonMinimumPrice.visibility = if (isMinimum) View.VISIBLE else View.GONE

        args.endedTrip.let { trip ->
            UnitSplittedUtils.fillDurationView(trip.duration?.toLong() ?: 0L, getBinding().textViewDuration)
            UnitSplittedUtils.fillDistanceView(trip.distance ?: 0.0, getBinding().textViewDistance)

            val co2 = UnitSplittedUtils.getValuePrettyPrintFull(trip.carbon ?: 0.0)
            // The two parts of the returned pair are joined with a single space.
            getBinding().textViewCo2.text = "${co2.first} ${co2.second}"
        }

        // Rating button outline follows its background
        getBinding().tripSummaryFragmentRatingNoButton.outlineProvider = ViewOutlineProvider.BACKGROUND

        // Hide payment view if skip_payment is true; otherwise the minimum price info keeps the
        // amount check's visibility
        if (RemoteConfigHelper.configuration?.skipPayment == true) {
            getBinding().textViewMinimumPrice.visibility = View.GONE
            getBinding().imageButtonMinimumPrice.visibility = View.GONE
        }
        // This reads the same flag again; when configuration is null the comparison with true is
        // false, so the price stays visible.
        getBinding().textViewPrice.visibility =
            if (RemoteConfigHelper.configuration?.skipPayment == true) View.GONE else View.VISIBLE
    }

    // Intercept payment results
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Logs the request code, whether the result was OK and the extras before Stripe handles
        // the result.
        ZoovLog.PAYMENT.i(
            "Payment verification onActivityResult: $requestCode ; " +
                "RESULT: ${resultCode == Activity.RESULT_OK} ; " +
                "${data?.extras.toLogs()}",
        )

        // Handle the result of stripe.onPaymentResult
        if (!getStripe(this).onPaymentResult(
                requestCode, data,
                object : ApiResultCallback<PaymentIntentResult> {
                    override fun onSuccess(result: PaymentIntentResult) {
                        val paymentIntent = result.intent
                        val status = paymentIntent.status
                        ZoovLog.PAYMENT.i("Payment result: $status")

                        // Processing counts as success along with Succeeded; every other status
                        // shows the cancelled message.
                        if (status == StripeIntent.Status.Succeeded || status == StripeIntent.Status.Processing) {
                            showSuccessMessage(getString(R.string.payment_message_success))
                        } else {
                            showErrorMessage(getString(R.string.error_payment_canceled))
                        }
                    }

                    override fun onError(e: Exception) {
                        ZoovLog.PAYMENT.e(e, "Payment result: ERROR")

                        // Errors are logged with their exception and shown as a cancelled
                        // payment-method action.
                        showErrorMessage(getString(R.string.payment_message_method_action_canceled))
                    }
                },
            )
        ) {
            // onPaymentResult returned false, meaning Stripe did not treat this as a payment
            // result; only a log line is written and no message is shown.
            ZoovLog.PAYMENT.e("Payment result: ERROR NOT HANDLED BY STRIPE")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied once per fragment instance, before any view exists.
        super.backButtonIsAllowed = false
    }

    override fun getViewContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToContainer: Boolean,
    ): View {
        // The container and the attach flag come from the base class and pass through unchanged.
        _binding = FragmentTripSummaryBinding.inflate(inflater, container, attachToContainer)
        return getBinding().root
    }

    override fun onViewCreated(viewContent: View, savedInstanceState: Bundle?) {
        super.onViewCreated(viewContent, savedInstanceState)

        // The drawer FAB becomes a close button leading to home, and the compass and location FABs
        // are hidden on this screen.
        baseMapActionsBinding.baseFabDrawer.setImageResource(R.drawable.ic_close_24dp)
        baseMapActionsBinding.baseFabDrawer.setOnClickListener {
            findNavController().navigateSafe(TripSummaryFragmentDirections.actionGlobalHomeFragment())
        }
        super.fabCompassVisibility = View.GONE
        super.fabLocationVisibility = View.GONE

        // bindTripSummary sets the outline provider on the no button before setupRatingButtons
        // attaches the click listeners.
        bindTripSummary()
        setupRatingButtons()
        listener?.mapManager?.updateSummaryContent(args.endedTrip)

        // Customer info is requested, and any result or error is ignored here.
        PaymentService.getCustomerInfo().subscribeBy({ }, { })
    }

    override fun onResume() {
        super.onResume()
        // Repeated on resume so the map summary is drawn again when the user comes back to this
        // screen.
        listener?.mapManager?.updateSummaryContent(args.endedTrip)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any getBinding call after this throws until a new view is created.
        _binding = null
    }
}
