/*
 * Request body sending a string-to-string map under the "metadata" key.
 */
package io.quabevan.zoov.network.model.leasing

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class PatchRentalMetadataBody(
    @SerializedName("metadata") val metadata: HashMap<String, String>
)
