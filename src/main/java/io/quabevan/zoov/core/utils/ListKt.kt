/*
 * Finds the first list element of a given type, or reports whether any exists.
 */
package io.quabevan.zoov.core.utils

inline fun <reified T> List<*>.findInstanceOf(): T? =
    filterIsInstance<T>().firstOrNull()

fun <T> List<*>.findInstanceOf(clazz: Class<T>): T? =
    filterIsInstance(clazz).firstOrNull()

inline fun <reified T> List<*>.containsInstanceOf(): Boolean =
    any { it is T }
