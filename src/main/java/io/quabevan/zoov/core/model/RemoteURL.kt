/*
 * Holds remote link strings that Gson reads from JSON keys such as help_welcome_pairing and cgu.
 * Each field is nullable, so a missing key leaves it null.
 */
package io.quabevan.zoov.core.model

import com.google.gson.annotations.SerializedName

data class RemoteURL(
    @SerializedName("help_welcome_pairing") val help: String?,
    @SerializedName("discover") val discover: String?,
    @SerializedName("cgu") val CGU: String?,
    @SerializedName("privacy_policy") val privatePolicy: String?,
    @SerializedName("no_service_waiting_list") val noServiceWaitingList: String?
) {
    /**
     * Labels each value by its property name, not its JSON key.
     */
    override fun toString(): String {
        return "RemoteURL(help=$help, " +
                "discover=$discover, " +
                "CGU=$CGU, " +
                "privatePolicy=$privatePolicy, " +
                "noServiceWaitingList=$noServiceWaitingList" +
                ")"
    }
}
