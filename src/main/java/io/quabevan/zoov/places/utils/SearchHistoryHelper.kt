/*
 * Keeps a capped, newest-first history of searched places in private shared preferences, each
 * entry stored as a JSON string inside one string set. add reads the list through get, prepends
 * the new search with the current time, drops duplicates, trims to the limit and writes the whole
 * set back.
 */
package io.quabevan.zoov.places.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import io.quabevan.zoov.core.api.RetrofitClientFactory
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.network.model.place.isDisplayable
import io.quabevan.zoov.places.search.SearchAddressHistory
import java.util.Date

object SearchHistoryHelper {

  /**
   * Read once, when the object is first used, and kept for the life of the process.
   */
  private val maxHistoryPlaces = RemoteConfigHelper.maxHistoryPlaces

  private fun getSharedPref(context: Context): SharedPreferences = context.getSharedPreferences("history.xml", Context.MODE_PRIVATE)


  fun add(context: Context, item: Place) {
    val gson = RetrofitClientFactory.gson
    val currentItems = get(context).toMutableList()
    // Index 0 matters because distinctBy keeps the first match, so the new entry replaces an older
    // copy.
    currentItems.add(0, SearchAddressHistory(item, Date()))
    // Keeps the newest entry per place id and full address
    val distinctItems = currentItems.distinctBy { it.place.googlePlaceId + it.place.postalAddress?.addressFull }
    // For example, a limit of 10 with 4 distinct entries keeps all 4. A set keeps no order, so get
    // restores it by sorting on searchedOn.
    val stringSet = distinctItems
      .subList(0, maxHistoryPlaces.coerceAtMost(distinctItems.size))
      .map { gson.toJson(it) }
      .toSet()

    getSharedPref(context).edit {
      this.putStringSet("search_address", stringSet)
    }
  }


  fun get(context: Context): List<SearchAddressHistory> {
    val gson = RetrofitClientFactory.gson
    // A missing key gives an empty list. Entries that are not displayable are dropped here, so the
    // next add does not write them back.
    return (getSharedPref(context).getStringSet("search_address", null) ?: emptySet<String>())
      .mapNotNull { gson.fromJson(it, SearchAddressHistory::class.java) }
      .filter { it.place.isDisplayable() }
      .sortedByDescending { it.searchedOn.time }
  }


}
