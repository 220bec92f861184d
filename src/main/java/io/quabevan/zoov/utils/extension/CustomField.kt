/*
 * Converts a text field id to a number before adding the field; text that is not a whole number
 * makes toLong throw NumberFormatException.
 */
package io.quabevan.zoov.utils.extension

import io.quabevan.zoov.help.utils.addCustomField
import zendesk.support.CustomField

/**
 * Adds a ticket field whose support-desk id is held as text (a string resource).
 */
fun addCustomField(customFields: MutableList<CustomField>, fieldId: String, value: String?) {
    customFields.addCustomField(fieldId.toLong(), value)
}

fun addCustomField(customFields: MutableList<CustomField>, fieldId: String, number: Number?) {
    customFields.addCustomField(fieldId.toLong(), number)
}
