/*
 * Gson-mapped page of ended trips with a trip error code, where hasMore tells whether more trips
 * follow.
 */
package io.quabevan.zoov.api.trip.model.response

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.core.model.ErrorCode
import io.quabevan.zoov.network.model.trip.TripEnded

data class TripListResponse(
    @field:SerializedName("code")
    val code: ErrorCode.TripErrorCode,
    @field:SerializedName("trips")
    val trips: List<TripEnded>? = null,
    @field:SerializedName("has_more")
    val hasMore: Boolean = false
)
