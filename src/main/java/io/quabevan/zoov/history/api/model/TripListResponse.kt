/*
 * Gson model of one page of trip history: the result code, the trips (null when absent) and
 * whether further pages exist.
 */
package io.quabevan.zoov.history.api.model

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.core.model.ErrorCode
import io.quabevan.zoov.network.model.trip.TripEnded

data class TripListResponse(

    @SerializedName("code")
    val code: ErrorCode.TripErrorCode,

    @SerializedName("trips")
    val trips: List<TripEnded>? = null,

    @SerializedName("has_more")
    val hasMore: Boolean = false
)
