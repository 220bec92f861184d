package io.quabevan.zoov.view.trip_feedback.tree

import androidx.annotation.StringRes
import java.io.Serializable

/**
 * One step of the trip-feedback questionnaire: its title, the answers below it (null for a leaf,
 * which asks for a comment) and the support-desk tag sent with the report.
 */
class FeedbackTree(
    @StringRes val childTitle: Int,
    val child: List<FeedbackTree>?,
    val zendesk: String?,
    val requireComment: Boolean = false,
    val haveParent: Boolean = false
) : Serializable
