/*
 * Keeps a place-search history in a private shared-preferences file as a set of JSON strings under
 * one key. add reads the history through get, puts the new place first with the current time,
 * dedupes and trims it with folder, and rewrites the whole set. get drops entries that fail to
 * parse or are not displayable, then sorts newest first.
 */
package io.quabevan.zoov.utils

import android.content.Context
import android.content.SharedPreferences
import io.quabevan.zoov.core.api.RetrofitClientFactory
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.network.model.place.isDisplayable
import io.quabevan.zoov.view.search_address.SearchAddressHistory
import java.util.Date

object SearchHistoryHelper {

    /**
     * Read once, when the object is initialized, so this object never sees later changes to the
     * remote value.
     */
    private val maxHistoryPlaces = RemoteConfigHelper.maxHistoryPlaces

    private fun getSharedPref(context: Context): SharedPreferences =
        context.getSharedPreferences("history.xml", Context.MODE_PRIVATE)

    fun add(context: Context, item: io.quabevan.zoov.network.model.place.Place) {
        val gson = RetrofitClientFactory.gson
        val items = get(context)
            .toMutableList()
            .apply {
                // Putting the new entry at index 0 makes it the one folder keeps when the same
                // place was searched before.
                this.add(0, SearchAddressHistory(item, Date()))
            }
            .run {
                folder(this)
            }
            .map {
                gson.toJson(it)
            }

        with(getSharedPref(context).edit()) {
            // A set keeps no order, which is why get sorts by searchedOn.
            this.putStringSet("search_address", items.toSet())
            apply()
        }
    }

    fun get(context: Context) =
        with(getSharedPref(context)) {
            getStringSet("search_address", null) ?: emptySet()
        }
            .map {
                ZoovLog.UI.i("SearchAddressHistory found $it")
                try {
                    RetrofitClientFactory.gson.fromJson(it, SearchAddressHistory::class.java)
                } catch (e: Exception) {
                    ZoovLog.UI.i("SearchAddressHistory exception ${e.localizedMessage}")
                    // A single unparsable entry wipes the whole stored set, but the rest of this
                    // pass still uses the set that was already read.
                    getSharedPref(context).edit().putStringSet("search_address", null).apply()
                    null
                }
            }
            .filterNotNull()
            .filter { it.place.isDisplayable() }
            .sortedByDescending { it.searchedOn.time }

    // Drops duplicate places and keeps at most maxHistoryPlaces entries
    private fun folder(searchAddressHistory: List<SearchAddressHistory>): List<SearchAddressHistory> {
        val uniqueMap = mutableSetOf<String?>()

        return searchAddressHistory.filter {
            // Set.add returns false for a key it has already seen, so later (older) copies are
            // filtered out; a null id or address becomes the text "null" inside the key.
            uniqueMap.add("${it.place.googlePlaceId}${it.place.postalAddress?.addressFull}")
        }.run {
            subList(0, maxHistoryPlaces.coerceAtMost(size))
        }
    }

}
