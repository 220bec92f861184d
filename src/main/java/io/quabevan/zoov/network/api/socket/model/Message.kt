/*
 * Generic socket envelope pairing a type string with a payload under data.
 */
package io.quabevan.zoov.network.api.socket.model

import com.google.gson.annotations.SerializedName

data class Message<T>(
    @SerializedName("type")
    val type: String,
    @SerializedName("data")
    val data: T,
) {
    /**
     * Stores the enum's type string, so serialized type always matches a MessageType value.
     */
    public constructor(type: MessageType, data: T) : this(type.type, data)
}
