/*
 * Maps each socket message kind to its wire string, with a reverse lookup from string to enum.
 */
package io.quabevan.zoov.network.api.socket.model

enum class MessageType(val type: String) {
    START("start"),
    RESUME("resume"),
    PAUSE("pause"),
    END_VERIFY("end_verify"),
    END_APPLY("end_apply"),
    START_CONFIRM("start_confirm"),
    BIKE_STATE_EXTENDED("bike_state"),
    WRITE_BIKE_STATE("write_bike_state"),
    AUTHENTICATION("authentication"),
    PRODUCT_ERROR("product_error"),
    PAIRED_RFID_TAG("rfid_tag");

    companion object {
        /**
         * Built once from all values(), keyed by exact, case-sensitive type string.
         */
        private val typeMap = values().associateBy(MessageType::type)
        /**
         * Returns null for unknown strings, e.g. "bike_state" yields BIKE_STATE_EXTENDED but
         * "Bike_state" yields null.
         */
        fun fromType(type: String): MessageType? = typeMap[type]
    }
}
