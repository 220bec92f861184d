/*
 * Reads only the file's first line, passes it to action, and closes the reader even on failure.
 */
package io.quabevan.zoov.core.utils

import java.io.File
import java.io.IOException
import java.nio.charset.Charset

@Throws(IOException::class)
fun <R> File.readFirstLine(
    charset: Charset = Charsets.UTF_8,
    action: (String) -> R
): R = this.bufferedReader(charset).use { it.readLine().run(action) }
