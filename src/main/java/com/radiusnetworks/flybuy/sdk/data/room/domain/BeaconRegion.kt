package com.radiusnetworks.flybuy.sdk.data.room.domain

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/** A beacon region watched for an order; a row of `beacon_regions`. */
@Entity(tableName = "beacon_regions")
data class BeaconRegion(
    val uuid: UUID?,
    val major: Int?,
    val minor: Int?,
    @ColumnInfo(name = "order_id") val orderId: Int
) {
    /** 0 until stored: the row id is assigned by the database. */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
