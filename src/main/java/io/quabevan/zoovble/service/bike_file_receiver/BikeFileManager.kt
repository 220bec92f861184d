/*
 * Runs one background loop that uploads finished files and trims the folder. Channels create files
 * with newFile, which keeps them out of the loop, and release them with finish, which also starts
 * an upload at once. All uploads share one mutex, so no file is sent by two coroutines at the same
 * time.
 */
package io.quabevan.zoovble.service.bike_file_receiver

import io.quabevan.zoov.core.api.raw_data.RawDataService
import io.quabevan.zoov.core.api.raw_data.model.GenerateGcsSignedUrlBody.BucketType
import io.quabevan.zoovble.util.log.ZoovLog
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import splitties.init.appCtx

/**
 * Files the bike sends on its logs and raw data channels, kept under the app's cache directory
 * until uploaded through a signed URL (logs to the bike logs bucket, raw data to the bike one).
 * A file is uploaded once its channel is done with it; the loop uploads what is left and keeps
 * the folder to the newest files.
 */
object BikeFileManager {
    /**
     * Ten minutes between passes; the first pass runs as soon as the loop starts.
     */
    private const val LOOP_DELAY_MS = 10 * 60 * 1000L
    private const val MAX_FILES = 20

    /**
     * mkdirs runs on every read, so the folder exists again after the cache is cleared.
     */
    internal val directory: File
        get() = File(appCtx.cacheDir, "zoovble").apply { mkdirs() }

    private var loopJob: Job? = null
    /**
     * A concurrent set, because channels add and remove files while the loop reads it on the IO
     * dispatcher.
     */
    private val writing: MutableSet<File> = ConcurrentHashMap.newKeySet()
    private val uploading = Mutex()

    fun startLoop() {
        if (loopJob?.isActive == true) return
        loopJob = GlobalScope.launch(Dispatchers.IO) {
            while (isActive) {
                directory.listFiles().orEmpty().filter { it !in writing }.forEach { upload(it) }
                val files = directory.listFiles().orEmpty().sortedByDescending { it.lastModified() }
                ZoovLog.BIKE_FILE.i("${files.size} bike files stored")
                // Sorted newest first, so every file past the twentieth is deleted, whether
                // uploaded or not.
                files.drop(MAX_FILES).forEach { it.delete() }
                delay(LOOP_DELAY_MS)
            }
        }
    }

    /** A new file for a channel's records; the loop leaves it alone until [finish]. */
    internal fun newFile(prefix: String): File =
        File(directory, "${prefix}_${System.currentTimeMillis()}.bin").also { writing += it }

    /** The channel is done with the file: it is uploaded now when the loop runs. */
    internal fun finish(file: File) {
        writing -= file
        // With no loop running, the file waits until startLoop is called.
        if (loopJob?.isActive == true) GlobalScope.launch(Dispatchers.IO) { upload(file) }
    }

    /** A failed upload leaves the file for the loop's next pass. */
    private suspend fun upload(file: File) = uploading.withLock {
        // Checked inside the lock, so a file already uploaded and deleted by another caller is
        // skipped.
        if (!file.exists()) return@withLock
        try {
            // The bucket follows the name, so only files made with the prefix logs go to the logs
            // bucket.
            val bucket = if (file.name.startsWith("logs_")) BucketType.BIKE_LOGS else BucketType.BIKE
            val signedUrl = RawDataService.generateGcsSignedUrl(file.name, bucket)
            if (RawDataService.uploadFile(signedUrl.url, file).isSuccessful) {
                file.delete()
                ZoovLog.BIKE_FILE.i("Bike file ${file.name} uploaded")
            }
        } catch (e: Exception) {
            ZoovLog.BIKE_FILE.w(e, "Unable to upload bike file ${file.name}")
        }
    }
}
