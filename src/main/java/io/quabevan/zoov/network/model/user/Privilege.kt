package io.quabevan.zoov.network.model.user

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Privilege for special user features. These objects define an authorization on an area.
 *
 * @property areaId Selector area identifier.
 * @property permission Authorization tag, which is then checked in the user app.
 */
data class Privilege(
  @SerializedName("selector_id") val areaId: String,
  @SerializedName("permission") val permission: String,
) : Serializable
