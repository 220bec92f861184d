/*
 * Adds Zendesk CustomField entries to a list; both helpers store the value as a string.
 */
@file:JvmName("MutableListKt")

package io.quabevan.zoov.help.utils

import zendesk.support.CustomField

fun MutableList<CustomField>.addCustomField(id: Long, value: String?) {
    add(CustomField(id, value))
}

fun MutableList<CustomField>.addCustomField(id: Long, number: Number?) {
    // Kotlin's toString on a null Number returns the text "null", not a null value.
    add(CustomField(id, number.toString()))
}
