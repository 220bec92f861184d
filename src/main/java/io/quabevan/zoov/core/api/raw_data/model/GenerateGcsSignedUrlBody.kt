/*
 * Request body asking the backend to sign an upload, with the bucket sent as an integer code.
 */
package io.quabevan.zoov.core.api.raw_data.model

import com.google.gson.annotations.SerializedName

data class GenerateGcsSignedUrlBody(
    @SerializedName("method") private val method: String,
    @SerializedName("filename") private val fileName: String,
    @SerializedName("content_type") private val contentType: String,
    @SerializedName("bucket_type") private val bucket_type: Int
) {
    /**
     * The type field of each constant is what gets serialised; for example, BIKE_LOGS is sent as
     * bucket_type 2.
     */
    enum class BucketType(val type: Int) {
        BIKE(0),
        PHONE(1),
        BIKE_LOGS(2),
        DROID_MISC(3),
        IOS_MISC(4)
    }
}
