package com.radiusnetworks.flybuy.sdk.data.room.domain

import androidx.room.Embedded
import androidx.room.Relation

/** An order with the beacon regions stored for it. */
class OrderAndBeaconRegions {
    @Embedded
    @JvmField
    var order: Order? = null

    /**
     * Holds the regions whose order_id equals this order's id. The list is empty when the order
     * has none.
     */
    @Relation(parentColumn = "id", entityColumn = "order_id")
    var beaconRegions: List<BeaconRegion> = emptyList()
}
