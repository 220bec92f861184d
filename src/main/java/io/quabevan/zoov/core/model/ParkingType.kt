/*
 * Lists parking kinds, each with an integer code i from 0 to 4; ParkingTypeAdapter falls back to 0
 * for any other code.
 */
package io.quabevan.zoov.core.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
enum class ParkingType(val i: Int) : Parcelable {
    @SerializedName("0") PARKING_TYPE_UNKNOWN(0),
    @SerializedName("1") STACK(1),
    @SerializedName("2") DOCK(2),
    @SerializedName("3") VIRTUAL(3),
    @SerializedName("4") NEARBY(4);
}
