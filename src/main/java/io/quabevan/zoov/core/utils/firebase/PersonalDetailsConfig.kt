/*
 * Lists which user fields apply, keeping the JSON array's order, with Gson mapping each string
 * onto a UserField constant.
 */
package io.quabevan.zoov.core.utils.firebase

import com.google.gson.annotations.SerializedName

data class PersonalDetailsConfig(
    @SerializedName("fields")
    val fields: List<UserField>,
) {
    /**
     * Gson turns an unrecognised string into null, so such an entry appears as null in the list.
     */
    enum class UserField {
        @SerializedName("first_name")
        FIRST_NAME,
        @SerializedName("last_name")
        LAST_NAME,
        @SerializedName("sex")
        SEX,
        @SerializedName("birth_date")
        BIRTH_DATE,
        @SerializedName("email")
        EMAIL,
        @SerializedName("phone")
        PHONE,
        @SerializedName("address")
        ADDRESS
    }
}
