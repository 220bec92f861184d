package io.quabevan.zoovble.util.log

import timber.log.Timber

/**
 * Helper class for Timber that allows to log messages with either ready-to-go tags
 * or easily customizable ones
 */
object ZoovLog {
    /** Tag for bike file management */
    val BIKE_FILE: Timber.Tree
        get() = Timber.tag("[BIKE_FILE]")

    /** Tag for bike file management raw data saving */
    @JvmStatic
    val BIKE_FILE_RAW_DATA: Timber.Tree
        get() = Timber.tag("[BIKE_FILE][RAW_DATA]")

    /** Tag for bike auto report management */
    val BIKE_AUTO_REPORT: Timber.Tree
        get() = Timber.tag("[BIKE][AUTO_REPORT]")

    /** Tag for API management */
    val API: Timber.Tree
        get() = Timber.tag("[API]")

    /** Tag for Bluetooth pairing and bluetooth logging */
    val BLE: Timber.Tree
        get() = Timber.tag("[BLE]")

    /** Tag for BLE library logging */
    val BLE_LIB: Timber.Tree
        get() = Timber.tag("[BLE][LIB]")

    /** Main Tag for B2PP library */
    val B2PP: Timber.Tree
        get() = Timber.tag("[B2PP]")

    /** Tag for B2PP sync sequence */
    val SYNC_CHANNEL: Timber.Tree
        get() = Timber.tag("[B2PP][SYNC]")

    /** Tag for B2PP library OTA operations */
    val B2PP_OTA: Timber.Tree
        get() = Timber.tag("[B2PP][OTA]")

    /** Tag for push notification management */
    val NOTIFICATION: Timber.Tree
        get() = Timber.tag("[NOTIFICATION]")

    /** Tag for http calls to logs networking calls */
    val HTTP: Timber.Tree
        get() = Timber.tag("[HTTP]")

    /** Tag for trip auto report management */
    val TRIP_AUTO_REPORT: Timber.Tree
        get() = Timber.tag("[TRIP][AUTO_REPORT]")

    /** Tag for location report */
    val LOCATION: Timber.Tree
        get() = Timber.tag("[LOCATION][REPORT]")
}
