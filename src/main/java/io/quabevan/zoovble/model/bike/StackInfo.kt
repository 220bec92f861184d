/*
 * Holds stack data that Gson reads from the bike's JSON, keyed by the serialized names. It links a
 * product to the previous product and to the first product of its stack, each by serial number and
 * category, and gives its rank in the stack.
 */
package io.quabevan.zoovble.model.bike

import com.google.gson.annotations.SerializedName

/**
 * Only stacked and stacked_nb are nullable, so a null there means the key was absent or null in
 * the JSON.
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
