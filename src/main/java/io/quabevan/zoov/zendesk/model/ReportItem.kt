/*
 * A selectable report option; isSelected sits outside the constructor, so equals, hashCode and
 * copy ignore it.
 */
package io.quabevan.zoov.zendesk.model

import java.io.Serializable

data class ReportItem(
    val nameId: Int,
    val tag: String,
    val isCategory: Boolean
) : Serializable {
    var isSelected: Boolean = false

    fun select() {
        isSelected = true
    }

    fun toggle() {
        isSelected = !isSelected
    }

    fun unselect() {
        isSelected = false
    }
}
