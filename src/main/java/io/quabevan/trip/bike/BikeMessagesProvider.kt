/*
 * Turns the WebSocket's raw message stream into a hot flow of bike-state write responses: messages
 * typed WRITE_BIKE_STATE are parsed from JSON into WriteVeldeVan, wrapped, and shared from this
 * provider's own scope.
 */
package io.quabevan.trip.bike

import com.google.gson.Gson
import io.quabevan.zoov.network.api.socket.WebSocket
import io.quabevan.zoov.network.api.socket.model.MessageType
import io.quabevan.zoov.network.api.socket.model.WriteVeldeVan
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn

internal class BikeMessagesProvider : CoroutineScope {

    /**
     * Combines the private job with the IO dispatcher, so JSON parsing runs off the main thread
     * and cancelling job would stop the sharing.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO
    private val job = Job()

    private val gson = Gson()
    private val webSocket = WebSocket

    /**
     * WhileSubscribed collects the socket only while a subscriber exists, and shareIn keeps no
     * replay here, so a late subscriber misses earlier responses.
     */
    val writeVeldeVanResponses: SharedFlow<WriteVeldeVanResponse> =
        webSocket.rawMessagesFlow.filter { message ->
            MessageType.fromType(message.type) == MessageType.WRITE_BIKE_STATE
        }.map { message ->
            gson.fromJson(message.data, WriteVeldeVan::class.java)
        }.mapNotNull { writeVeldeVan ->
            writeVeldeVan.toResponse()
        }.shareIn(
            scope = this,
            started = SharingStarted.WhileSubscribed(),
        )

    private fun WriteVeldeVan.toResponse(): WriteVeldeVanResponse {
        return WriteVeldeVanResponse(
            writeVeldeVan = this,
        )
    }

    data class WriteVeldeVanResponse(
        val writeVeldeVan: WriteVeldeVan,
    )

}
