package com.seltatix.apps.nomnomstock.model

import com.google.gson.annotations.SerializedName

/**
 * Each size field may be null or empty; getPreferredUrl never returns null, and url is not part of
 * its fallback.
 */
data class MarketingPlacementImage(
    @field:SerializedName("url") val url: String? = "",
    @field:SerializedName("x1") val x1: String? = "",
    @field:SerializedName("x2") val x2: String? = "",
    @field:SerializedName("x4") val x4: String? = ""
) {

    // First non-empty of x2, x1, x4; empty string when none is set.
    fun getPreferredUrl(): String =
        x2?.takeIf { it.isNotEmpty() }
            ?: x1?.takeIf { it.isNotEmpty() }
            ?: x4?.takeIf { it.isNotEmpty() }
            ?: ""
}
