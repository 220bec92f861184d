/*
 * Gson maps each constant through its @SerializedName text, so NEED_FIELD_MAINTENANCE is matched
 * against "1".
 */
package io.quabevan.zoov.network.model.bike

import com.google.gson.annotations.SerializedName

/**
 * A bike's maintenance state, sent as its integer value.
 */
enum class MaintenanceState(val value: Int) {
    @SerializedName("0") NOT_SET(0),
    @SerializedName("1") NEED_FIELD_MAINTENANCE(1)
}
