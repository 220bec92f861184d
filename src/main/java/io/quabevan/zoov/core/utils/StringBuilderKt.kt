/*
 * Adds StringBuilder extensions that append a line break, either '\n' or the platform separator,
 * optionally followed by text, returning the builder for chaining.
 */
@file:JvmName("StringBuilderKt")

package io.quabevan.zoov.core.utils

fun StringBuilder.newLine(): StringBuilder {
    return append('\n')
}

fun StringBuilder.newLineSystem(): StringBuilder {
    return append(System.lineSeparator())
}

fun StringBuilder.newLine(string: String): StringBuilder {
    return newLine().append(string)
}

fun StringBuilder.newLineSystem(string: String): StringBuilder {
    return newLineSystem().append(string)
}
