/*
 * Writes each Timber log line to a file in internal storage and uploads log files to cloud storage
 * through signed URLs. Creating the tree moves the last session's current.log into the
 * previous_log directory, named after its start time, then starts a new file with a banner whose
 * first line is the start time in epoch millis. getLogFileName reads that line back to name the
 * file. The companion's file references are set only in init, so an instance must exist before
 * either upload function runs. Previous files are deleted after a successful upload, while the
 * current file is uploaded as a snapshot guarded by a one-minute deadline.
 */
package io.quabevan.zoov.core.utils.log

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import io.quabevan.zoov.core.api.raw_data.RawDataService
import io.quabevan.zoov.core.api.raw_data.model.GenerateGcsSignedUrlBody.BucketType
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.core.utils.ConstantUtils
import io.quabevan.zoov.core.utils.StringUtils
import io.quabevan.zoov.core.utils.getIsoMillisPrint
import io.quabevan.zoov.core.utils.getVersionName
import io.quabevan.zoov.core.utils.newLineSystem
import io.quabevan.zoov.core.utils.readFirstLine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class FileLoggingTree(context: Context) : Timber.DebugTree() {

    companion object {
        /**
         * Sixty seconds expressed in nanoseconds, so it can be added to System.nanoTime()
         * readings.
         */
        private const val EARLY_LOG_UPLOAD_TIMEOUT_NS: Long = 60000 /* ms */ * 1000000 /* ns(10^-9 Sec.) */

        /**
         * Set only by init, so reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var currentLogFile: File
        lateinit var previousLogDirectory: File

        val logFile: File?
            get() = currentLogFile

        /**
         * Null until the first partial upload; afterwards a System.nanoTime() value before which
         * new partial uploads are skipped.
         */
        private var partialLogFileUploadDeadlineNs : Long? = null

        /**
         * Parses the first line as epoch millis, which is the banner's first line, and falls back
         * to the file's lastModified time if reading or parsing throws; the result is those millis
         * formatted by getIsoMillisPrint plus ".log".
         */
        fun getLogFileName(logFile: File): String {
            val firstLineContent = try { logFile.readFirstLine { x -> x.toLong() } } catch (e: Throwable) { logFile.lastModified() }
            val dateTime = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            dateTime.timeInMillis = firstLineContent
            return "${dateTime.time.getIsoMillisPrint()}.log"
        }

        fun uploadPartialLogFileToGcs(retries: Int = 1) {
            // Returns when there is no current file or the previous upload's deadline has not
            // passed yet.
            if (!currentLogFile.exists() || partialLogFileUploadDeadlineNs?.let{ System.nanoTime() < it } == true) return

            GlobalScope.launch(Dispatchers.IO) {
                // A minute of timeout to make sure that we do not upload the same log several times in parallel
                partialLogFileUploadDeadlineNs = System.nanoTime() + EARLY_LOG_UPLOAD_TIMEOUT_NS

                val uid = Session.getUserIdFromToken() ?: "unknown"
                // For example, uid "42" in a leasing variant gives "logs/42/<env>/leasing/<start
                // time>.log"; otherwise the leasing segment is empty.
                val uploadFileName = "logs/$uid/${getEnvName()}/${getLogDirectory()}${getLogFileName(currentLogFile)}"
                ZoovLog.LOG_FILE.i("Add partial logs file to GCS: Upload file \"$uploadFileName\"")

                try {
                    val response = RawDataService.generateGcsSignedUrl(uploadFileName, BucketType.DROID_MISC)
                    RawDataService.uploadFile(response.url, currentLogFile)
                    // Refreshes the deadline so the one-minute window counts from the end of a
                    // successful upload.
                    partialLogFileUploadDeadlineNs = System.nanoTime() + EARLY_LOG_UPLOAD_TIMEOUT_NS
                } catch (t: Throwable) {
                    ZoovLog.LOG_FILE.i(t, "Add partial logs file to GCS: Failed to upload file \"$uploadFileName\"")
                    delay(ConstantUtils.LOG_PARTIAL_DELAY_RETRY)
                    // Each retry passes retries - 1, so the chain stops once the count reaches
                    // zero.
                    if(retries >= 1) {
                        uploadPartialLogFileToGcs(retries - 1)
                    }
                }
            }
        }

        fun uploadPreviousLogFileToGcs() {
            // Nothing to do when the directory is missing or empty.
            if (!previousLogDirectory.exists() || previousLogDirectory.list().isNullOrEmpty()) return

            // If the path is a plain file, it is removed; listFiles then returns null and nothing
            // is uploaded.
            if (!previousLogDirectory.isDirectory) {
                previousLogDirectory.deleteRecursively()
            }

            // Each file gets its own coroutine, so uploads run in parallel; a file is deleted only
            // after it uploads, so failed files remain for the next call.
            previousLogDirectory.listFiles()?.forEach { previousLogFile ->
                GlobalScope.launch(Dispatchers.IO) {
                    val uid = Session.getUserIdFromToken() ?: "unknown"
                    val uploadFileName = "logs/$uid/${getEnvName()}/${getLogDirectory()}${previousLogFile.name}"
                    ZoovLog.LOG_FILE.i("Add logs to GCS: Upload file \"$uploadFileName\"")

                    try {
                        val response = RawDataService.generateGcsSignedUrl(uploadFileName, BucketType.DROID_MISC)
                        RawDataService.uploadFile(response.url, previousLogFile)
                        previousLogFile.delete()
                    } catch (t: Throwable) {
                        ZoovLog.LOG_FILE.i(t, "Add logs to GCS: Failed to upload file \"$uploadFileName\"")
                    }
                }
            }
        }
    }

    init {
        FileUtils.getInternalFile(context, "previous.log").delete()
        currentLogFile = FileUtils.getInternalFile(context, "current.log")
        previousLogDirectory = FileUtils.getInternalFile(context, "previous_log")
        ZoovLog.LOG_FILE.i("FileLoggingTree - init")

        try {
            // Rotate Log Files
            if (currentLogFile.exists()) {
                // Marks the end of the old session before the file is moved.
                appendToFile("${System.lineSeparator()}---------- End of file ----------")
                // Computed before the rename because it reads the current file's first line.
                val previousLogFileName = getLogFileName(currentLogFile)
                previousLogDirectory.mkdirs()
                val previousLogFile = previousLogDirectory.resolve(previousLogFileName)
                // Clears any file already at the target name so it does not clash with the rename.
                previousLogFile.delete()
                currentLogFile.renameTo(previousLogFile)
            }
            // Ensures the new session starts from an empty file even if the rename did not happen.
            currentLogFile.delete()

            val logBanner = StringBuilder()
            val dateTime = Calendar.getInstance(TimeZone.getTimeZone("UTC")).time
            val locale = Locale.getDefault()
            val timeZone = Calendar.getInstance().timeZone
            val isRooted =
                when (Build.TYPE) {
                    "user" -> "false"
                    "userdebug" -> "true"
                    else -> "unknown"
                }
            // Written with no leading separator, so the file's first line is only this number,
            // which getLogFileName parses.
            logBanner.append(System.currentTimeMillis().toString())
            logBanner.newLineSystem("Current date: ${SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZ", Locale.getDefault()).format(Date())} - UTC: ${dateTime.getIsoMillisPrint()}")
            logBanner.newLineSystem("Timezone: ${timeZone.getDisplayName(Locale.ENGLISH)} (${timeZone.id})")
            logBanner.newLineSystem("App version: gijon-${context.getVersionName()}")
            logBanner.newLineSystem("Platform: Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT}) ; ${locale.toLanguageTag()}")
            logBanner.newLineSystem("Device: ${Build.MANUFACTURER} ${Build.MODEL}")
            logBanner.newLineSystem("Rooted: $isRooted")
            logBanner.newLineSystem("---------- New App Session ----------")
            appendToFile(logBanner.toString())

        } catch (e: NullPointerException) {
            // Only NullPointerException is caught here; other exceptions escape the constructor.
            ZoovLog.LOG_FILE.e(Throwable("Unable to initialise File Logging", e))
        }
    }

    @SuppressLint("LogNotTimber")
    fun appendToFile(message: String) {
        // Opened in append mode and closed on every call, so each message is written through
        // immediately.
        val fw = FileWriter(currentLogFile, true)
        try {
            fw.append(message)
            fw.flush()
        } catch (e: IOException) {
            ZoovLog.LOG_FILE.e(e, "Unable to log with Timber")
        } finally {
            fw.close()
        }
    }

    public override fun createStackElementTag(element: StackTraceElement): String? {
        // Appends the method and line number to DebugTree's tag, for example "Foo.bar():12".
        return String.format("%s.%s():%s", super.createStackElementTag(element), element.methodName, element.lineNumber)
    }

    public override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val time = Calendar.getInstance().time
        val timeStamp = time.getIsoMillisPrint()
        val logPriority = StringUtils.getLogPriority(priority)
        // Only the exact tags "[HTTP]" and "[B2PP]" omit the " - " separator; a null tag prints as
        // "null".
        val messageLogFile = if (tag?.contentEquals("[HTTP]") == true || tag?.contentEquals("[B2PP]") == true) {
            // HTTP has it's own format including "tag"
            "$timeStamp $logPriority $tag $message"
        } else {
            "$timeStamp $logPriority $tag - $message"
        }
        // The separator goes before each entry, so the banner's millis stay alone on the first
        // line.
        appendToFile("${System.lineSeparator()}$messageLogFile")
    }
}
