/*
 * Tests that LocalSitesRepositoryImpl builds its site list from the site columns of the stored
 * orders, with one entry for each site id, and that the list and the LiveData give the same
 * result.
 */
package com.radiusnetworks.flybuy.sdk.data.site

import com.radiusnetworks.flybuy.sdk.data.location.CircularRegion
import com.radiusnetworks.flybuy.sdk.data.room.await
import com.radiusnetworks.flybuy.sdk.data.room.inMemoryDatabase
import com.radiusnetworks.flybuy.sdk.data.room.insertOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalSitesRepositoryImplTest {

    @Test
    fun theSitesOfTheStoredOrdersAreListedOnceEach() {
        val database = inMemoryDatabase()
        // Orders 1 and 3 share site 8, so "Airport" appears only once. "Main St" is listed first
        // even though it was inserted after order 1, so the list does not follow insertion order.
        database.insertOrder(1, 8, "site_name" to "Airport")
        database.insertOrder(2, 7, "site_name" to "Main St", "site_phone" to "555-0100",
            "site_geofence_latitude" to "30.27", "site_geofence_longitude" to "-97.74",
            "site_geofence_radius" to "150")
        database.insertOrder(3, 8, "site_name" to "Airport")
        val repository = LocalSitesRepositoryImpl(database)

        val sites = repository.getAll()
        assertEquals(listOf("Main St", "Airport"), sites.map { it.name })
        assertEquals("555-0100", sites[0].phoneNumber)
        // The three geofence columns form a CircularRegion with radius 150f. Site 8, which has
        // none of these columns, gets a null geofence.
        assertEquals(CircularRegion(30.27, -97.74, 150f), sites[0].geofence)
        assertNull(sites[1].geofence)
        assertEquals(sites, repository.getAllLiveData().await())
    }
}
