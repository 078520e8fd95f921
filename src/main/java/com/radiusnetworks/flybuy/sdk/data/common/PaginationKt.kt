package com.radiusnetworks.flybuy.sdk.data.common

import com.radiusnetworks.flybuy.api.model.Pages

/**
 * Maps current to currentPage and count to totalPages; count is taken as the number of pages.
 */
fun Pages.toPagination() = Pagination(current, count)
