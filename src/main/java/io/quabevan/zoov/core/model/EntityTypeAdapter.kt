/*
 * Lets Gson read and write EntityType as a bare JSON integer: reading looks up the matching code,
 * and writing emits the enum's code i.
 */
package io.quabevan.zoov.core.model

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import java.io.IOException

class EntityTypeAdapter : TypeAdapter<EntityType>() {
    @Throws(IOException::class)
    override fun read(reader: JsonReader): EntityType {
        // A JSON null or non-numeric token makes nextInt throw instead of returning a value.
        val code: Int = reader.nextInt()
        // Scans every value in turn, so 302 returns VEHICLE_FIFTEEN_LEGACY_BIKE, while 999 matches
        // nothing and falls through.
        for (type in EntityType.values()) {
            if (type.i == code) {
                return type
            }
        }
        // Any code not listed in EntityType maps to ENTITY_UNKNOWN.
        return EntityType.ENTITY_UNKNOWN
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: EntityType) {
        out.value(value.i)
    }
}
