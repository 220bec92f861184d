/*
 * Shows ended trips as rows of a paged RecyclerView. onCreateViewHolder inflates each row,
 * TripHistoryViewHolder.bind fills it from the item at its position, and clicks go to
 * onTripClickListener through dispatchClick. DiffCallback lets the paged list match rows by trip
 * id and rebind them only when a trip's data changes. displayPrices is fixed at construction and
 * handed to each holder, where it decides whether the price view is touched.
 */
package io.quabevan.zoov.history.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.quabevan.zoov.core.utils.StringUtils
import io.quabevan.zoov.history.R
import io.quabevan.zoov.history.databinding.LayoutAdapterTripHistoryItemBinding
import io.quabevan.zoov.map.utils.UnitSplittedUtils
import io.quabevan.zoov.network.model.pricing.prettyPrint
import io.quabevan.zoov.network.model.trip.TripEnded

class TripHistoryAdapter(
    val displayPrices: Boolean
) :
    PagedListAdapter<TripEnded, TripHistoryAdapter.TripHistoryViewHolder>(DiffCallback) {

    /**
     * Set by the owner of the adapter; while it is null, row clicks do nothing.
     */
    var onTripClickListener: ((TripEnded) -> Unit)? = null

    override fun onBindViewHolder(holder: TripHistoryViewHolder, position: Int) {
        // Can be null for a position that is not loaded yet, for example a placeholder; bind then
        // leaves the row empty.
        val item = getItem(position)

        // The listener is replaced on every bind, so a recycled view reports the trip it now
        // shows, not one it showed earlier.
        holder.itemView.setOnClickListener { view ->
            dispatchClick(
                adapter = this@TripHistoryAdapter,
                trip = item,
                view = view
            )
        }
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripHistoryViewHolder {
        return TripHistoryViewHolder(
            binding = LayoutAdapterTripHistoryItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            displayPrices = displayPrices
        )
    }

    class TripHistoryViewHolder(
        private val binding: LayoutAdapterTripHistoryItemBinding,
        val displayPrices: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each field is cleared first and then filled only when present, so a recycled row never
         * keeps another trip's data.
         */
        fun bind(trip: TripEnded?) = with(binding) {
            // This context supplies getString and is the context StringUtils formats with.
            with(binding.root.context) {
                // Shows the long date followed by the at_time text with the time; it becomes null,
                // which clears the view, when the trip or its start time is missing.
                tripSummary.tripSummaryBottomTextViewDateTime.text =
                    trip?.startedAt?.let { timestamp ->
                        "${StringUtils.getLongFormatDatePretty(this, value = timestamp)} ${
                            getString(R.string.at_time, StringUtils.getFormatTimePretty(this, value = timestamp))
                        }"
                    }

                tripSummary.tripSummaryBottomDurationValue.text = null
                tripSummary.tripSummaryBottomDurationUnity.text = null
                // Goes through toInt before toLong, so any fractional part of the duration is
                // dropped; for example, 125.7 would be shown as 125.
                trip?.duration?.toInt()?.run {
                    UnitSplittedUtils.fillDurationView(
                        duration = this.toLong(),
                        valueView = tripSummary.tripSummaryBottomDurationValue,
                        unitView = tripSummary.tripSummaryBottomDurationUnity
                    )
                }

                tripSummary.tripSummaryBottomCarbonValue.text = null
                tripSummary.tripSummaryBottomCarbonUnity.text = null
                trip?.carbon?.run {
                    UnitSplittedUtils.fillCo2View(
                        gramsCO2 = this.toDouble(),
                        valueView = tripSummary.tripSummaryBottomCarbonValue,
                        unitView = tripSummary.tripSummaryBottomCarbonUnity
                    )
                }

                tripSummary.tripSummaryBottomDistanceValue.text = null
                tripSummary.tripSummaryBottomDistanceUnity.text = null
                trip?.distance?.run {
                    UnitSplittedUtils.fillDistanceView(
                        meters = toDouble(),
                        valueView = tripSummary.tripSummaryBottomDistanceValue,
                        unitView = tripSummary.tripSummaryBottomDistanceUnity
                    )
                }

                tripSummary.tripSummaryBottomCaloriesValue.text = null
                tripSummary.tripSummaryBottomCaloriesUnity.text = null
                trip?.calories?.run {
                    UnitSplittedUtils.fillCalView(
                        calorie = toDouble(),
                        valueView = tripSummary.tripSummaryBottomCaloriesValue,
                        unitView = tripSummary.tripSummaryBottomCaloriesUnity
                    )
                }

                // When displayPrices is false the price view is never written. When it is true,
                // the view is cleared first and stays empty if the trip has no pricing total.
                if (displayPrices) tripSummary.tripHistoryResultPrice.text = null
                trip?.pricing?.total?.let {
                    if (displayPrices) {
                        tripSummary.tripHistoryResultPrice.text = it.prettyPrint()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * areItemsTheSame treats two rows as the same trip when their ids match, and
         * areContentsTheSame uses TripEnded's equals, so a row is rebound only when that
         * comparison fails.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<TripEnded>() {
            override fun areItemsTheSame(oldTrip: TripEnded, newTrip: TripEnded): Boolean {
                return oldTrip.id == newTrip.id
            }

            override fun areContentsTheSame(oldTrip: TripEnded, newTrip: TripEnded): Boolean {
                return oldTrip == newTrip
            }
        }

        private fun dispatchClick(
            adapter: TripHistoryAdapter,
            trip: TripEnded?,
            @Suppress("UNUSED_PARAMETER") view: View,
        ) {
            // Called only when a listener is set. The trip must already be loaded, because the !!
            // throws a NullPointerException when the row's item is null.
            adapter.onTripClickListener?.invoke(trip!!)
        }
    }
}
