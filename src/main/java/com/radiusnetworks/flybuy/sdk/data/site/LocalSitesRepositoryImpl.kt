package com.radiusnetworks.flybuy.sdk.data.site

import android.database.Cursor
import androidx.lifecycle.LiveData
import com.radiusnetworks.flybuy.sdk.data.location.CircularRegion
import com.radiusnetworks.flybuy.sdk.data.room.SdkDatabase
import com.radiusnetworks.flybuy.sdk.data.room.domain.Site

/**
 * The sites kept on the device: the distinct sites of the orders stored in [database], each once,
 * by id. Reads run on the caller's thread, so not on the main thread.
 */
class LocalSitesRepositoryImpl(private val database: SdkDatabase) : LocalSitesRepository {

    /**
     * Recomputes getAll() each time the orders table changes. false means the query is not wrapped
     * in a transaction.
     */
    override fun getAllLiveData(): LiveData<List<Site>> =
        database.invalidationTracker.createLiveData(arrayOf("orders"), false) { getAll() }

    /**
     * use closes the cursor even if reading a row throws. No rows gives an empty list.
     */
    override fun getAll(): List<Site> = database.query(SITES_QUERY, null).use { cursor ->
        val sites = ArrayList<Site>(cursor.count)
        while (cursor.moveToNext()) {
            sites.add(cursor.toSite())
        }
        sites
    }

    private fun Cursor.toSite(): Site {
        fun text(column: String) = getString(getColumnIndexOrThrow(column))
        // The geofence is null only when all three columns are null. Any one of them present
        // builds a region.
        val latitude = getColumnIndexOrThrow("site_geofence_latitude")
        val longitude = getColumnIndexOrThrow("site_geofence_longitude")
        val radius = getColumnIndexOrThrow("site_geofence_radius")
        val geofence = if (isNull(latitude) && isNull(longitude) && isNull(radius)) null
            else CircularRegion(getDouble(latitude), getDouble(longitude), getFloat(radius))
        // Arguments are positional and must follow Site's constructor order. The phone column is
        // site_phone because of its ColumnInfo name.
        return Site(
            getInt(getColumnIndexOrThrow("site_id")), text("site_name"), text("site_phone"),
            text("site_streetAddress"), text("site_fullAddress"), text("site_locality"),
            text("site_region"), text("site_country"), text("site_postalCode"),
            text("site_latitude"), text("site_longitude"), text("site_coverPhotoUrl"),
            text("site_iconUrl"), text("site_instructions"), text("site_description"),
            text("site_partnerIdentifier"), geofence
        )
    }

    /**
     * For example, orders 3 and 7 at site 2 give one row, taken from order 7.
     */
    private companion object {
        /** One row per site, as stored in the order with the highest id at that site. */
        const val SITES_QUERY = "SELECT * FROM orders WHERE id IN " +
            "(SELECT MAX(id) FROM orders GROUP BY site_id) ORDER BY site_id"
    }
}
