/*
 * Runs FlyBuyCore's push handling from end to end under Robolectric and checks the orders it
 * leaves in the app's SdkDatabase. push sends each payload with a "message_source" of "flybuy" and
 * returns whatever error the callback reported. openOrders reads the stored orders back through
 * the beacon-region join and keeps only the open ones. Both helpers use the application's own
 * database, so an order written by one push is there for the next push in the same test.
 */
package com.radiusnetworks.flybuy.sdk

import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.order.open
import com.radiusnetworks.flybuy.sdk.data.room.SdkDatabase
import com.radiusnetworks.flybuy.sdk.data.room.await
import com.radiusnetworks.flybuy.sdk.jobs.ResponseEventType
import androidx.lifecycle.map
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class FlyBuyCoreTest {

    /** Delivers the push as the messaging service does, off the main thread. */
    private fun push(vararg data: Pair<String, String>): SdkError? {
        var error: SdkError? = null
        // join waits until onMessageReceived has returned on the worker thread, so an error set by
        // the callback during that call is seen by the return below.
        thread { FlyBuyCore.onMessageReceived(mapOf("message_source" to "flybuy", *data)) { error = it } }.join()
        return error
    }

    /**
     * order!! assumes that every joined row carries its order. await blocks until Room delivers
     * its first list, so the result already holds what earlier pushes stored.
     */
    private fun openOrders() = SdkDatabase.getInstance(RuntimeEnvironment.getApplication())
        .beaconRegionDao().getOrderAndBeaconRegions().map { rows -> rows.map { it.order!! } }.open().await()

    @Test
    fun aCurbsidePushAddsAndThenUpdatesTheLocalOrder() {
        // A null result means the push was stored. The text values "true" and "7" come back as the
        // typed fields checked below.
        assertNull(push("order_id" to "41", "site_id" to "7", "state" to "created",
            "etaAt" to "2024-05-01T12:30:00Z", "locationTrackingEnabled" to "true"))
        val added = openOrders().single { it.id == 41 }
        assertEquals("created", added.state)
        assertEquals(true, added.locationTrackingEnabled)
        assertEquals(7, added.site.id)

        // The same id 41 makes this push update the stored order rather than add one. With its
        // state now completed, open() drops the order, so no id 41 is left.
        assertNull(push("order_id" to "41", "customerState" to "arrived", "state" to "completed"))
        assertEquals(emptyList<Int>(), openOrders().map { it.id }.filter { it == 41 })
    }

    @Test
    fun aPushThatCannotBeStoredReportsAnError() {
        // The three payloads lack an order_id, give order 42 no site_id, and give order 43 an
        // etaAt that is not a timestamp. Each must return a non-null error of type FAILED, because
        // a null would throw at !!.
        assertEquals(ResponseEventType.FAILED, push("state" to "created")!!.type)
        assertEquals(ResponseEventType.FAILED, push("order_id" to "42", "state" to "created")!!.type)
        assertEquals(ResponseEventType.FAILED, push("order_id" to "43", "site_id" to "7", "etaAt" to "soon")!!.type)
    }
}
