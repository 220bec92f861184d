/*
 * Supplies Timber loggers tagged by app area, so every log line starts with a bracketed category.
 */
package io.quabevan.zoov.core.utils.log

import timber.log.Timber

/**
 * Each property is a getter, so Timber.tag runs on every access. The tag therefore applies to the
 * logging call made on the returned tree.
 */
object ZoovLog {

    // HTTP
    @JvmStatic
    val API get() = Timber.tag("[API]")
    val SOCKET get() = Timber.tag("[HTTP][SOCKET]")
    @JvmStatic
    val HTTP get() = Timber.tag("[HTTP]")

    // B2PP
    @JvmStatic
    val B2PP get() = Timber.tag("[B2PP]")
    @JvmStatic
    val B2PP_OTA get() = Timber.tag("[B2PP][OTA]")

    // BIKE FILE
    @JvmStatic
    val BIKE_FILE get() = Timber.tag("[BIKE_FILE]")
    @JvmStatic
    val BIKE_FILE_RAW_DATA get() = Timber.tag("[BIKE_FILE][RAW_DATA]")

    // BLE
    @JvmStatic
    val BLE get() = Timber.tag("[BLE]")

    // Trip
    val TRIP get() = Timber.tag("[TRIP]")
    /**
     * Nested tags such as "[TRIP][AUTO_REPORT]" start with the parent tag, so one text search
     * finds both.
     */
    val TRIP_AUTO_REPORT get() = Timber.tag("[TRIP][AUTO_REPORT]")

    // APP

    val ACCOUNT get() = Timber.tag("[ACCOUNT]")
    @JvmStatic
    val SUPPORT get() = Timber.tag("[SUPPORT]")
    val APP_NAV get() = Timber.tag("[NAV]")
    val DEEP_LINK get() = Timber.tag("[DEEP_LINK]")
    val APP_UPDATER get() = Timber.tag("[APP_UPDATER]")
    val NOTIFICATION get() = Timber.tag("[NOTIFICATION]")
    val LEASING get() = Timber.tag("[LEASING]")
    val LOCATION get() = Timber.tag("[LOCATION]")
    val PAYMENT get() = Timber.tag("[PAYMENT]")
    val ONBOARDING get() = Timber.tag("[ONBOARDING]")
    val QR_CODE get() = Timber.tag("[QR_CODE]")
    val RFID_PAIRING get() = Timber.tag("[RFID_PAIRING]")
    val ROUTE get() = Timber.tag("[ROUTE]")
    val MAP get() = Timber.tag("[MAP]")
    val UI get() = Timber.tag("[UI]")
    val UI_CLICK get() = Timber.tag("[UI][CLICK]")
    val UNSTACK get() = Timber.tag("[UNSTACK]")
    /**
     * Every getter calls the Timber tree the same way, so a new category needs only one more line.
     */
    val LOG_FILE get() = Timber.tag("[LOG_FILE]")
}
