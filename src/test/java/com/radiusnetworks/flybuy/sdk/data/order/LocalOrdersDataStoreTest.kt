/*
 * Tests the open() and closest() LiveData extensions on lists of orders, reading the orders from
 * an in-memory database through the beacon-region join. insertOrder stores raw column text, so
 * each test sets only the columns it cares about, and every other column keeps its default.
 */
package com.radiusnetworks.flybuy.sdk.data.order

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.radiusnetworks.flybuy.sdk.data.room.await
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order
import com.radiusnetworks.flybuy.sdk.data.room.inMemoryDatabase
import com.radiusnetworks.flybuy.sdk.data.room.insertOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalOrdersDataStoreTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own empty database.
     */
    private val database = inMemoryDatabase()

    /**
     * order!! assumes that each joined row has its order. The mapping keeps the rows in the order
     * Room returns them.
     */
    private fun storedOrders(): LiveData<List<Order>> =
        database.beaconRegionDao().getOrderAndBeaconRegions().map { rows -> rows.map { it.order!! } }

    private fun at(latitude: Double, longitude: Double) = Location("test").also {
        it.latitude = latitude
        it.longitude = longitude
    }

    @Test
    fun openKeepsOrdersThatAreNeitherRedeemedNorFinished() {
        // Order 1 is kept. Order 2 is dropped because it was redeemed, even though its state is
        // ready. Orders 3 and 4 are dropped as completed and cancelled. Order 5, with no state, is
        // kept, which gives [1, 5].
        database.insertOrder(1, 7, "state" to "created")
        database.insertOrder(2, 7, "state" to "ready", "redeemedAt" to "2024-05-01T12:00:00Z")
        database.insertOrder(3, 7, "state" to "completed")
        database.insertOrder(4, 7, "state" to "cancelled")
        database.insertOrder(5, 7)

        assertEquals(listOf(1, 5), storedOrders().open().await().map { it.id })
    }

    @Test
    fun closestPicksTheOrderWhoseSiteIsNearestAndSkipsSitesWithoutPosition() {
        // Order 1 has no site coordinates, and order 4's latitude is text that is not a number.
        database.insertOrder(1, 7)
        database.insertOrder(2, 8, "site_latitude" to "30.40", "site_longitude" to "-97.70")
        database.insertOrder(3, 9, "site_latitude" to "30.27", "site_longitude" to "-97.74")
        database.insertOrder(4, 10, "site_latitude" to "north", "site_longitude" to "-97.74")

        // From (30.26, -97.75), site 9 is about 0.01 degrees away on each axis, while site 8 is
        // about 0.14 degrees north, so order 3 wins. From (30.41, -97.70), site 8 is 0.01 degrees
        // away, so order 2 wins.
        assertEquals(3, storedOrders().closest(at(30.26, -97.75)).await()!!.id)
        assertEquals(2, storedOrders().closest(at(30.41, -97.70)).await()!!.id)
    }

    @Test
    fun closestIsNullWhenNoSiteHasAPosition() {
        database.insertOrder(1, 7)
        // With only a site that has no position, the result is null rather than some arbitrary
        // order.
        assertNull(storedOrders().closest(at(30.26, -97.75)).await())
    }
}
