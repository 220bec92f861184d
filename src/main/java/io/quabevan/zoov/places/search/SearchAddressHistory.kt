/*
 * Pairs a searched Place with the Date it was searched, serialized by Gson as "place" and
 * "searchedOn", and serves as a PlaceHolder.
 */
package io.quabevan.zoov.places.search

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.network.model.place.PlaceHolder
import java.util.Date

data class SearchAddressHistory(
    @SerializedName("place")
    @Expose
    override val place: Place,

    @SerializedName("searchedOn")
    @Expose
    val searchedOn: Date
) : PlaceHolder
