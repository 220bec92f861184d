package io.quabevan.zoov.model.support

import java.io.Serializable

/**
 * Report item defining a specific incident.
 * @see [ReportItemAdapter].
 *
 * @property nameId String resource identifier.
 * @property iconId Drawable resource identifier.
 * @property tag Tag of the reported issue.
 * @property isCategory Whether the item is a category.
 * @property reportType The report category name.
 */
data class ReportItem constructor(
    val nameId: Int,
    val iconId: Int? = null,
    val tag: String,
    val isCategory: Boolean,
    val reportType: String? = null
) : Serializable {
    /**
     * Selection lives on the item itself, outside the constructor, so it is left out of equals,
     * hashCode and the generated copy; a copy always starts unselected.
     */
    var isSelected: Boolean = false
    /**
     * Called by the adapter on each click; the adapter then reads isSelected to pick the card
     * stroke colour.
     */
    fun toggle() {
        isSelected = !isSelected
    }
}
