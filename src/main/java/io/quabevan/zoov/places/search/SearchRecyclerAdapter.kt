package io.quabevan.zoov.places.search

import android.content.Context
import android.location.Location
import android.widget.Filter
import android.widget.Filterable
import com.google.android.libraries.places.api.net.PlacesClient
import io.quabevan.zoov.network.model.place.PlaceAbstraction
import io.quabevan.zoov.places.utils.PlaceAutocompleteProvider

/**
 * Adapter for displaying a list of [PlaceAbstraction] in a RecyclerView, that can be filtered
 * by autocompletion searches with constraints.
 * @property firstList initial displayed list of [PlaceAbstraction]. When a search returns results,
 * the list is replaced with autocomplete results from the filter call.
 */
class SearchRecyclerAdapter(
    val context: Context,
    placesClient: PlacesClient,
    val firstList: List<PlaceAbstraction>,
    val location: Location?
) : PlacesRecyclerAdapter(firstList), Filterable {

    val autocompleteHelper = PlaceAutocompleteProvider(placesClient)

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs off the main thread, so the blocking autocomplete call made here does not
             * freeze the UI.
             */
            override fun performFiltering(constraints: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                if (constraints != null) {
                    // A null result gives a count of zero, which makes publishResults fall back to
                    // the first list.
                    autocompleteHelper.getAutocomplete(context, constraints, location).let {
                        filterResults.values = it
                        filterResults.count = it?.size ?: 0
                    }
                }
                return filterResults
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults?) {
                // Any non-empty result replaces the shown list; an empty, failed or null search
                // restores firstList.
                val newList: List<PlaceAbstraction> =
                    if (results != null && results.count > 0) {
                        (results.values as List<PlaceAbstraction>).toMutableList().also {
                            // This loop has an empty body, so nothing from firstList is added to
                            // the results.
                            for (place in firstList) {
                            }
                        }
                    } else {
                        firstList
                    }
                displayList = newList
                notifyDataSetChanged()
            }
        }
    }
}
