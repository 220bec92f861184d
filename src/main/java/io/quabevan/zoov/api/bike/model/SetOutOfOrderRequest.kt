/*
 * Gson request body holding an out-of-order flag and a user id, serialized as out_of_order and
 * uid.
 */
package io.quabevan.zoov.api.bike.model

import com.google.gson.annotations.SerializedName

data class SetOutOfOrderRequest(
    @SerializedName("out_of_order")
    var isOutOfOrder: Boolean,

    @SerializedName("uid")
    var userId: String
)
