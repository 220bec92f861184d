/*
 * Gson model holding a trip's last_start and last_end timestamps as Ints.
 */
package io.quabevan.zoov.network.api.socket.model

import com.google.gson.annotations.SerializedName

data class TripTimeStamps(

    @SerializedName("last_start")
    val lastStart: Int,
    @SerializedName("last_end")
    val lastEnd: Int

)
