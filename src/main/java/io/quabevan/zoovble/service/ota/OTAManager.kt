/*
 * When the UPDATE channel opens, receiveChannelOpMessage fetches the backend's firmware
 * description. It downloads the file on the io scheduler only if that version beats the bike's,
 * and keeps it in the firmware field. Any failure, an up-to-date bike included, closes the
 * channel. receiveUpdateMessage ignores the bike until that field is set, then answers the ack
 * frequency and each ack; EOF records the outcome in bikeData and closes the channel.
 */
package io.quabevan.zoovble.service.ota

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import b2pp.ctrl.Ctrl
import b2pp.update.Update
import com.google.protobuf.ByteString
import io.quabevan.zoovble.model.Firmware
import io.quabevan.zoovble.model.bike.BikeData
import io.quabevan.zoovble.model.bike.OtaStatus
import io.quabevan.zoovble.model.firmware.BikeFirmware
import io.quabevan.zoovble.service.api.bike.BikeRepository
import io.quabevan.zoovble.service.b2pp.B2ppChannelManager
import io.quabevan.zoovble.service.b2pp.B2ppMessageBuilder
import io.quabevan.zoovble.service.b2pp.B2ppSender
import io.quabevan.zoovble.util.log.ZoovLog
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Firmware update over the UPDATE channel. Once the bike opens it, the backend's firmware is
 * fetched; when it is newer than the bike's, the app asks the ack frequency, announces the file,
 * then sends that many chunks per ack of the bike, and EOF once the bike has every byte.
 */
class OTAManager(
    private val b2ppChannelManager: B2ppChannelManager,
    private val b2ppSender: B2ppSender,
    private val bikeId: Int,
    private val bikeData: MutableLiveData<BikeData>
) {
    /**
     * Set only after a successful download and cleared on EOF; while it is null, update messages
     * are ignored.
     */
    private var firmware: BikeFirmware? = null
    /**
     * Number of chunks sent per ack; it starts at 16 and is replaced by the bike's capped answer.
     */
    private var ackFrequency = DESIRED_ACK_FREQUENCY

    @SuppressLint("CheckResult")
    fun receiveChannelOpMessage(channelOp: Ctrl.channel_op) {
        if (channelOp.op != Ctrl.operation.OPEN) return
        BikeRepository.getFirmware(bikeId)
            .observeOn(Schedulers.io())
            .flatMap { response ->
                val version = Firmware(response.versionMajor, response.versionMinor, response.versionBugfix)
                // A bike whose firmware version is unknown always counts as older, so the file is
                // downloaded.
                if (!isNewer(version, bikeData.value?.firmwareVersion)) Single.error(IllegalStateException("Firmware up to date"))
                else Single.fromCallable {
                    val file = OkHttpClient().newCall(Request.Builder().url(response.url).build()).execute().use {
                        check(it.isSuccessful) { "Firmware download failed" }
                        it.body!!.bytes()
                    }
                    BikeFirmware(version, response.crc, file)
                }
            }
            .subscribeBy(
                onError = { error ->
                    ZoovLog.B2PP_OTA.w(error, "No firmware update")
                    b2ppChannelManager.closeChannel(Ctrl.channel.UPDATE)
                },
                onSuccess = { bikeFirmware ->
                    firmware = bikeFirmware
                    updateBikeData(OtaStatus.UPLOADING, bikeFirmware)
                    b2ppSender.dispatch(B2ppMessageBuilder.buildOtaGetAckNumber(DESIRED_ACK_FREQUENCY))
                }
            )
    }

    fun receiveUpdateMessage(updateMessage: Update.update_message) {
        val firmware = firmware ?: return
        when (updateMessage.msgCase) {
            Update.update_message.MsgCase.MAX_ACK_FREQUENCY -> {
                // Clamped to 1..16: a bike answering 0 gets 1 chunk per ack, and one answering 64
                // gets 16.
                ackFrequency = updateMessage.maxAckFrequency.ackFrequency.coerceIn(1, DESIRED_ACK_FREQUENCY)
                b2ppSender.dispatch(B2ppMessageBuilder.buildFWAvailableMessage(firmware.version.major, firmware.version.minor, firmware.version.bugfix, firmware.crc, firmware.file.size, ackFrequency))
            }
            Update.update_message.MsgCase.ACK -> {
                val offset = updateMessage.ack.offset
                // An offset at or past the file size means every byte has arrived, so EOF is sent.
                // Otherwise up to ackFrequency chunks of 128 bytes go out from the offset, the
                // last one cut at the end of the file. Example: a 1000-byte file acked at 0 with
                // frequency 16 sends 8 chunks, the eighth of 104 bytes.
                if (offset >= firmware.file.size) b2ppSender.dispatch(B2ppMessageBuilder.buildEOFMessage())
                else (offset until firmware.file.size step CHUNK_SIZE).take(ackFrequency).forEach { start ->
                    b2ppSender.dispatch(B2ppMessageBuilder.buildChunkMessage(ByteString.copyFrom(firmware.file, start, minOf(CHUNK_SIZE, firmware.file.size - start))))
                }
            }
            Update.update_message.MsgCase.EOF -> {
                ZoovLog.B2PP_OTA.i("Firmware update ended with code ${updateMessage.eof.errCode}")
                // Only error code 0 counts as success; the stored firmware is reported either way,
                // so the attempted version is recorded.
                updateBikeData(if (updateMessage.eof.errCode == 0) OtaStatus.SUCCESS else OtaStatus.FAILED, firmware)
                this.firmware = null
                b2ppChannelManager.closeChannel(Ctrl.channel.UPDATE)
            }
            else -> ZoovLog.B2PP_OTA.w("Unexpected update message ${updateMessage.msgCase}")
        }
    }

    private fun updateBikeData(status: OtaStatus, bikeFirmware: BikeFirmware) {
        // Each call stamps otaUploadStartMillis with the current time, including the final SUCCESS
        // or FAILED update.
        bikeData.postValue(bikeData.value?.copy(otaStatus = status, otaUploadVersion = bikeFirmware, otaUploadStartMillis = System.currentTimeMillis()))
    }

    private fun isNewer(version: Firmware, current: Firmware?): Boolean =
        current == null || compareValuesBy(version, current, { it.major }, { it.minor }, { it.bugfix }) > 0

    companion object {
        private const val DESIRED_ACK_FREQUENCY = 16
        private const val CHUNK_SIZE = 128
    }
}
