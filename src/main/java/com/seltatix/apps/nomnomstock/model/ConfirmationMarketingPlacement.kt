package com.seltatix.apps.nomnomstock.model

import androidx.annotation.Keep
import json.JsonField

/**
 * Unlike the banner placement, this defaults to hidden, so a payload that omits is_hidden keeps
 * the placement off screen.
 */
@Keep
data class ConfirmationMarketingPlacement(
    @field:JsonField("is_hidden") val isHidden: Boolean = true,
    @field:JsonField("version") val version: Int = 0,
    @field:JsonField("title") val title: String? = "",
    @field:JsonField("subtitle") val subtitle: String? = "",
    @field:JsonField("action") val action: MarketingPlacementAction?,
    @field:JsonField("main_image_path") val mainImagePath: MarketingPlacementImage?
)
