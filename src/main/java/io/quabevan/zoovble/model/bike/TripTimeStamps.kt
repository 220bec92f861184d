/*
 * Maps a trip's last_start and last_end JSON values onto two Int fields.
 */
package io.quabevan.zoovble.model.bike

import com.google.gson.annotations.SerializedName

data class TripTimeStamps(
        @SerializedName("last_start")
        val lastStart: Int,
        @SerializedName("last_end")
        val lastEnd: Int
)
