/*
 * Holds a bike name and start and end state-of-play flags for a rental; both flags default to
 * false.
 */
package io.quabevan.zoov.network.model.recovery

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RentalMetadata(
    @SerializedName("state_of_play_start") val stateOfPlayStart: Boolean? = false,
    @SerializedName("state_of_play_end") val stateOfPlayEnd: Boolean? = false,
    @SerializedName("bike_name") val bikeName: String?
): Serializable
