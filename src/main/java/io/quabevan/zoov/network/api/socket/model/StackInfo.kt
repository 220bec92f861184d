/*
 * Describes a product's place in a stack: whether it is stacked, its rank, and the serial number
 * and category of the previous product and of the first product in the stack.
 */
package io.quabevan.zoov.network.api.socket.model

import com.google.gson.annotations.SerializedName

/**
 * Only stacked and nextBikeStacked are nullable, and nextBikeStacked is bound to the JSON key
 * stacked_nb.
 */
data class StackInfo(
    @SerializedName("stacked")
    val stacked: Int?,
    @SerializedName("stacked_nb")
    val nextBikeStacked: Int?,
    @SerializedName("previous_product_sn")
    val previousProductSn: Int,
    @SerializedName("previous_product_category")
    val previousProductCategory: Int,
    @SerializedName("first_of_stack_sn")
    val firstOfStackSn: Int,
    @SerializedName("first_of_stack_product_category")
    val firstOfStackProductCategory: Int,
    @SerializedName("rank_in_stack")
    val rankInStack: Int
)
