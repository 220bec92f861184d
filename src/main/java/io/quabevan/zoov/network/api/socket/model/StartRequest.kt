/*
 * Carries the serial number and the optional device, location, parent, payment, soft-unlock and
 * maintenance values of a start request, written by Gson under snake_case keys.
 */
package io.quabevan.zoov.network.api.socket.model

import com.google.gson.annotations.SerializedName
import com.mapbox.geojson.Point
import java.io.Serializable

/**
 * Only serialNumber and parentId lack defaults, so callers must pass parentId even when it is
 * null. paymentIntentId is a var, so it can be set after construction.
 */
data class StartRequest(
        @SerializedName("serial_number")
        val serialNumber: Int,
        @SerializedName("device")
        val device: Device? = null,
        @SerializedName("location") val location: Point? = null,
        @SerializedName("parent_id") val parentId: String?,
        @SerializedName("payment_intent_id") var paymentIntentId: String? = null,
        @SerializedName("soft_unlock") val softUnlock: Boolean? = null,
        @SerializedName("maintenance_state") val maintenanceState: Int? = null
) : Serializable
