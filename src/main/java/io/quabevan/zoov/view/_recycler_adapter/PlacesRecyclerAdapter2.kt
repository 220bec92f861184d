/*
 * Renders a mixed list of place entries (autocomplete predictions, search history, favorites and
 * special actions such as current location or pin on map) and turns taps into listener calls.
 * getItemViewType sends SearchAddressSpacial items to ViewHolderSpecial and all other items to
 * ViewHolder, and onCreateViewHolder and onBindViewHolder follow the same split. ViewHolder fills
 * two text lines and an icon from the item's postal address, favorite type or history status. On
 * click it logs an analytics event and resolves the item to a Place, writing predictions and
 * history items to the search history first.
 */
package io.quabevan.zoov.view._recycler_adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.quabevan.zoov.R
import io.quabevan.zoov.databinding.LayoutAdapterPlaces2Binding
import io.quabevan.zoov.databinding.ListViewSearchAddressSpecialBinding
import io.quabevan.zoov.network.model.place.FavoritePlace
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.network.model.place.PlaceAbstraction
import io.quabevan.zoov.network.model.place.PlaceHolder
import io.quabevan.zoov.network.model.place.PostalAddress
import io.quabevan.zoov.places.model.AutocompletePrediction
import io.quabevan.zoov.utils.Analytics
import io.quabevan.zoov.utils.SearchHistoryHelper
import io.quabevan.zoov.core.utils.context
import io.quabevan.zoov.view.search_address.SearchAddressHistory
import io.quabevan.zoov.view.search_address.SearchAddressSpacial

/**
 * A tintColor of 0 means no tint; any other value is a color resource applied to both text lines
 * and the icon of regular rows.
 */
open class PlacesRecyclerAdapter2(places: List<PlaceAbstraction>, @ColorRes val tintColor: Int = 0) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnFavoritePlaceRecyclerAdapterListener {
        fun onPlaceSelected(data: Place)
        /**
         * Has an empty default body, so a listener that only handles places does not need to
         * implement it.
         */
        fun onSpecialSelection(type: SearchAddressSpacial.Type) {}
    }

    var listener: OnFavoritePlaceRecyclerAdapterListener? = null

    /**
     * Public and mutable with no custom setter, so assigning a new list here does not notify
     * RecyclerView; the caller has to do that.
     */
    var displayList: List<PlaceAbstraction> = places

    override fun getItemCount(): Int {
        return displayList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Type 1 marks a special-action row and 0 every other item; onCreateViewHolder relies on
        // these same two values.
        return if (displayList[position] is SearchAddressSpacial) 1 else 0
    }

    override fun onBindViewHolder(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // Dispatch goes by the holder class created for the view type, so a special item always
        // reaches ViewHolderSpecial and the cast below holds.
        if (viewHolder is ViewHolder) {
            (viewHolder).onBindViewHolder(displayList[position], listener, tintColor)
        } else if (viewHolder is ViewHolderSpecial) {
            (viewHolder).onBindViewHolder(displayList[position] as SearchAddressSpacial, listener)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = if (viewType == 1) {
            val specialBinding =
                ListViewSearchAddressSpecialBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            ViewHolderSpecial(specialBinding)
        } else {
            val view = LayoutAdapterPlaces2Binding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            ViewHolder(view)
        }

        return holder
    }

    class ViewHolder(rowView: LayoutAdapterPlaces2Binding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(rowView.root) {
        private val binding = rowView

        fun onBindViewHolder(
            item: PlaceAbstraction,
            listener: OnFavoritePlaceRecyclerAdapterListener?,
            @ColorRes tintColor: Int = 0
        ) {
            // Reset to VISIBLE first because a recycled row may have been set to GONE by the
            // blank-text check at the end of this method.
            binding.textViewSecond.visibility = View.VISIBLE

            if (tintColor != 0) {
                val color = ContextCompat.getColor(binding.context, tintColor)
                binding.textViewFirst.setTextColor(color)
                binding.textViewSecond.setTextColor(color)
                binding.imageViewIcon.setColorFilter(color)
            }

            // Only PlaceHolder items carry a place here; for any other item, place is null and
            // both text lines end up null unless the favorite branch fills them.
            val place = (item as? PlaceHolder)?.place

            val postalAddress: PostalAddress? = place?.postalAddress

            // Prefers the primary/secondary pair; without a primary line, the full address goes on
            // the first line and the second is cleared, which later hides it.
            if (postalAddress?.addressPrimary != null) {
                binding.textViewFirst.text = postalAddress.addressPrimary
                binding.textViewSecond.text = postalAddress.addressSecondary
            } else {
                binding.textViewFirst.text = postalAddress?.addressFull
                binding.textViewSecond.text = null
            }

            if (item is SearchAddressHistory) {
                binding.imageViewIcon.setImageResource(R.drawable.ic_rotate_back_24dp)
            } else {
                binding.imageViewIcon.setImageResource(R.drawable.ic_map_marker_24dp)
            }

            // Favorites override the icon chosen above, and a non-blank label replaces the first
            // line, with the full address (or the primary line if there is no full address) below
            // it.
            if (item is FavoritePlace) {
                binding.imageViewIcon.setImageResource(
                    when (item.type) {
                        FavoritePlace.Type.HOME -> R.drawable.ic_house_24dp
                        FavoritePlace.Type.OFFICE -> R.drawable.ic_briefcase_24dp
                        FavoritePlace.Type.PLACE -> R.drawable.ic_bookmark_24dp
                        else -> R.drawable.ic_map_marker_24dp
                    }
                )
                if (!item.label.isNullOrBlank()) {
                    val postalAddress = item.place.postalAddress
                    binding.textViewFirst.text = item.label
                    binding.textViewSecond.text = postalAddress?.addressFull ?: postalAddress?.addressPrimary
                }
            }

            // When the second line is empty, for example after the full-address branch sets it to
            // null, it is hidden so the row shows a single line.
            val secondText = binding.textViewSecond.text
            if (secondText.isNullOrBlank()) {
                binding.textViewSecond.visibility = View.GONE
            }

            binding.root.setOnClickListener {
                // Overwrite event name
                var eventName = "click_trip_search_pick_result"
                // HOME, OFFICE and PLACE favorites get their own event names; every other item,
                // and any other favorite type, keeps the default search-pick name.
                if (item is FavoritePlace) {
                    eventName = when (item.type) {
                        FavoritePlace.Type.HOME -> "click_trip_home_favorite_home"
                        FavoritePlace.Type.OFFICE -> "click_trip_home_favorite_office"
                        FavoritePlace.Type.PLACE -> "click_trip_home_favorite_other"
                        else -> eventName
                    }
                }
                // Logged before the item is resolved, so the event fires even when a prediction
                // later yields no place.
                Analytics.logEvent(it.context, eventName)

                // Every clickable item class must be handled here; any other class makes the click
                // throw a RuntimeException naming that class.
                when (item) {
                    is AutocompletePrediction -> {
                        val context = itemView.context
                        // Conversion reports through a callback; a null place means nothing is
                        // saved to history and the listener is not called.
                        item.convertToPlaceWithLocation(context) { place ->
                            if (place != null) {
                                SearchHistoryHelper.add(itemView.context, place)
                                listener?.onPlaceSelected(place)
                            }
                        }
                    }
                    is SearchAddressSpacial -> listener?.onSpecialSelection(item.specialType)
                    is SearchAddressHistory -> {
                        val context = itemView.context
                        // History entries are added to the search history again before being
                        // reported as selected.
                        SearchHistoryHelper.add(context = context, item = item.place)
                        listener?.onPlaceSelected(item.place)
                    }
                    is FavoritePlace -> listener?.onPlaceSelected(item.place)
                    else -> throw RuntimeException("${item::class.java.name} is not handled")
                }
            }
        }
    }

    class ViewHolderSpecial(rowView: ListViewSearchAddressSpecialBinding) : RecyclerView.ViewHolder(rowView.root) {
        private val binding = rowView

        fun onBindViewHolder(item: SearchAddressSpacial, listener: OnFavoritePlaceRecyclerAdapterListener?) {
            // Covers both special types, each setting its own label and icon.
            when (item.specialType) {
                SearchAddressSpacial.Type.MY_LOCATION -> {
                    binding.textView.setText(R.string.search_address_item_current_location)
                    binding.imageView.setImageResource(R.drawable.ic_location_arrow_24dp)
                }
                SearchAddressSpacial.Type.PIN_ON_MAP -> {
                    binding.textView.setText(R.string.search_address_item_pin_on_map)
                    binding.imageView.setImageResource(R.drawable.ic_pin_on_maps_24dp)
                }
            }

            // Passes only the special type and no Place; the choice is left to the listener.
            binding.root.setOnClickListener {
                listener?.onSpecialSelection(item.specialType)
            }
        }
    }
}
