/*
 * Encodes any Message as UTF-8 JSON bytes for the socket.
 */
@file:JvmName("MessageKt")

package io.quabevan.zoov.network.api.socket.model

import com.google.gson.Gson
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

/**
 * Creates a new Gson instance on every call.
 */
fun <T> Message<T>.toByteString(): ByteString = Gson().toJson(this).encodeUtf8()
