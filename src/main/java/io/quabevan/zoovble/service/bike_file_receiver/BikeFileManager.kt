package io.quabevan.zoovble.service.bike_file_receiver

import io.quabevan.zoovble.util.log.ZoovLog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Files the bike sends on its logs and raw data channels, kept under the app's temporary
 * directory. The loop keeps the folder to the newest files.
 */
object BikeFileManager {
    private const val LOOP_DELAY_MS = 10 * 60 * 1000L
    private const val MAX_FILES = 20

    internal val directory: File
        get() = File(System.getProperty("java.io.tmpdir"), "zoovble").apply { mkdirs() }

    private var loopJob: Job? = null

    fun startLoop() {
        if (loopJob?.isActive == true) return
        loopJob = GlobalScope.launch(Dispatchers.IO) {
            while (isActive) {
                val files = directory.listFiles().orEmpty().sortedByDescending { it.lastModified() }
                ZoovLog.BIKE_FILE.i("${files.size} bike files stored")
                files.drop(MAX_FILES).forEach { it.delete() }
                delay(LOOP_DELAY_MS)
            }
        }
    }
}
