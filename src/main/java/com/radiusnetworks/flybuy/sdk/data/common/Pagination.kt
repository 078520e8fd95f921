package com.radiusnetworks.flybuy.sdk.data.common

/**
 * Page numbers are carried as given, with no check that currentPage lies within totalPages.
 */
data class Pagination(
    val currentPage: Int,
    val totalPages: Int
)
