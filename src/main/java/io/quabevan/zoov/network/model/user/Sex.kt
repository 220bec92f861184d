/*
 * jsonValue repeats each JSON name as a number: FEMALE is "2" to Gson and 2 in code.
 */
package io.quabevan.zoov.network.model.user

import com.google.gson.annotations.SerializedName

/**
 * Sent and read as its integer jsonValue.
 */
enum class Sex(val jsonValue: Int) {
    @SerializedName("0") UNDEFINED(0),
    @SerializedName("1") MALE(1),
    @SerializedName("2") FEMALE(2)
}
