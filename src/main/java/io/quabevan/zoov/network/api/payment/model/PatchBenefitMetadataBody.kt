/*
 * Gson writes this string-to-string map as the JSON object under "metadata".
 */
package io.quabevan.zoov.network.api.payment.model

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class PatchBenefitMetadataBody(
    @SerializedName("metadata")
    val metadata: HashMap<String, String>,
)
