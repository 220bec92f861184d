package io.quabevan.zoov.view.search_address

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.network.model.place.PlaceHolder
import java.util.Date

/**
 * History of places queried by the user, with the associated date.
 */
data class SearchAddressHistory(
    @Expose @SerializedName("place") override val place: Place,
    @Expose @SerializedName("searchedOn") val searchedOn: Date
) : PlaceHolder
