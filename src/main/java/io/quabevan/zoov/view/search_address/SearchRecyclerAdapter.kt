/*
 * Filters address search results for a recycler list: each query goes to a place autocomplete
 * helper, biased to the user's latest location or, failing that, to a fixed area centre read from
 * resources, and restricted to a country string. Favourites from the initial list whose label
 * matches the query are then put in front of the autocomplete hits, and the combined list replaces
 * the adapter's display list. With no results, the display list falls back to the initial list.
 */
package io.quabevan.zoov.view.search_address

import android.content.Context
import android.widget.Filter
import android.widget.Filterable

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.net.PlacesClient

import io.quabevan.zoov.R
import io.quabevan.zoov.network.model.place.FavoritePlace
import io.quabevan.zoov.network.model.place.PlaceAbstraction
import io.quabevan.zoov.map.location.LocationUpdate
import io.quabevan.zoov.utils.PlaceAutocompleteHelper
import io.quabevan.zoov.utils.extension.locationToLatLng
import io.quabevan.zoov.view._recycler_adapter.PlacesRecyclerAdapter2

class SearchRecyclerAdapter(
    val context: Context,
    placesClient: PlacesClient,
    var firstList: List<PlaceAbstraction>,
    val liveDataLocation: MutableLiveData<LocationUpdate>
) : PlacesRecyclerAdapter2(firstList), Filterable {

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android runs this on a worker thread, so the autocomplete call may block here; a
             * null query leaves count at 0, and a null result list also counts as 0, which makes
             * publishResults show the initial list.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                return FilterResults().apply {
                    constraint?.run {

                        // falls back to the configured area centre when no location is known
                        val activeLocation = liveDataLocation.value?.location?.locationToLatLng()
                            ?: LatLng(
                                context.resources.getString(R.string.AREA_LATITUDE).toDouble(),
                                context.resources.getString(R.string.AREA_LONGITUDE).toDouble()
                            )

                        val results = autocompleteHelper.getAutocomplete(
                            context.resources.getString(R.string.country),
                            constraint,
                            activeLocation
                        )

                        values = results
                        count = results?.size ?: 0
                    }
                }
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence, filterResults: FilterResults?) {
                val adapter = this@SearchRecyclerAdapter
                val newResults: List<PlaceAbstraction> = when {
                    filterResults != null && filterResults.count > 0 -> {
                        val results = filterResults.values
                        val resultsList = results as List<PlaceAbstraction>
                        // Each matching favourite is inserted at index 0, so if favourites A then
                        // B both match, the list reads B, A, then the autocomplete hits.
                        resultsList.toMutableList().apply {
                            adapter.firstList.forEach {
                                (it as? FavoritePlace)?.run {
                                    // Case-insensitive substring match on the label; a null label
                                    // never matches.
                                    if (label?.contains(constraint, true) == true) {
                                        add(0, it)
                                    }
                                }
                            }
                        }
                    }
                    else -> adapter.firstList
                }
                adapter.displayList = newResults
                adapter.notifyDataSetChanged()
            }

        }
    }

    /**
     * Created during construction, so it exists before any filtering can run.
     */
    val autocompleteHelper = PlaceAutocompleteHelper(placesClient)
}
