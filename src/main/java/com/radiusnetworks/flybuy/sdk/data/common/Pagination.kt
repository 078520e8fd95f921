/*
 * Holds the current page and total page count, converted from the API's Pages model.
 */
package com.radiusnetworks.flybuy.sdk.data.common

import com.radiusnetworks.flybuy.api.model.Pages

data class Pagination(
    val currentPage: Int,
    val totalPages: Int
)

fun Pages.toPagination() = Pagination(current, count)
