/*
 * Request body holding an optional birthdate, serialized by Gson under "birthdate".
 */
package io.quabevan.zoov.user.api.model

import com.google.gson.annotations.SerializedName

import java.util.Date

data class SetBirthDateRequest(
    @SerializedName(value = "birthdate")
    var birthdate: Date?
)
