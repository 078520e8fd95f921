/*
 * Immutable Gson model kept by @Keep from shrinker renaming. isHidden defaults to true, and action
 * and mainImagePath have no defaults, so Kotlin callers must pass them.
 */
package com.seltatix.apps.nomnomstock.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConfirmationMarketingPlacement(
    @field:SerializedName("is_hidden") val isHidden: Boolean = true,
    @field:SerializedName("version") val version: Int = 0,
    @field:SerializedName("title") val title: String? = "",
    @field:SerializedName("subtitle") val subtitle: String? = "",
    @field:SerializedName("action") val action: MarketingPlacementAction?,
    @field:SerializedName("main_image_path") val mainImagePath: MarketingPlacementImage?
)
