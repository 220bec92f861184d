/*
 * Describes a firmware release by its major, minor and bugfix numbers plus title and description
 * text, read through Gson and Java-serializable.
 */
package io.quabevan.zoov.core.utils.firebase

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FirmwareInfo(
    @SerializedName("major")
    val major: Int,

    @SerializedName("minor")
    val minor: Int,

    @SerializedName("bugfix")
    val bugfix: Int,

    @SerializedName("title")
    val title: String,

    @SerializedName("description")
    val description: String
) : Serializable
