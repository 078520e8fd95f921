package com.radiusnetworks.flybuy.sdk.data.room

import androidx.room.TypeConverter
import org.threeten.bp.Instant
import java.util.UUID

/** Column conversions: UUIDs and instants are stored as text (instants in ISO-8601 form). */
class RoomConverters {
    @TypeConverter
    fun uuidToString(uuid: UUID?): String? = uuid?.toString()

    /**
     * Null stays null, and a string that is not a UUID throws IllegalArgumentException.
     */
    @TypeConverter
    fun fromString(value: String?): UUID? = value?.let(UUID::fromString)

    /**
     * Text that is not an ISO-8601 instant throws DateTimeParseException.
     */
    @TypeConverter
    fun toInstant(value: String?): Instant? = value?.let(Instant::parse)
}
