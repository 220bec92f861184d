/*
 * Helpers for names inside the app's private files directory: one checks whether a file exists,
 * the other builds a File without creating it.
 */
package io.quabevan.zoov.core.utils.log

import android.content.Context
import java.io.File

object FileUtils {

    @JvmStatic
    fun fileExists(context: Context, filename: String):Boolean{
        return context.getFileStreamPath(filename).exists()
    }

    @JvmStatic
    @Throws(NullPointerException::class)
    fun getInternalFile(context: Context, filename: String): File {
        return File(context.filesDir, filename)
    }
}
