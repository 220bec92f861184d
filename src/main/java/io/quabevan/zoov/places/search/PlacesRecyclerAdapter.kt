/*
 * Shows a mixed list of place entries in a RecyclerView with two kinds of row: special actions
 * (pin on map, current location) and ordinary address rows. getItemViewType, onCreateViewHolder
 * and onBindViewHolder must agree on which items are special, because binding casts the item to
 * the type its holder expects. Clicks go to the optional listener. Special rows report their type,
 * while address rows first resolve a Place. Autocomplete and history picks are recorded in
 * SearchHistoryHelper before being reported.
 */
package io.quabevan.zoov.places.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.quabevan.utils.setPrimaryGradientText
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.network.model.place.PlaceAbstraction
import io.quabevan.zoov.network.model.place.PlaceHolder
import io.quabevan.zoov.places.R
import io.quabevan.zoov.places.databinding.LayoutAdapterPlacesBinding
import io.quabevan.zoov.places.databinding.ListViewSearchAddressSpecialBinding
import io.quabevan.zoov.places.model.AutocompletePrediction
import io.quabevan.zoov.utils.SearchHistoryHelper

open class PlacesRecyclerAdapter(
    places: List<PlaceAbstraction>,
    @ColorRes val tintColor: Int = 0
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list does not notify the adapter; whoever assigns it must call a notify
     * method afterwards.
     */
    var displayList: List<PlaceAbstraction> = places
    var listener: OnFavoritePlaceRecyclerAdapterListener? = null

    interface OnFavoritePlaceRecyclerAdapterListener {
        fun onPlaceSelected(place: Place)
        /**
         * Has an empty default body, so listeners that only handle place selection need not
         * implement it.
         */
        fun onSpecialSelection(type: SearchAddressSpacial.Type) {}
    }

    final override fun getItemCount(): Int {
        return displayList.size
    }

    /**
     * Returns 1 for special action items and 0 for everything else; onCreateViewHolder relies on
     * exactly these codes to pick the layout.
     */
    override fun getItemViewType(position: Int): Int {
        when (displayList[position]) {
            is SearchAddressSpacial -> return 1
            else -> return 0
        }
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's class; the cast to SearchAddressSpacial holds only while each
        // position's item matches the view type chosen for it.
        when (holder) {
            is ViewHolderSpecial -> holder.onBindViewHolder(
                displayList[position] as SearchAddressSpacial,
                listener
            )
            is ViewHolder -> holder.onBindViewHolder(displayList[position], listener, tintColor)
        }
    }

    final override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            1 -> {
                val binding = ListViewSearchAddressSpecialBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                holder = ViewHolderSpecial(binding)
            }
            else -> {
                val binding = LayoutAdapterPlacesBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                holder = ViewHolder(binding)
            }
        }
        return holder
    }

    class ViewHolderSpecial(private val rowView: ListViewSearchAddressSpecialBinding) :
        RecyclerView.ViewHolder(rowView.root) {
        fun onBindViewHolder(
            item: SearchAddressSpacial,
            listener: OnFavoritePlaceRecyclerAdapterListener?
        ) {
            when (item.specialType) {
                SearchAddressSpacial.Type.PIN_ON_MAP -> {
                    rowView.textView.setPrimaryGradientText(R.string.search_address_item_pin_on_map)
                    rowView.imageView.setImageResource(R.drawable.ic_pin_on_maps_24dp)
                }
                SearchAddressSpacial.Type.MY_LOCATION -> {
                    rowView.textView.setPrimaryGradientText(R.string.search_address_item_current_location)
                    rowView.imageView.setImageResource(R.drawable.ic_location_arrow_24dp)
                }
            }
            // The listener is captured at bind time, so a listener set later reaches a row only
            // after that row is bound again.
            rowView.root.setOnClickListener { view ->
                handleSpecialItemClick(listener, item, view)
            }
        }

        private companion object {
            fun handleSpecialItemClick(
                listener: OnFavoritePlaceRecyclerAdapterListener?,
                item: SearchAddressSpacial,
                view: View
            ) {
                listener?.onSpecialSelection(item.specialType)
            }
        }
    }

    class ViewHolder(private val rowView: LayoutAdapterPlacesBinding) :
        RecyclerView.ViewHolder(rowView.root) {
        fun onBindViewHolder(
            item: PlaceAbstraction,
            listener: OnFavoritePlaceRecyclerAdapterListener?,
            @ColorRes tintColor: Int = 0
        ) {

            // Visibility is reset first because a recycled row may have had its second line hidden
            // by an earlier bind.
            rowView.textViewSecond.visibility = View.VISIBLE

            // A tintColor of 0 means no tint, leaving the layout's own colors on both texts and
            // the icon.
            if (tintColor != 0) {
                val color = ContextCompat.getColor(this.rowView.root.context, tintColor)
                rowView.textViewFirst.setTextColor(color)
                rowView.textViewSecond.setTextColor(color)
                rowView.imageViewIcon.setColorFilter(color)
            }

            // Items that are not a PlaceHolder get a null address, so both lines end up empty.
            val address = (item as? PlaceHolder)?.place?.postalAddress

            // With primary "Main St 5" and secondary "Springfield", both lines show; with no
            // primary line, the full address goes on the first line and the second is cleared,
            // then hidden below.
            if (address?.addressPrimary != null) {
                rowView.textViewFirst.text = address.addressPrimary
                rowView.textViewSecond.text = address.addressSecondary
            } else {
                rowView.textViewFirst.text = address?.addressFull
                rowView.textViewSecond.text = null
            }

            when (item) {
                is SearchAddressHistory -> {
                    rowView.imageViewIcon.setImageResource(R.drawable.ic_rotate_back_24dp)
                }
                else -> {
                    rowView.imageViewIcon.setImageResource(R.drawable.ic_map_marker_24dp)
                }
            }

            // Hides the second line when it ended up null or blank, which covers both a blank
            // secondary address and the full-address case.
            if (rowView.textViewSecond.text.isNullOrBlank()) {
                rowView.textViewSecond.visibility = View.GONE
            }

            rowView.root.setOnClickListener { view ->
                handleItemClick(item, this, listener, view)
            }
        }

        private companion object {
            fun handleItemClick(
                item: PlaceAbstraction,
                holder: ViewHolder,
                listener: OnFavoritePlaceRecyclerAdapterListener?,
                view: View
            ) {
                // Each item kind is resolved to a Place differently; any item type not listed here
                // throws a RuntimeException on click.
                when (item) {
                    is AutocompletePrediction -> {
                        // Predictions carry no coordinates, so they are fetched asynchronously
                        // first; when the fetch yields null, nothing is recorded and the listener
                        // is not called.
                        item.convertToPlaceWithLocation(holder.itemView.context) { place ->
                            if (place != null) {
                                SearchHistoryHelper.add(holder.itemView.context, place)
                                listener?.onPlaceSelected(place)
                            }
                        }
                    }
                    is SearchAddressSpacial -> listener?.onSpecialSelection(item.specialType)
                    is SearchAddressHistory -> {
                        // History entries are added to SearchHistoryHelper again when picked,
                        // whereas a plain Place below is reported as it is without being recorded.
                        SearchHistoryHelper.add(holder.itemView.context, item.place)
                        listener?.onPlaceSelected(item.place)
                    }
                    is Place -> {
                        listener?.onPlaceSelected(item)
                    }
                    else -> throw RuntimeException("${item::class.java.name} is not handled")
                }
            }
        }
    }
}
