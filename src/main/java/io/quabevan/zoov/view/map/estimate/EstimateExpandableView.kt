/*
 * Shows a trip estimate inside a bottom sheet: an address card, a timeline of walk, pickup, ride,
 * deposit and walk with clock times, and a pricing list. showEstimate is the entry point. It
 * unlocks and collapses the sheet, picks the cycling leg, works out the departure and arrival
 * times, then runs the four timeline binders in order and fills the pricing adapter.
 * onAttachedToWindow does the wiring: a sheet-state callback that flips the details arrow, the
 * pricing list's layout manager and divider, and the click handlers. Both methods read
 * parentLayout, so this view must sit directly inside a FrameLayoutBottomSheet.
 */
package io.quabevan.zoov.view.map.estimate

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.quabevan.zoov.R
import io.quabevan.zoov.network.model.trip.arrival
import io.quabevan.zoov.network.model.trip.departure
import io.quabevan.zoov.api.trip.model.response.EstimateResponse
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.databinding.LayoutEstimateTimelineBinding
import io.quabevan.zoov.databinding.ViewEstimateExpandableBinding
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.network.model.recovery.Pickup
import io.quabevan.zoov.network.model.trip.Estimate
import io.quabevan.zoov.utils.StringUtils
import io.quabevan.zoov.map.utils.UnitSplittedUtils
import io.quabevan.zoov.utils.extension.fillLayoutAddress
import io.quabevan.zoov.utils.extension.setVisibleText
import io.quabevan.zoov.view._recycler_adapter.pricing.PricingRecyclerAdapter
import io.quabevan.zoov.view_widget.FrameLayoutBottomSheet
import io.quabevan.zoov.view_widget.LockableBottomSheetBehavior
import splitties.init.appCtx
import zendesk.support.guide.ViewArticleActivity
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Each timeline binder first hides the views it owns and then shows only what its case needs.
 * Because of this, calling showEstimate again with another estimate leaves no rows from the
 * earlier one visible.
 */
@SuppressLint("SetTextI18n")
class EstimateExpandableView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The layout is inflated and attached to this view on first access, by whichever method
     * touches binding first. That can be one of the click-listener setters called before the view
     * is attached.
     */
    val binding by lazy { ViewEstimateExpandableBinding.inflate(LayoutInflater.from(context), this, true) }

    /**
     * The cast runs on every read. While the view has no parent it throws, and any other parent
     * type gives a ClassCastException. So showEstimate and toggleBottomSheet only work once the
     * view is attached to the sheet container.
     */
    val parentLayout: FrameLayoutBottomSheet get() = parent as FrameLayoutBottomSheet

    fun showView() {
        binding.root.visibility = VISIBLE
    }

    fun hideView() {
        binding.root.visibility = GONE
    }

    /**
     * Leaves only the destination row of the address card. Nothing here shows these views again,
     * except the end-row arrow, which onAttachedToWindow sets back to VISIBLE on every attach.
     */
    fun hideDeparture() {
        binding.includeAddress.mapCardFabSwap.visibility = GONE
        binding.includeAddress.mapCardIncludeStart.root.visibility = GONE
        binding.includeAddress.mapCardViewDashBetweenIcon.visibility = GONE
        binding.includeAddress.mapCardImageViewIconStart.visibility = GONE
        binding.includeAddress.mapCardViewSeparatorAddress.visibility = GONE
        binding.includeAddress.mapCardIncludeEnd.imageViewArrow.visibility = GONE
    }

    /**
     * isFreeFloating decides which route legs count. When true, only the first entry of cyclings
     * is used and both walks are left out of the arrival time. When false, walking1, cycling1 and
     * walking2 are used.
     */
    fun showEstimate(estimateResponse: EstimateResponse, isFreeFloating: Boolean) {
        val estimate = estimateResponse.estimate

        (BottomSheetBehavior.from(parentLayout) as LockableBottomSheetBehavior).let {
            it.setAllowUserDragging(true)
            it.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        // Clears any touch listener put on the scroll view earlier, so it takes touches normally
        // again.
        binding.scrollViewDoublePanel.setOnTouchListener(null)

        // If there is no cycling leg, the method returns here. The sheet has already been unlocked
        // and collapsed, but the timeline and pricing keep whatever the previous call put there.
        val part = if (isFreeFloating) {
            estimate.route.cyclings?.firstOrNull()
        } else {
            estimate.route.cycling1
        } ?: return

        UnitSplittedUtils.fillDistanceView(part.distance, binding.textViewCyclingDistance)
        UnitSplittedUtils.fillDurationView(part.duration, binding.textViewCyclingDuration)

        // Walking Start
        val walkingStart = estimate.route.walking1
        // A walking start counts whenever walking1 exists, whatever its distance and whether or
        // not the trip is free-floating.
        val hasWalkingStart = walkingStart != null

        // Walking End
        val walkingEnd = estimate.route.walking2
        // The final walk row needs a fixed route and a walking2 distance of at least 20. For
        // example, 15.0 gives false, 20.0 gives true, and a missing leg becomes 0.0 and gives
        // false. A free-floating trip never has this row.
        val hasWalkingEnd = !isFreeFloating && ((walkingEnd?.distance ?: 0.0) >= 20.0)

        // Times calculation
        val now = context.getString(
            R.string.estimate_timeline_departure_time,
            StringUtils.getFormatTimePretty(
                appCtx,
                Date()
            )
        )

        // Arrival is now plus the leg durations in seconds. Example, fixed route: 120 s walk, 600
        // s ride and 90 s walk put arrival 13 min 30 s after now. walking2 is added whenever it
        // exists, even below the distance threshold that hides its row. A free-floating trip adds
        // only the 600 s.
        val arrivalDate = Calendar.getInstance()
        if (!isFreeFloating)
            walkingStart?.let { arrivalDate.add(Calendar.SECOND, it.duration.toInt()) }
        arrivalDate.add(Calendar.SECOND, part.duration.toInt())
        if (!isFreeFloating)
            walkingEnd?.let { arrivalDate.add(Calendar.SECOND, it.duration.toInt()) }

        val arrivalTime = context.getString(
            R.string.estimate_timeline_arrival_time,
            StringUtils.getFormatTimePretty(
                appCtx,
                arrivalDate.time
            )
        )

        // Order matters on the screen. The start and pickup rows share the "now" time, and the
        // deposit and end rows share the arrival time. Which row of each pair shows the time
        // depends on hasWalkingStart and hasWalkingEnd.
        with(binding.layoutTimeline) {
            bindWalkingStart(this, estimate, now, hasWalkingStart)
            bindPickupTimeline(context, this, estimate, now, hasWalkingStart, isFreeFloating)
            bindDepositTimeline(context, this, estimate, arrivalTime, hasWalkingEnd, isFreeFloating)
            bindWalkingEnd(this, estimate, arrivalTime, hasWalkingEnd, isFreeFloating)
        }

        with(binding.layoutPricing) {
            // The list holds the rules, then a null entry, then the discounts. The null is added
            // only when both groups are non-empty. Example: two rules and one discount give [r1,
            // r2, null, d1]; no rules and one discount give [d1].
            val pricingItems = ArrayList<Any?>()

            estimate.pricing.pricing?.rules?.let { pricingItems.addAll(it) }

            if (pricingItems.isNotEmpty() && !estimate.pricing.discounts.isNullOrEmpty()) {
                pricingItems.add(null)
            }

            estimateResponse.estimate.pricing.discounts?.let { pricingItems.addAll(it) }

            recyclerViewPricingItems.adapter = PricingRecyclerAdapter(pricingItems)

            // Hidden only when the remote configuration says skipPayment is true. A missing
            // configuration keeps pricing visible. onAttachedToWindow applies the same rule before
            // any estimate arrives.
            root.visibility =
                if (RemoteConfigHelper.configuration?.skipPayment == true) GONE else VISIBLE
        }
    }

    /**
     * Shows the destination row and the final walk only when hasWalkingEnd is true. The arrival
     * extra line stays hidden in every case. With a walking end, the deposit row shows a title
     * instead of the time, so the arrival time appears here.
     */
    @SuppressLint("SetTextI18n")
    private fun bindWalkingEnd(
        timeline: LayoutEstimateTimelineBinding,
        estimate: Estimate,
        arrivalTime: String,
        hasWalkingEnd: Boolean,
        isFreeFloating: Boolean
    ) {
        timeline.arrivalTextViewTime.visibility = GONE
        timeline.arrivalTextViewName.visibility = GONE
        timeline.arrivalTextViewExtra.visibility = GONE
        timeline.arrivalImageViewIcon.visibility = GONE
        timeline.textViewWalkingEnd.visibility = GONE
        timeline.viewLineWalkingEnd.visibility = GONE

        if (!hasWalkingEnd) return

        timeline.arrivalImageViewIcon.visibility = VISIBLE
        timeline.textViewWalkingEnd.visibility = VISIBLE
        timeline.viewLineWalkingEnd.visibility = VISIBLE

        timeline.arrivalTextViewTime.setVisibleText(arrivalTime)

        val arrivalAddress = estimate.arrival.postalAddress
        timeline.arrivalTextViewName.setVisibleText((arrivalAddress?.addressPrimary))

        if (isFreeFloating) {
            val cycling = estimate.route.cyclings?.first()
            cycling?.let {
                UnitSplittedUtils.fillDurationView(
                    it.duration,
                    timeline.textViewWalkingEnd
                )
            }
        } else {
            // Fills the walk duration text for a fixed route. No text is written when walking2 is
            // absent.
            estimate.route.walking2?.let {
                UnitSplittedUtils.fillDurationView(
                    it.duration,
                    timeline.textViewWalkingEnd
                )
            }
        }
    }

    /**
     * Shows the departure row with the "now" time and the departure address, but only when there
     * is a walking start. Otherwise the pickup row carries the time.
     */
    private fun bindWalkingStart(
        binding: LayoutEstimateTimelineBinding,
        estimate: Estimate,
        departureTime: String,
        hasWalkingStart: Boolean
    ) {
        binding.departureTextViewTime.visibility = GONE
        binding.departureTextViewName.visibility = GONE
        binding.departureTextViewExtra.visibility = GONE
        binding.departureImageViewIcon.visibility = GONE
        binding.lottieWalkingStart.visibility = GONE
        binding.textViewWalkingStart.visibility = GONE
        binding.viewLineWalkingStart.visibility = GONE

        if (!hasWalkingStart) return

        binding.departureImageViewIcon.visibility = VISIBLE
        binding.textViewWalkingStart.visibility = VISIBLE
        binding.viewLineWalkingStart.visibility = VISIBLE

        binding.departureTextViewTime.setVisibleText(departureTime)

        val departureAddress = estimate.departure.postalAddress
        binding.departureTextViewName.setVisibleText((departureAddress?.addressPrimary))

        // A missing walking1, or a duration of 0, takes the else branch. Example: a duration of 0
        // shows the walking animation with no text instead of "0 min" next to the walking icon.
        val duration = estimate.route.walking1?.duration ?: 0L

        if (duration > 0) {
            binding.textViewWalkingStart.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_walking_20dp,
                0,
                0,
                0
            )
            UnitSplittedUtils.fillDurationView(duration, binding.textViewWalkingStart)
        } else {
            binding.textViewWalkingStart.text = null
            // Removes the walking icon a previous call may have set. The view stays visible as an
            // empty spacer beside the animation.
            binding.textViewWalkingStart.setCompoundDrawables(null, null, null, null)
            binding.lottieWalkingStart.visibility = VISIBLE
        }
    }

    /**
     * Fills the deposit row. For a free-floating trip the BIKE branch is forced, whatever the
     * deposit's own product type. The time is shown here only in the BIKE case without a final
     * walk; the FASTENER branch never shows it.
     */
    fun bindDepositTimeline(
        context: Context,
        timeline: LayoutEstimateTimelineBinding,
        estimate: Estimate,
        arrivalTime: String,
        hasWalkingEnd: Boolean,
        isFreeFloating: Boolean
    ) {
        timeline.depositTextViewTime.visibility = GONE
        timeline.depositTextViewName.visibility = GONE
        timeline.depositTextViewExtra.visibility = GONE

        val deposit = estimate.deposit

        when (if (isFreeFloating) Pickup.ProductType.BIKE else deposit.productType) {
            Pickup.ProductType.BIKE -> {
                timeline.depositImageViewIcon.setImageResource(R.drawable.ic_map_bike_estimate)

                // With a final walk, the address and arrival time move to the walking-end row, and
                // this row gets only a generic title. The extra text stays hidden, but its click
                // listener is still set.
                if (hasWalkingEnd) {
                    val text =
                        context.getString(R.string.estimate_timeline_deposite_title_free_floating)
                    timeline.depositTextViewName.setVisibleText(text)
                } else {
                    timeline.depositTextViewTime.setVisibleText(arrivalTime)

                    val arrivalAddress = estimate.arrival.postalAddress
                    timeline.depositTextViewName.setVisibleText((arrivalAddress?.addressPrimary))
                    val text =
                        context.getString(R.string.estimate_timeline_deposit_extra_free_floating)
                    timeline.depositTextViewExtra.setVisibleText(text)
                }

                timeline.depositTextViewExtra.setOnClickListener {
                    showFreeFloatingExplanation(context, it)
                }
            }
            Pickup.ProductType.FASTENER -> {
                timeline.depositImageViewIcon.setImageResource(R.drawable.ic_map_station_estimate)

                when (deposit.entityType) {
                    // A virtual station shows the extra text plus its label. A null label becomes
                    // an empty string, which leaves a trailing space.
                    Pickup.EntityType.VIRTUAL -> {
                        val extraText =
                            context.getString(R.string.estimate_timeline_deposit_extra_virtual_station)
                        timeline.depositTextViewName.setVisibleText(
                            "$extraText ${deposit.label ?: ""}"
                        )
                    }
                    else -> {
                        val text =
                            context.getString(R.string.estimate_timeline_title_stack, deposit.label ?: "")
                        timeline.depositTextViewName.setVisibleText(text)
                    }
                }

                // This is a when expression without else, so it must cover every EntityType.
                // VIRTUAL, STACK and DOCK are therefore all the cases, with STACK and DOCK sharing
                // one text.
                val depExtra = when (deposit.entityType) {
                    Pickup.EntityType.VIRTUAL ->
                        context.getString(R.string.estimate_timeline_deposit_extra_virtual_station)
                    Pickup.EntityType.STACK, Pickup.EntityType.DOCK ->
                        context.getString(R.string.estimate_timeline_deposit_extra_stack)
                }

                timeline.depositTextViewExtra.setVisibleText(depExtra)

                // Tapping the extra text opens a dialog explaining this deposit's entity type. The
                // deposit is captured at bind time.
                timeline.depositTextViewExtra.setOnClickListener {
                    showDepositExplanation(context, deposit, it)
                }
            }
        }
    }


    /**
     * Fills the pickup row with the icon, a name, an extra line and the ride duration. The
     * departure time goes here only when there is no walking start row to hold it.
     */
    fun bindPickupTimeline(
        context: Context,
        timeline: LayoutEstimateTimelineBinding,
        estimate: Estimate,
        departureTime: String,
        hasWalkingStart: Boolean,
        isFreeFloating: Boolean
    ) {
        timeline.pickupTextViewTime.visibility = GONE
        timeline.pickupTextViewName.visibility = GONE
        timeline.pickupTextViewExtra.visibility = GONE

        when (estimate.pickup.productType) {
            Pickup.ProductType.BIKE -> {
                timeline.pickupImageViewIcon.setImageResource(R.drawable.ic_map_bike_estimate)

                // With a walking start, the departure address is already on the walking row, so a
                // fixed pickup title is shown here instead of repeating it.
                val title = if (hasWalkingStart) {
                    context.getString(R.string.estimate_timeline_pickup_title_free_floating)
                } else {
                    val departureAddress = estimate.departure.postalAddress
                    (departureAddress?.addressPrimary)
                }
                timeline.pickupTextViewName.setVisibleText(title)

                val text = context.getString(
                    R.string.estimate_timeline_pickup_extra_bike_number,
                    estimate.pickup.id
                )

                timeline.pickupTextViewExtra.setVisibleText(text)
            }
            Pickup.ProductType.FASTENER -> {
                timeline.pickupImageViewIcon.setImageResource(R.drawable.ic_map_station_estimate)

                when (estimate.deposit.entityType) {
                    Pickup.EntityType.VIRTUAL -> {
                        val extraText =
                            context.getString(R.string.estimate_timeline_deposit_extra_virtual_station)
                        timeline.pickupTextViewName.setVisibleText("$extraText ${estimate.pickup.label ?: ""}")
                    }
                    else -> {
                        val text =
                            context.getString(
                                R.string.estimate_timeline_title_stack,
                                estimate.pickup.label ?: ""
                            )
                        timeline.pickupTextViewName.setVisibleText(text)
                    }
                }

                val info = estimate.pickup.info

                // The plural form is chosen from the count, with 0 when info is missing, but the
                // text shows "--" in that case. Example: 3 bikes picks the form for 3 and shows
                // "3"; no info picks the form for 0 and shows "--".
                val totalNumberOfbikes = info?.numberOfBikes ?: 0
                val value = context.resources.getQuantityString(
                    R.plurals.estimate_timeline_pickup_extra_bikes_available,
                    totalNumberOfbikes,
                    estimate.pickup.info?.numberOfBikes ?: "--"
                )

                timeline.pickupTextViewExtra.setVisibleText(value)
            }
        }

        if (!hasWalkingStart)
            timeline.pickupTextViewTime.setVisibleText(departureTime)

        val firstCycling = if (isFreeFloating) {
            estimate.route.cyclings?.first()
        } else {
            estimate.route.cycling1
        }

        // When there is no cycling leg, a duration of 0 is shown.
        val cycling = firstCycling?.duration ?: 0L
        UnitSplittedUtils.fillDurationView(cycling, timeline.textViewCycling)
    }

    /**
     * Runs on every attach, so each step must be safe to repeat. The divider is added only when
     * the list has no decoration yet, so reattaching does not stack dividers.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        parentLayout.setBottomSheetListener(object :
            com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            // The arrow points up only while the sheet is collapsed. Every other state (expanded,
            // dragging, settling, hidden) shows the down arrow.
            override fun onStateChanged(bottomSheet: View, state: Int) {
                val icon = if (state == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED) R.drawable.ic_baseline_keyboard_arrow_up_24 else
                    R.drawable.ic_baseline_keyboard_arrow_down_24

                binding.buttonDetails.icon = AppCompatResources.getDrawable(context, icon)
            }
        })

        // Starts with the up arrow, which matches the collapsed state showEstimate sets.
        binding.buttonDetails.icon = ContextCompat.getDrawable(context, R.drawable.ic_baseline_keyboard_arrow_up_24)


        with(binding.layoutPricing) {
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            this.recyclerViewPricingItems.layoutManager = layoutManager

            val dividerItemDecoration = DividerItemDecoration(context, layoutManager.orientation)
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.item_recycler_view_divider_pricing)!!)
            if (this.recyclerViewPricingItems.itemDecorationCount == 0) this.recyclerViewPricingItems.addItemDecoration(dividerItemDecoration)
            // The list does not take part in nested scrolling, so scrolling passes to the
            // enclosing scroll view.
            this.recyclerViewPricingItems.isNestedScrollingEnabled = false
        }

        binding.buttonDetails.setOnClickListener {
            toggleBottomSheet(this, it)
        }

        binding.layoutPricing.root.visibility =
            if (RemoteConfigHelper.configuration?.skipPayment == true) GONE else VISIBLE

        binding.layoutPricing.imageButtonMinimumPrice.setOnClickListener {
            showHelpArticle(it)
        }


        // Sets the start and end hints, and shows both arrows again, including the end arrow that
        // hideDeparture hides.
        binding.includeAddress.mapCardIncludeStart.textViewOverline.setText(R.string.estimate_address_departure_hint)
        binding.includeAddress.mapCardIncludeEnd.textViewOverline.setText(R.string.estimate_address_destination_hint)
        binding.includeAddress.mapCardIncludeStart.imageViewArrow.visibility = VISIBLE
        binding.includeAddress.mapCardIncludeEnd.imageViewArrow.visibility = VISIBLE
    }

    /**
     * These setters work on views from the lazy binding, so they can be called before the view is
     * attached.
     */
    fun setOnAddressStartClickListener(onClickListener: OnClickListener) {
        binding.includeAddress.mapCardIncludeStart.root.setOnClickListener(onClickListener)
    }

    fun setOnAddressEndClickListener(onClickListener: OnClickListener) {
        binding.includeAddress.mapCardIncludeEnd.root.setOnClickListener(onClickListener)
    }

    fun setOnAddressSwapClickListener(onClickListener: OnClickListener) {
        binding.includeAddress.mapCardFabSwap.setOnClickListener(onClickListener)
    }

    /**
     * With useCurrentLocation, the start row shows a fixed "my location" label, and the full
     * address of startPlace below it, or nothing when startPlace or its address is null. Otherwise
     * both rows are filled by fillLayoutAddress, which takes the nullable place.
     */
    fun setViewAddress(
        startPlace: Place?,
        endPlace: Place?,
        useCurrentLocation: Boolean
    ) {
        if (useCurrentLocation) {
            binding.includeAddress.mapCardIncludeStart.textViewAddressPrimary.setText(R.string.estimation_my_location)
            binding.includeAddress.mapCardIncludeStart.textViewAddressSecondary.text = startPlace?.postalAddress?.addressFull
        } else startPlace.fillLayoutAddress(binding.includeAddress.mapCardIncludeStart)

        endPlace.fillLayoutAddress(binding.includeAddress.mapCardIncludeEnd)
    }

    fun setViewDestination(endPlace: Place?) {
        endPlace.fillLayoutAddress(binding.includeAddress.mapCardIncludeEnd)
    }

    companion object {
        /**
         * Any state other than expanded, including dragging or settling, leads to expanding. When
         * collapsing, the inner scroll view is first scrolled back to the top, so the peek area
         * shows the start of the content.
         */
        private fun toggleBottomSheet(
            estimateExpandableView: EstimateExpandableView,
            view: View
        ) {
            val parent = estimateExpandableView.parentLayout
            with(BottomSheetBehavior.from(parent)) {
                if (state != BottomSheetBehavior.STATE_EXPANDED) {
                    state = BottomSheetBehavior.STATE_EXPANDED
                } else {
                    estimateExpandableView.binding.scrollViewDoublePanel.smoothScrollTo(0, 0)
                    state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }

        /**
         * Opens a fixed help-center article, with the contact button hidden, started from the
         * tapped view's context.
         */
        private fun showHelpArticle(view: View) {
            ViewArticleActivity
                .builder(
                    13725669320337L
                )
                .withContactUsButtonVisible(false)
                .show(view.context)
        }

        /**
         * The message depends on the deposit's entity type, and STACK and DOCK share the same
         * text. The OK button has no listener, so it only closes the dialog.
         */
        private fun showDepositExplanation(
            context: Context,
            deposit: Pickup,
            view: View
        ) {
            val dialog = AlertDialog.Builder(context)

            when (deposit.entityType) {
                Pickup.EntityType.VIRTUAL -> dialog.setMessage(R.string.estimate_timeline_deposit_explanation_virtual_station)
                Pickup.EntityType.STACK -> dialog.setMessage(R.string.estimate_timeline_deposit_explanation_stack)
                Pickup.EntityType.DOCK -> dialog.setMessage(R.string.estimate_timeline_deposit_explanation_stack)
            }

            dialog.setPositiveButton(android.R.string.ok, null)
            dialog.show()
        }

        /**
         * Shows one fixed explanation of free-floating deposits, closed by OK.
         */
        private fun showFreeFloatingExplanation(
            context: Context,
            view: View
        ) {
            val dialog = AlertDialog.Builder(context)
            dialog.setMessage(R.string.estimate_timeline_deposit_explanation_free_floating)
            dialog.setPositiveButton(android.R.string.ok, null)
            dialog.show()
        }
    }

}
