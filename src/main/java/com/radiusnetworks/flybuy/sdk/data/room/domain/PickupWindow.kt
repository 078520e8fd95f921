package com.radiusnetworks.flybuy.sdk.data.room.domain

import org.threeten.bp.Instant

/** The time span in which an order can be picked up. */
data class PickupWindow(
    val start: Instant?,
    val end: Instant?
)
