package io.quabevan.zoov.network.model.recovery

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Each list stays null when its key is absent, which is not the same as an empty list.
 */
@Parcelize
data class EntityMapResponse (
    @SerializedName("parkings")
    val parkings: List<Parking>? = null,
    @SerializedName("stations")
    val stations: List<Station>? = null,
    @SerializedName("vehicles")
    val vehicles: List<Vehicle>? = null,
): Parcelable
