/*
 * Generic JSON envelope pairing an optional trip error code with an optional typed payload.
 */
package io.quabevan.zoov.core.api._base

import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.core.model.ErrorCode

data class BaseApiResponse<T>(
    @SerializedName("code") val code: ErrorCode.TripErrorCode? = null,
    @SerializedName("data") val data: T? = null
)
