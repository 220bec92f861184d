/*
 * Builds Zendesk support tickets from a ReportForm and starts uploading their attachments.
 * createRequest fills the subject, tags, description and custom fields from the form, device and
 * network state, a geocoded location and the bike data currently held by ZoovBLE. It returns the
 * request without sending it. uploadAttachments starts one GlobalScope async job per form image,
 * sent through the Zendesk UploadProvider, and one for the log file, sent to GCS through a signed
 * URL. It returns the Deferreds unawaited. Every upload works on a temporary copy of its source
 * file.
 */
package io.quabevan.zoov.service.report

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import b2pp.info.Info
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import com.zendesk.util.MimeUtils
import io.quabevan.zoov.R
import io.quabevan.zoov.core.api.raw_data.RawDataService
import io.quabevan.zoov.core.api.raw_data.model.GenerateGcsSignedUrlBody
import io.quabevan.zoov.app.SharingUserSession
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.core.utils.log.FileLoggingTree
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.core.utils.log.getEnvName
import io.quabevan.zoov.model.support.ReportForm
import io.quabevan.zoov.service.location.Geocoder
import io.quabevan.zoov.utils.extension.addCustomField
import io.quabevan.zoov.core.utils.getIsoPrint
import io.quabevan.zoov.core.utils.newLine
import io.quabevan.zoov.view.subscription.details.photo.Photo
import io.quabevan.zoovble.ZoovBLE
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import retrofit2.HttpException
import splitties.init.appCtx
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
    /**
     * Kind of ticket: picks the default subject when the comment is blank, and is added both as a
     * tag and as the SOURCE_TYPE field.
     */
    enum class Type {
        REPORT_DAMAGE, REPORT_PARKING, REPORT_ASSIST, REPORT_APPLICATION, FEEDBACK_END_TRIP, EMERGENCY_END_TRIP, PROOF, DELETE_USER;
    }

    /**
     * All logic lives here and is stateless; each call reads the current app context, session and
     * BLE state.
     */
    companion object {

        /**
         * Writes "<stateOfCharge>%" only when the battery is non-null and its status is STARTED; a
         * charge of 57 gives "57%". A null battery or any other status gives "not detected".
         */
        private fun addBatteryField(
            customFields: ArrayList<CustomField>,
            fieldId: String,
            battery: Info.battery?
        ) {
            val value =
                if (battery?.status == Info.battery_status.STARTED) "${battery.stateOfCharge}%" else "not detected"
            addCustomField(customFields, fieldId, value)
        }

        /**
         * Splits the ids on commas and adds one line per Photo whose id matches exactly, so
         * unknown ids add nothing and repeated ids add repeated lines. A null string adds nothing,
         * not even the header.
         */
        private fun appendDocuments(
            sb: StringBuilder,
            documentString: String?
        ) {
            if (documentString != null) {
                val ids = documentString.split(",")
                sb.append("Pièces justificatives à valider :")
                for (id in ids) {
                    for (photo in Photo.values()) {
                        if (photo.id == id) {
                            sb.newLine("- " + appCtx.getString(photo.stringId))
                        }
                    }
                }
            }
        }

        /**
         * On API 23 and above, describes the active network from its capabilities: a transport
         * label followed by the capabilities' text. It returns "no network" when there is no
         * active network or no capabilities. Older versions use describeNetworkInfo.
         */
        private fun describeNetwork(): String {
            val ctxService = appCtx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = ctxService.activeNetwork ?: return "no network"
                val capabilities = ctxService.getNetworkCapabilities(network) ?: return "no network"
                 // Checks run in this order, so a network with both Wi-Fi and cellular transports
                 // is reported as WIFI.
                 when {
                     capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
                     capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "CELLULAR"
                     capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
                     capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> "BLUETOOTH"
                     else -> "UNKNOWN"
                 } + " $capabilities"
            } else {
                describeNetworkInfo()
            }

        }

        /**
         * Used only below API 23, where the deprecated NetworkInfo is the available source; the
         * result reads "typeName subtypeName (extraInfo)".
         */
        @Suppress("DEPRECATION")
        private fun describeNetworkInfo(): String {
            val ctxService = appCtx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = ctxService.activeNetworkInfo ?: return "no network"
            return "${networkInfo.typeName} ${networkInfo.subtypeName} (${networkInfo.extraInfo})"
        }

        @JvmStatic
        suspend fun createRequest(type: Type, form: ReportForm): CreateRequest {
            ZoovLog.SUPPORT.i("Send Zendesk Ticket")
            val request = CreateRequest()
            // A blank comment falls back to a subject chosen by type. Otherwise the comment is
            // used, cut to 80 characters plus "...": a 100-character comment gives 83 characters,
            // and one of exactly 80 is kept whole.
            request.subject = if (form.comment.isBlank()) {
                when (type) {
                    Type.REPORT_DAMAGE -> "[Damage] Bike #${form.bikeId}"
                    Type.REPORT_PARKING -> "[Parking] Bike #${form.bikeId}"
                    // A feedback with a rate names the trip; without a rate it is treated as a
                    // plain message.
                    Type.FEEDBACK_END_TRIP -> {
                        if (form.rate != null) {
                            "[Feedback] Trip #${form.tripId}"
                        } else {
                            "[Message]"
                        }
                    }
                    Type.EMERGENCY_END_TRIP -> "[Emergency end trip] Trip ${form.tripId}"
                    Type.PROOF -> "Justificatifs à valider pour abonnement"
                    Type.DELETE_USER -> "anonymize"
                    Type.REPORT_ASSIST -> "[Report assist] Bike #${form.bikeId}"
                    Type.REPORT_APPLICATION -> "[Report application] Bike #${form.bikeId}"
                }
            } else {
                if (form.comment.length > 80) {
                    form.comment.substring(0, 80) + "..."
                } else {
                    form.comment
                }
            }

            // toMutableList copies the form's tags, so the appends below leave form.tags
            // unchanged.
            request.tags = form.tags.toMutableList().also {
                it.add("android-app")
                it.add("gijon")
                it.add(type.name)
                if(type == Type.DELETE_USER) {
                    it.add("anonymize")
                }
                // The two literals differ, so "partners" is added and the getEnvName branch does
                // not run.
                if ("gijon" != "zoovsharing") {
                    it.add("partners")
                } else {
                    it.add(getEnvName())
                }
                if(form.requirePhoto) {
                    it.add("critical")
                }
            }

            // A form with pricing gets only the list of documents to validate. Any other form gets
            // the cause tag and comment block.
            val description = StringBuilder()
            if (form.pricing != null) {
                val pricing = form.pricing!!
                appendDocuments(description, pricing.metadata?.documents)
            } else {
                description.append("Cause Tag: ")
                if (form.causeTag != null) {
                    description.append(form.causeTag)
                } else {
                    description.append("(empty)")
                }
                description.newLine("-----------")
                description.newLine("Comment:")
                if (!form.comment.isBlank()) {
                    description.newLine(form.comment)
                } else {
                    // Appended directly rather than through newLine, unlike the comment text in
                    // the branch above.
                    description.append(" (empty)")
                }
            }


            request.description = description.toString()


            // CustomFields
            val customFields = ArrayList<CustomField>()
            // Computed once, before the fields, and stored as the NETWORK value.
            val networkInfo = describeNetwork()

            addCustomField(customFields, appCtx.getString(R.string.USER_ID), Session.getUserIdFromToken())
            addCustomField(customFields, appCtx.getString(R.string.PHONE_NUMBER), SharingUserSession.user?.phone)
            addCustomField(customFields, appCtx.getString(R.string.PLATFORM), "android-app")
            // The environment name is joined to a fixed version string, for example "<env>-2.5.3".
            addCustomField(customFields, appCtx.getString(R.string.APP_VERSION), "${getEnvName()}-2.5.3")
            addCustomField(customFields, appCtx.getString(R.string.PHONE_MANUFACTURER), "${Build.MANUFACTURER} ${Build.MODEL}")
            addCustomField(customFields, appCtx.getString(R.string.OS_VERSION), "${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})")
            addCustomField(customFields, appCtx.getString(R.string.NETWORK), networkInfo)

            addCustomField(customFields, appCtx.getString(R.string.SOURCE_TYPE), type.name)
            if (form.pricing != null) {
                addCustomField(customFields, appCtx.getString(R.string.PRICING_ID), form.pricing!!.id)
            }
            val location = form.location
            // Latitude and longitude are added whenever a location is present. Zip code, city and
            // address are added only when the geocoder returns an address.
            if (location != null) {
                val address = Geocoder.getAddress(appCtx, location)
                if (address != null) {
                    addCustomField(customFields, appCtx.getString(R.string.ZIP_CODE), address.postalCode)
                    addCustomField(customFields, appCtx.getString(R.string.CITY), address.locality)
                    addCustomField(customFields, appCtx.getString(R.string.ADDRESS), address.getAddressLine(0))
                }
                addCustomField(customFields, appCtx.getString(R.string.LATITUDE), location.latitude())
                addCustomField(customFields, appCtx.getString(R.string.LONGITUDE), location.longitude())
            }
            // Bike data comes from the live BLE state, not from the form, so it describes
            // whichever bike is currently connected.
            val bikeData = ZoovBLE.bikeData.value
            if (bikeData != null) {
                addCustomField(customFields, appCtx.getString(R.string.BIKE_ID), bikeData.serialNumber)
                addCustomField(customFields, appCtx.getString(R.string.BIKE_FIRMWARE_VERSION), bikeData.firmwareVersion?.prettyPrintVersion())
                addBatteryField(customFields,appCtx.getString(R.string.BIKE_BATTERY_LEVEL), bikeData.batteryCommunity)
                addBatteryField(customFields, appCtx.getString(R.string.USER_BATTERY_LEVEL), bikeData.batteryUser)
            }
            // A bikeId of 0 counts as absent. BIKE_ID can be added twice: once with the BLE serial
            // number above and once with this form id.
            if (form.bikeId != 0) {
                addCustomField(customFields, appCtx.getString(R.string.BIKE_ID), form.bikeId)
            }
            if(form.tripId != null) {
                addCustomField(customFields, appCtx.getString(R.string.TRIP_ID), form.tripId)
            }
            if (form.rate != null) {
                addCustomField(customFields, appCtx.getString(R.string.RATE), form.rate!!.name)
            }
            if (form.areaId != null) {
                addCustomField(customFields, appCtx.getString(R.string.AREA_ID), form.areaId)
            }
            request.customFields = customFields

            return request
        }

        /**
         * Copies the log to a ".gcs.tmp" sibling, overwriting any earlier copy, then asks
         * RawDataService for a signed URL in the DROID_MISC bucket and uploads the copy there. The
         * copy is deleted only after a successful upload. Errors are logged and not rethrown. The
         * method returns null on every path, so the log's Deferred never holds an UploadResponse.
         */
        private suspend fun uploadLogFile(file: File, destinationFileName: String): UploadResponse? {
            ZoovLog.SUPPORT.i("Add logs to GCS: Upload file \"$destinationFileName\"")
            val fileForUpload = File(file.path + ".gcs.tmp")
            try {
                file.copyTo(fileForUpload, true)
                val response = RawDataService.generateGcsSignedUrl(
                    fileName = destinationFileName,
                    type = GenerateGcsSignedUrlBody.BucketType.DROID_MISC
                )
                RawDataService.uploadFile(response.url, fileForUpload)
                fileForUpload.delete()
            } catch (ex : HttpException) {
                ZoovLog.SUPPORT.i(ex,"Add logs to GCS: Failed to upload file \"$destinationFileName\"")
            } catch (ex : Throwable) {
                ZoovLog.SUPPORT.i(ex, "Add logs to GCS: Failed to upload file \"$destinationFileName\"")
            }
            return null
        }

        /**
         * Turns the callback-based Zendesk upload into a suspend call that resumes exactly once
         * from onSuccess or onError. It uploads a ".zendesk.tmp" copy, which either callback
         * deletes. The result is the response on success, or null when there is no response or an
         * error occurs. If the copy fails, copyTo throws out of this function.
         */
        private suspend fun uploadAttachmentToZendesk(
            uploadProvider: UploadProvider,
            file: File,
            filename: String,
            mimeType: String
        ): UploadResponse? =
            suspendCoroutine { continuation ->
                val copy = File(file.path + ".zendesk.tmp")
                file.copyTo(copy, true)
                uploadProvider.uploadAttachment(filename, copy, mimeType, object :
                    ZendeskCallback<UploadResponse>() {
                    override fun onSuccess(uploadResponse: UploadResponse?) {
                        copy.delete()
                        if (uploadResponse != null) {
                            ZoovLog.SUPPORT.i("Upload Attachment on Zendesk: success (file=$file, resp=$uploadResponse)")
                            continuation.resume(uploadResponse)
                        } else {
                            ZoovLog.SUPPORT.e(Throwable("Upload Attachment on Zendesk: issue no response (file=$file, resp=$uploadResponse)"))
                            continuation.resume(null)
                        }
                    }

                    override fun onError(error: ErrorResponse?) {
                        copy.delete()
                        continuation.resume(null)
                        ZoovLog.SUPPORT.e(Throwable("Upload Attachment on Zendesk: error: ${error?.reason} - ${error?.responseBody}"))
                    }
                })
            }

        /**
         * Not a suspend function: the jobs start on GlobalScope as soon as it is called. The list
         * holds the images in form order, then the log upload last if FileLoggingTree has a log
         * file. A failed image upload comes back as null when awaited.
         */
        @JvmStatic
        fun uploadAttachments(
            uploadProvider: UploadProvider,
            form: ReportForm
        ): MutableList<Deferred<UploadResponse?>> {

            val deferredUploads: MutableList<Deferred<UploadResponse?>> = mutableListOf()

            for (image in form.images) {
                deferredUploads.add(
                    GlobalScope.async {
                        val filename = image.name
                        // The MIME type is guessed from the file extension alone.
                        val mimeType = MimeUtils.guessMimeTypeFromExtension(image.extension)
                        uploadAttachmentToZendesk(uploadProvider, image, filename, mimeType)
                    }
                )
            }

            val logFile = FileLoggingTree.logFile
            if (logFile != null) {
                deferredUploads.add(
                    GlobalScope.async {
                        // With no user id in the session, this throws inside the async job, and
                        // the exception is rethrown to whoever awaits that Deferred.
                        val id = Session.getUserIdFromToken()!!
                        // Uses a UTC timestamp for the file name. For user 42 the destination is
                        // "zendesk_logs/42/42-<ISO time>.log".
                        val updatedAt = Calendar.getInstance(TimeZone.getTimeZone("UTC")).time
                        val destinationPath = "zendesk_logs/${id}/"
                        val destinationFile = "${id}-${updatedAt.getIsoPrint()}.log"
                        uploadLogFile(logFile, destinationPath + destinationFile)
                    }
                )
            }

            return deferredUploads
        }
    }
}
