package com.radiusnetworks.flybuy.api.model

/** A page block of a FlyBuy list response: the current page and the page count. */
data class Pages(
    val current: Int,
    val count: Int
)
