/*
 * Tests BeaconRegionDao against an in-memory database: inserting regions, finding them by order
 * both as a plain list and as LiveData, joining them to their orders, deleting them, and replacing
 * a row by id. The orders come from insertOrder, so the join has order rows to attach regions to.
 */
package com.radiusnetworks.flybuy.sdk.data.room.dao

import com.radiusnetworks.flybuy.sdk.data.room.await
import com.radiusnetworks.flybuy.sdk.data.room.domain.BeaconRegion
import com.radiusnetworks.flybuy.sdk.data.room.inMemoryDatabase
import com.radiusnetworks.flybuy.sdk.data.room.insertOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.Instant
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class BeaconRegionDaoTest {
    private val database = inMemoryDatabase()
    private val dao = database.beaconRegionDao()
    /**
     * A fixed UUID lets the region lists be compared with plain equality.
     */
    private val uuid = UUID.fromString("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6")

    @Test
    fun regionsAreStoredFoundJoinedToTheirOrdersAndDeleted() {
        // etaAt and site_name are stored as text so that the checks below can see the join turn
        // them into an Instant and into site.name.
        database.insertOrder(1, 7, "state" to "created", "etaAt" to "2024-05-01T12:30:00Z", "site_name" to "Main St")
        database.insertOrder(2, 7)
        // The arguments read as uuid, major, minor and order id. The third region belongs to an
        // order 9 that has no row, yet getAll still counts all three regions.
        dao.insertAll(BeaconRegion(uuid, 1, null, 1), BeaconRegion(uuid, 1, 2, 1), BeaconRegion(null, 3, 4, 9))

        assertEquals(3, dao.getAll().await().size)
        // findBeaconRegionsForOrder answers synchronously. getBeaconRegionsForOrder must deliver
        // the same list through LiveData. The region with the null minor comes first.
        val forOrder = dao.findBeaconRegionsForOrder(1)
        assertEquals(listOf(uuid, uuid), forOrder.map { it.uuid })
        assertNull(forOrder[0].minor)
        assertEquals(forOrder, dao.getBeaconRegionsForOrder(1).await())

        // Keyed by order id. Order 2 appears with an empty region list rather than being left out.
        val joined = dao.getOrderAndBeaconRegions().await().associateBy { it.order!!.id }
        assertEquals(forOrder, joined.getValue(1).beaconRegions)
        assertEquals(Instant.parse("2024-05-01T12:30:00Z"), joined.getValue(1).order!!.etaAt)
        assertEquals("Main St", joined.getValue(1).order!!.site.name)
        assertEquals(emptyList<BeaconRegion>(), joined.getValue(2).beaconRegions)

        // delete removes only the given row. deleteAll then empties the whole table.
        dao.delete(forOrder[0])
        assertEquals(listOf(forOrder[1]), dao.findBeaconRegionsForOrder(1))
        dao.deleteAll()
        assertEquals(emptyList<BeaconRegion>(), dao.getAll().await())
    }

    @Test
    fun aStoredIdReplacesItsRowWhileIdZeroAddsOne() {
        dao.insertAll(BeaconRegion(uuid, 1, 1, 1))
        val stored = dao.findBeaconRegionsForOrder(1).single()
        // The moved region takes over the stored row's id, so inserting it replaces that row. The
        // new region, with its id left at the default, is added as a separate row, which leaves
        // majors [5, 6].
        val moved = BeaconRegion(uuid, 5, 5, 1).apply { id = stored.id }
        dao.insertAll(moved, BeaconRegion(uuid, 6, 6, 1))

        assertEquals(listOf(5, 6), dao.findBeaconRegionsForOrder(1).map { it.major })
    }
}
