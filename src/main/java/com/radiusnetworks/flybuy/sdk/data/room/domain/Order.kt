package com.radiusnetworks.flybuy.sdk.data.room.domain

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.radiusnetworks.flybuy.sdk.data.customer.CustomerInfo
import org.threeten.bp.Instant

/** A curbside order kept on the device; a row of `orders`. */
@Entity(tableName = "orders")
data class Order(
    @PrimaryKey val id: Int,
    val type: String?,
    val createdAt: Instant?,
    val arrivedAt: Instant?,
    val updatedAt: Instant?,
    val redeemedAt: Instant?,
    val customerState: String?,
    val state: String?,
    val etaAt: Instant?,
    val displayName: String?,
    val displayDetail: String?,
    val partnerIdentifier: String?,
    val redemptionCode: String?,
    val customerId: String?,
    @Embedded(prefix = "pickup_window_") val pickupWindow: PickupWindow?,
    val pickupType: String?,
    @Embedded(prefix = "site_") val site: Site,
    @Embedded(prefix = "customer_") val customerInfo: CustomerInfo?,
    val customerRatingValue: Int?,
    val customerRatingComments: String?,
    val pushToken: String?,
    @ColumnInfo(defaultValue = "0") val alwaysShowVehicleInfoFields: Boolean,
    @ColumnInfo(defaultValue = "0") val customerNameEditingEnabled: Boolean,
    @ColumnInfo(defaultValue = "0") val pickupTypeSelectionEnabled: Boolean,
    @ColumnInfo(defaultValue = "0") val requireVehicleInfoIfVisible: Boolean,
    val curbsideLocalizedString: String?,
    val pickupLocalizedString: String?,
    @ColumnInfo(defaultValue = "0") val locationTrackingEnabled: Boolean
)

/** The order states after which nothing more happens to an order. */
private val CLOSED_STATES = setOf("completed", "cancelled")

/** An order is open until it is redeemed (picked up), completed or cancelled. */
val Order.open: Boolean
    get() = redeemedAt == null && state !in CLOSED_STATES
