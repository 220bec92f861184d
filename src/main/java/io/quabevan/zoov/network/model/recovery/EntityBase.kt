/*
 * Pairs an optional id with an optional EntityType in a Parcelable generated by the kotlinx
 * parcelize plugin.
 */
package io.quabevan.zoov.network.model.recovery

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.core.model.EntityType
import kotlinx.parcelize.Parcelize

@Parcelize
data class EntityBase (
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("type")
    val type: EntityType? = null
): Parcelable
