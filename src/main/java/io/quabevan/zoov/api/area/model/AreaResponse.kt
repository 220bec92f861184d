/*
 * Gson model of an areas response, with both counts defaulting to 0 and the area list to null.
 */
package io.quabevan.zoov.api.area.model

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.map.model.Area

data class AreaResponse(
        @SerializedName("count")
        val count: Int = 0,

        @SerializedName("total")
        val total: Int = 0,

        @SerializedName("areas")
        val areas: List<Area>? = null
)
