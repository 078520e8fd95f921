package com.radiusnetworks.flybuy.sdk.data.customer

/** The customer and car that come to pick up an order. */
data class CustomerInfo(
    val name: String?,
    val phone: String?,
    val carType: String?,
    val carColor: String?,
    val licensePlate: String?
)
