/*
 * Models an issue that Gson maps from JSON. It holds a label, an integer severity, a target id
 * with an integer target, optional tags, a metadata object naming its source, and optional
 * comments, each with an author.
 */
package io.quabevan.zoov.network.api.issues.model

import com.google.gson.annotations.SerializedName

data class Issue(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("created_by")
    val createdBy: String?,
    @SerializedName("label")
    val label: String,
    @SerializedName("tags")
    val tags: List<String>?,
    @SerializedName("severity")
    val severity: Int,
    @SerializedName("target_id")
    val targetId: String,
    @SerializedName("target")
    val target: Int,
    @SerializedName("metadata")
    val metadata: Metadata,
    @SerializedName("comments")
    val comments: List<Comment>?
) {
    /**
     * Names severity codes 0 to 3, where 0 means not set; the severity field stays a plain Int,
     * and no conversion between them is defined here.
     */
    enum class Severity(val value: Int) {
        SEVERITY_NOT_SET(0),
        LOW(1),
        MEDIUM(2),
        HIGH(3),
    }

    data class Metadata(
        @SerializedName("source")
        val source: String
    )

    data class Comment(
        @SerializedName("comment")
        val comment: String,
        @SerializedName("created_by")
        val createdBy: String?
    )
}
