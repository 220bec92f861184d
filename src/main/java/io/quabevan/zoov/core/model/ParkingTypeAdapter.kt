/*
 * Lets Gson read and write ParkingType as a bare JSON integer, so the JSON carries the code i and
 * not the enum name.
 */
package io.quabevan.zoov.core.model

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import java.io.IOException

class ParkingTypeAdapter : TypeAdapter<ParkingType>() {
    @Throws(IOException::class)
    override fun read(reader: JsonReader): ParkingType {
        // A JSON null or non-numeric token makes nextInt throw instead of returning a value.
        val code: Int = reader.nextInt()
        // Scans every value, so code 3 returns VIRTUAL, while 7 matches nothing and reaches the
        // fallback.
        for (type in ParkingType.values()) {
            if (type.i == code) {
                return type
            }
        }
        return ParkingType.PARKING_TYPE_UNKNOWN
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: ParkingType) {
        out.value(value.i)
    }
}
