/*
 * Records which of the four photo angles are set, read by Gson from matching JSON keys. Each flag
 * is nullable, so a missing key stays null rather than false.
 */
package io.quabevan.zoov.core.model

import com.google.gson.annotations.SerializedName

data class StateOfPlayPhotoAngles(
    @SerializedName("back") val back: Boolean?,
    @SerializedName("right") val right: Boolean?,
    @SerializedName("front") val front: Boolean?,
    @SerializedName("left") val left: Boolean?
) {

    override fun toString(): String {
        return "StateOfPlayPhotoAngles(" +
                "back=$back, " +
                "right=$right, " +
                "front=$front, " +
                "left=$left" +
                ")"
    }
}
