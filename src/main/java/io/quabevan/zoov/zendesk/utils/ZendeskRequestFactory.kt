/*
 * Builds Zendesk support tickets and uploads their attachments for a report form. `createRequest`
 * fills a `CreateRequest` with a subject, a tag list, a text description and custom fields. It
 * draws on the form, the session, the device build, the current network, reverse geocoding and the
 * latest bike data from `ZoovBLE`. `uploadAttachments` is separate: it starts one `GlobalScope`
 * coroutine per form image, which goes to Zendesk through an `UploadProvider`. If a log file
 * exists, it starts one more, which goes to cloud storage through a signed URL. The caller
 * receives the deferred results and must await them.
 */
package io.quabevan.zoov.zendesk.utils

import android.content.Context
import android.location.Address
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import b2pp.info.Info
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import com.zendesk.util.MimeUtils
import io.quabevan.zoov.core.api.raw_data.RawDataService
import io.quabevan.zoov.core.api.raw_data.model.GenerateGcsSignedUrlBody
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.core.utils.getIsoPrint
import io.quabevan.zoov.core.utils.getVersionName
import io.quabevan.zoov.core.utils.log.FileLoggingTree
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.core.utils.log.getEnvName
import io.quabevan.zoov.core.utils.newLine
import io.quabevan.zoov.help.utils.addCustomField
import io.quabevan.zoov.zendesk.model.ReportForm
import io.quabevan.zoovble.ZoovBLE
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import retrofit2.HttpException
import zendesk.support.CreateRequest
import zendesk.support.CustomField
import zendesk.support.UploadProvider
import zendesk.support.UploadResponse
import java.io.File
import java.util.Calendar
import java.util.TimeZone
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ZendeskRequestFactory {

    @Suppress("EnumEntryName")
    enum class Type {
        DAMAGE,
        PARKING,
        FEEDBACK_END_TRIP,
        EMERGENCY_END_TRIP,
        DELETE_USER,
        STATE_OF_PLAY
    }

    companion object {

        /**
         * Copies the log to a sibling `.gcs.tmp` file, asks `RawDataService` for a signed URL,
         * then uploads the copy. HTTP and other failures are only logged, and the result is null
         * in every path, so its deferred only signals completion.
         */
        private suspend fun uploadLogFile(file: File, key: String): UploadResponse? {
            ZoovLog.SUPPORT.i("Add logs to GCS: Upload file \"$key\"")
            // Create a temporary copy of the log file to upload
            val tempFile = File(file.path + ".gcs.tmp")
            try {
                file.copyTo(tempFile, overwrite = true)
                val destination = RawDataService.generateGcsSignedUrl(
                    key,
                    GenerateGcsSignedUrlBody.BucketType.DROID_MISC
                )
                RawDataService.uploadFile(
                    destination.url,
                    tempFile
                )
                tempFile.delete()
            } catch (e: HttpException) {
                ZoovLog.SUPPORT.i(e, "Add logs to GCS: Failed to upload file \"$key\"")
                // Nothing to do if failed !
            } catch (e: Throwable) {
                ZoovLog.SUPPORT.i(e, "Add logs to GCS: Failed to upload file \"$key\"")
                // Nothing to do if failed !
            }
            return null
        }

        /**
         * On API 23 and above, this reports the first matching transport of the active network
         * followed by its capabilities text. The checks run in order, so a network with both Wi-Fi
         * and cellular transports reads "WIFI ...". It gives "no network" when there is no active
         * network or it has no capabilities. Older devices use the deprecated `NetworkInfo` path.
         */
        private fun describeNetwork(context: Context): String {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                connectivityManager.activeNetwork?.let { network ->
                    connectivityManager.getNetworkCapabilities(network)?.let { capabilities ->
                        val architecture = when {
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "CELLULAR"
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> "BLUETOOTH"
                            else -> "UNKNOWN"
                        }
                        "$architecture $capabilities"
                    }
                }
                    ?: "no network"
            } else {
                describeActiveNetworkInfo(context)
            }
        }

        /**
         * Joins type, subtype and extra info, or returns "no network" when nothing is active.
         */
        private fun describeActiveNetworkInfo(context: Context): String {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            @Suppress("DEPRECATION")
            return connectivityManager.activeNetworkInfo?.let { networkInfo ->
                "${networkInfo.typeName} ${networkInfo.subtypeName} (${networkInfo.extraInfo})"
            }
                ?: "no network"
        }

        @JvmStatic
        fun createRequest(
            context: Context,
            type: Type,
            form: ReportForm
        ): CreateRequest {
            // A non-blank comment becomes the subject, cut to 80 characters plus "...". A
            // 100-character comment yields an 83-character subject. Only a blank comment falls
            // back to the per-type label.
            ZoovLog.SUPPORT.i("Send Zendesk Ticket")
            val request = CreateRequest()
            request.subject = if (form.comment.isBlank()) {
                when (type) {
                    Type.DAMAGE -> "[Damage] Bike #${form.bikeId}"
                    Type.PARKING -> "[Parking] Bike #${form.bikeId}"
                    Type.DELETE_USER -> "anonymize"
                    Type.EMERGENCY_END_TRIP -> "[Emergency end trip] Trip ${form.tripId}"
                    Type.FEEDBACK_END_TRIP -> if (form.rate != null) "[Feedback] Trip #${form.tripId}" else "[Message]"
                    Type.STATE_OF_PLAY -> "[State of play]"
                }
            } else {
                if (form.comment.length > 80) "${form.comment.substring(
                    0,
                    80
                )}..." else form.comment
            }
            // The list is copied so the form's own tags are left untouched. The inserts at indices
            // 0 to 2 put the app, environment and fixed service tags ahead of the form tags. For
            // form tags ["a"], an emergency end trip yields app, env, service, "a",
            // "emergency_end_trip", "gijon", then "critical" if set, and finally
            // "EMERGENCY_END_TRIP".
            val tags = form.tags.toMutableList()
            tags.add(0, "android-app")
            tags.add(
                1,
                getEnvName()
            )
            tags.add(2, "https://service.example")
            when (type) {
                Type.EMERGENCY_END_TRIP -> tags.add("emergency_end_trip")
                Type.DELETE_USER -> tags.add("anonymize")
                else -> {
                }
            }
            if ("gijon" == "zoovleasing") {
                tags.add("zoov_leasing")
            } else {
                tags.add("gijon")
            }

            if (form.isCritical)
                tags.add("critical")

            // Add Type value to the ZendeskTags
            tags.add(type.name)

            request.tags = tags

            // The description holds the cause tag, or "(empty)", then a separator and the comment.
            // A blank comment gets " (empty)" appended directly after "Comment:".
            val descBuilder = StringBuilder()
            descBuilder.append("Cause Tag: ")

            if (form.causeTag != null)
                descBuilder.append(form.causeTag)
            else
                descBuilder.append("(empty)")

            descBuilder.newLine("-----------")
            descBuilder.newLine("Comment:")
            if (!form.comment.isBlank())
                descBuilder.newLine(form.comment)
            else
                descBuilder.append(" (empty)")

            request.description = descBuilder.toString()

            val customFields = ArrayList<CustomField>()

            // Computed once here so the value sent as a custom field reflects the network at
            // ticket creation.
            val connection = describeNetwork(context)

            // Reverse geocoding may throw or return nothing. Either case leaves `address` null, so
            // the postal code and locality fields are skipped rather than failing the ticket.
            val address = try {
                val gcd = android.location.Geocoder(context)
                val addresses: List<Address>? = form.location?.run {
                    gcd.getFromLocation(latitude(), longitude(), 1)
                }
                if (addresses?.isNotEmpty() == true) addresses[0] else null
            } catch (err: Throwable) {
                err.printStackTrace()
                null
            }

            // Each call passes a fixed numeric field id to `addCustomField` with a value taken
            // from the session, build or form. Location fields are only added when the form has a
            // location.
            customFields.apply {
                addCustomField(360027105154L, Session.getUserIdFromToken())
                addCustomField(360027086173L, Session.phone)
                addCustomField(360027006373L, "android-app")
                addCustomField(
                    360027026434L,
                    "${getEnvName()}-${context.getVersionName()}"
                )
                addCustomField(
                    360027006433L,
                    "${Build.MANUFACTURER} ${Build.MODEL}"
                )
                addCustomField(
                    360027006393L,
                    "${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"
                )
                addCustomField(
                    360027006453L,
                    connection
                )
                addCustomField(360027105554L, type.name)
                form.location?.let {
                    addCustomField(360027006153L, Geocoder.getAddress(context, it))
                    addCustomField(360027006413L, form.location?.latitude())
                    addCustomField(360027026474L, form.location?.longitude())
                }
                address?.let {
                    addCustomField(360027084433L, it.postalCode)
                    addCustomField(360027006213L, it.locality)
                }
            }

            // Reads the current value once, so all bike fields below come from the same snapshot.
            // When no bike data is present, the firmware and battery fields are not added at all.
            val bikeData = ZoovBLE.bikeData.value
            bikeData?.let {
                // A bike id of 0 is treated as unset and is replaced with the connected bike's
                // serial number. This mutates the caller's form, and the bike id field below then
                // uses that number.
                if (form.bikeId == 0) {
                    form.bikeId = it.serialNumber
                }

                customFields.apply {
                    addCustomField(
                        360027006473L, it.firmwareVersion?.prettyPrintVersion()
                    )
                }
                customFields.addBatteryField(360027006193L, it.batteryCommunity)
                customFields.addBatteryField(360027026414L, it.batteryUser)
            }

            // The bike id field is added only for a non-zero id, covering both ids given by the
            // form and ids filled in from bike data.
            if (form.bikeId != 0) {
                customFields.addCustomField(360013041174L, form.bikeId)
            }

            // Rental, trip, rate and area fields are each added only when the form value is
            // non-null. The rate is sent by its enum name.
            form.rentalId?.let {
                customFields.addCustomField(4420075317266L, it)
            }

            form.tripId?.let {
                customFields.addCustomField(360027006173L, it)
            }

            form.rate?.let {
                customFields.addCustomField(360012362639L, it.name)
            }

            form.areaId?.let {
                customFields.addCustomField(360027005853L, it)
            }

            request.customFields = customFields
            return request
        }

        /**
         * Writes the state of charge as a percentage, such as "73%", only when the battery status
         * is `STARTED`. A missing or non-started battery is reported as "not detected".
         */
        private fun MutableList<CustomField>.addBatteryField(id: Long, battery: Info.battery?) {
            addCustomField(
                id,
                if (battery != null
                    && battery.status == Info.battery_status.STARTED
                ) "${battery.stateOfCharge}%" else "not detected"
            )
        }

        @JvmStatic
        fun uploadAttachments(
            uploadProvider: UploadProvider,
            form: ReportForm
        ): List<Deferred<UploadResponse?>> {
            // The coroutines start immediately in `GlobalScope` and are not cancelled with any
            // caller scope. Images come first in the list, and the log upload, if any, comes last.
            val result = ArrayList<Deferred<UploadResponse?>>()
            for (image in form.images) {
                result += GlobalScope.async {
                    val key = image.name
                    // The MIME type is guessed from the file extension alone, and the file name is
                    // used as the attachment name.
                    val mime = MimeUtils.guessMimeTypeFromExtension(image.extension)
                    uploadAttachmentToZendesk(uploadProvider, image, key, mime)
                }
            }
            FileLoggingTree.logFile?.let { logFile ->
                result += GlobalScope.async {
                    val user = Session.getUserIdFromToken()
                    val now = Calendar
                        .getInstance(TimeZone.getTimeZone("UTC"))
                        .time
                    // The key nests the user id and a UTC timestamp, giving a path such as
                    // "zendesk_logs/<user>/<user>-<time>.log". Two uploads by one user in the same
                    // printed instant would share a key.
                    val identifier = "$user-${now.getIsoPrint()}.log"
                    val key = "zendesk_logs/$user/$identifier"
                    uploadLogFile(logFile, key)
                }
            }
            return result
        }

        /**
         * Bridges Zendesk's callback API into a suspend function. The upload works on a
         * `.zendesk.tmp` copy, which each callback deletes before resuming. The coroutine resumes
         * with the response on success, and with null on an empty response or an error.
         */
        private suspend fun uploadAttachmentToZendesk(
            uploadProvider: UploadProvider,
            file: File,
            filename: String,
            mimetype: String
        ): UploadResponse? =
            suspendCoroutine {
                // Copy the file to provide to Zendesk
                val tempFile = File(file.path + ".zendesk.tmp")
                file.copyTo(tempFile, overwrite = true)

                uploadProvider.uploadAttachment(
                    filename, tempFile, mimetype,
                    object :
                        ZendeskCallback<UploadResponse>() {
                        override fun onSuccess(result: UploadResponse?) {
                            tempFile.delete()
                            if (result != null) {
                                ZoovLog.SUPPORT.i("Upload Attachment on Zendesk: success (file=$file, resp=$result)")
                                it.resume(result)
                            } else {
                                ZoovLog.SUPPORT.e(Throwable("Upload Attachment on Zendesk: issue no response (file=$file, resp=$result)"))
                                it.resume(null)
                            }
                        }

                        override fun onError(error: ErrorResponse?) {
                            tempFile.delete()
                            // Resuming with null instead of an exception lets callers awaiting the
                            // deferred treat a failed upload like a missing one.
                            it.resume(null)
                            ZoovLog.SUPPORT.e(Throwable("Upload Attachment on Zendesk: error: ${error?.reason} - ${error?.responseBody}"))
                        }
                    }
                )
            }
    }
}
