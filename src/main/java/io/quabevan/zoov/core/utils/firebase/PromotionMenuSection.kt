/*
 * Gson-mapped menu section carrying per-language titles, a badge flag and a URL; titles resolve by
 * device language.
 */
package io.quabevan.zoov.core.utils.firebase

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class PromotionMenuSection(
    @SerializedName("literals") val literals: Map<String, String>? = null,
    @SerializedName("displayBadge") val displayBadge: Boolean? = null,
    @SerializedName("url") val url: String? = null
)


fun PromotionMenuSection.getLocalizedTitle(): String {
    val currentLocale = Locale.getDefault().language
    /**
     * Tries the device language, then "en", then returns an empty string.
     */
    return literals?.get(currentLocale) ?: literals?.get("en") ?: ""
}
