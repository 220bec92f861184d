/*
 * Request body pairing a user id with an integer value for Gson.
 */
package io.quabevan.zoov.model.stack

import com.google.gson.annotations.SerializedName

data class StackOperationRequest(
    @SerializedName("userId") val userId: String,
    @SerializedName("value") val value: Int
)
