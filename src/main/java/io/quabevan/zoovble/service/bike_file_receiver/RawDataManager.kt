/*
 * Writes a bike's raw data records to a file created with the manager; after close() finishes it,
 * further records are dropped.
 */
package io.quabevan.zoovble.service.bike_file_receiver

import b2pp.raw_data.RawData
import io.quabevan.zoovble.util.log.ZoovLog
import java.io.File

/**
 * Appends the bike's raw data records to one file per session.
 */
class RawDataManager(private val bikeId: Int) {
    private var file: File? = BikeFileManager.newFile("raw_data_$bikeId")

    fun receiveRawMessage(rawDataMessage: RawData.raw_data_message) {
        file?.appendBytes(rawDataMessage.data.toByteArray())
    }

    fun close() {
        ZoovLog.BIKE_FILE_RAW_DATA.i("Raw data closed for bike $bikeId")
        file?.let(BikeFileManager::finish)
        // Cleared so that a second close() does not finish the same file again.
        file = null
    }
}
