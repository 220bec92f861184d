/*
 * Maps a JSON "ok" boolean reporting whether a call succeeded.
 */
package io.quabevan.zoov.core.api._base

import com.google.gson.annotations.SerializedName

data class OkResponse(@SerializedName("ok") var isSuccess: Boolean)
