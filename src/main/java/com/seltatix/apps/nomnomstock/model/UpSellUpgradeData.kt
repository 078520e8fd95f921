/*
 * Wraps upsell display data and works out from its items what to show: the product type comes from
 * the first item, and the display type prefers a button item over carousel items. Callers should
 * check hasButtonItem before calling findButtonItem, because first throws when no item has the
 * button display type.
 */
package com.seltatix.apps.nomnomstock.model

import com.seltatix.apps.nomnomstock.model.upsell.UpSellDisplayData
import com.seltatix.apps.nomnomstock.model.upsell.UpSellDisplayItem
import com.seltatix.apps.nomnomstock.model.upsell.UpSellDisplayType
import com.seltatix.apps.nomnomstock.model.upsell.UpSellProductType

data class UpSellUpgradeData(
    private val upsellDisplayData: UpSellDisplayData = UpSellDisplayData()
) {
    /**
     * An empty item list yields Other instead of failing on index 0.
     */
    val productType: UpSellProductType
        get() = if (upsellDisplayData.getItems().isNotEmpty()) {
            upsellDisplayData.getItems()[0].getProductType()
        } else {
            UpSellProductType.Other
        }

    /**
     * Button wins even when carousel items also exist; with neither, the result is None.
     */
    val displayType: UpSellDisplayType
        get() = when {
            hasButtonItem() -> UpSellDisplayType.Button
            hasCarouselItem() -> UpSellDisplayType.Carousel
            else -> UpSellDisplayType.None
        }

    val carouselItems: List<UpSellDisplayItem>
        get() = upsellDisplayData.getItems().filter { it.getInfo().getDisplayType() == UpSellDisplayType.Carousel }

    fun findButtonItem(): UpSellDisplayItem =
        upsellDisplayData.getItems().first { it.getInfo().getDisplayType() == UpSellDisplayType.Button }

    fun hasItems(): Boolean = upsellDisplayData.getItems().isNotEmpty()

    fun hasButtonItem(): Boolean =
        upsellDisplayData.getItems().any { it.getInfo().getDisplayType() == UpSellDisplayType.Button }

    fun hasCarouselItem(): Boolean =
        upsellDisplayData.getItems().any { it.getInfo().getDisplayType() == UpSellDisplayType.Carousel }
}
