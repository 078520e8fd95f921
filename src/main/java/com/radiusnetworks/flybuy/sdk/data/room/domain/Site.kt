package com.radiusnetworks.flybuy.sdk.data.room.domain

import android.location.Location
import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.radiusnetworks.flybuy.sdk.data.location.CircularRegion

/** A store where orders are picked up; kept in the orders table under the `site_` columns. */
data class Site(
    val id: Int,
    val name: String?,
    @ColumnInfo(name = "phone") val phoneNumber: String?,
    val streetAddress: String?,
    val fullAddress: String?,
    val locality: String?,
    val region: String?,
    val country: String?,
    val postalCode: String?,
    val latitude: String?,
    val longitude: String?,
    val coverPhotoUrl: String?,
    val iconUrl: String?,
    val instructions: String?,
    val description: String?,
    val partnerIdentifier: String?,
    @Embedded(prefix = "geofence_") val geofence: CircularRegion?
) {
    /** The site's position, or null when its latitude or longitude is missing or not a number. */
    val location: Location?
        get() {
            // Coordinates are stored as text, so a blank or malformed value gives null here
            // instead of throwing.
            val lat = latitude?.toDoubleOrNull() ?: return null
            val lng = longitude?.toDoubleOrNull() ?: return null
            // "site" is only the provider name of this Location. No time or accuracy is set on it.
            return Location("site").also {
                it.latitude = lat
                it.longitude = lng
            }
        }
}
