/*
 * Writes a bike's log records to a file that lasts for one opening of the logs channel; records
 * that arrive while no file is open are dropped.
 */
package io.quabevan.zoovble.service.bike_file_receiver

import b2pp.ctrl.Ctrl
import b2pp.logs.Logs
import io.quabevan.zoovble.util.log.ZoovLog
import java.io.File

/**
 * Appends the bike's log records to one file per logs channel opening.
 */
class BikeLogsManager(private val bikeId: Int) {
    private var file: File? = null

    fun receiveChannelOpMessage(channelOp: Ctrl.channel_op) {
        ZoovLog.BIKE_FILE.i("Logs channel ${channelOp.op} for bike $bikeId")
        // Every operation, OPEN included, first finishes the current file, so a repeated OPEN
        // never appends to the previous file.
        close()
        if (channelOp.op == Ctrl.operation.OPEN) file = BikeFileManager.newFile("logs_$bikeId")
    }

    fun receiveLogMessage(logsMessage: Logs.logs_message) {
        file?.appendBytes(logsMessage.data.toByteArray())
    }

    fun close() {
        file?.let(BikeFileManager::finish)
        file = null
    }
}
