package com.radiusnetworks.flybuy.sdk.data.location

import androidx.room.ColumnInfo

/** A circle around a point, such as a site's geofence. */
data class CircularRegion(
    val latitude: Double,
    val longitude: Double,
    @ColumnInfo(name = "radius") val radiusMeters: Float
)
