/*
 * Pause request body; tripId is written under the JSON key id.
 */
package io.quabevan.zoov.network.api.socket.model

import com.google.gson.annotations.SerializedName

data class PauseRequest(
    @SerializedName("id")
    val tripId: String,
)
