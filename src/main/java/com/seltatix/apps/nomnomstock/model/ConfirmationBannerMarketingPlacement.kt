/*
 * Maps a marketing banner from JSON with Gson, with one image per fulfilment mode plus a main
 * image used as fallback. Callers first pick an image with imageForDeliveryMode and then pass it
 * to resolveUrl, so the link comes from the chosen image and otherwise from the placement-wide
 * url. All eight fields take part in equals, hashCode and toString.
 */
package com.seltatix.apps.nomnomstock.model

import enums.DeliveryMode
import com.google.gson.annotations.SerializedName

class ConfirmationBannerMarketingPlacement {
    /**
     * The public setters are private, so only Gson's reflective field writes or this class can
     * change these values.
     */
    @SerializedName("is_hidden")
    var isHidden = false
        private set
    @SerializedName("version")
    private var version = 0

    @SerializedName("link_type")
    var linkType: String = ""
        private set

    @SerializedName("url")
    private var url: String? = null

    @SerializedName("main_image_path")
    private var mainImagePath: MarketingPlacementImage? = null

    @SerializedName("carryout_image_path")
    private var carryoutImagePath: MarketingPlacementImage? = null

    @SerializedName("curbside_image_path")
    private var curbsideImagePath: MarketingPlacementImage? = null

    @SerializedName("delivery_image_path")
    private var deliveryImagePath: MarketingPlacementImage? = null

    /**
     * Delivery and Dispatch share one image, and any other mode uses mainImagePath. The result is
     * null when the JSON left that field out.
     */
    fun imageForDeliveryMode(deliveryMode: DeliveryMode): MarketingPlacementImage? {
        return when (deliveryMode) {
            DeliveryMode.Pickup -> carryoutImagePath
            DeliveryMode.Curbside -> curbsideImagePath
            DeliveryMode.Delivery, DeliveryMode.Dispatch -> deliveryImagePath
            else -> mainImagePath
        }
    }

    // Without an image there is nothing to link, so an empty string is returned
    fun resolveUrl(image: MarketingPlacementImage?): String? {
        // With an image, its own url wins. If that is null, the placement url is used, so an image
        // whose url is null and a url of "x" gives "x". The result is null when both are null.
        return if (image != null) image.url ?: url else ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmationBannerMarketingPlacement) return false
        if (isHidden != other.isHidden) return false
        if (version != other.version) return false
        if (linkType != other.linkType) return false
        if (url != other.url) return false
        if (mainImagePath != other.mainImagePath) return false
        if (carryoutImagePath != other.carryoutImagePath) return false
        if (curbsideImagePath != other.curbsideImagePath) return false
        if (deliveryImagePath != other.deliveryImagePath) return false

        return true
    }

    /**
     * It hashes the same fields that equals compares, in the same order, so equal placements
     * always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = if (isHidden) 1 else 0
        result = 31 * result + version
        result = 31 * result + linkType.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (mainImagePath?.hashCode() ?: 0)
        result = 31 * result + (carryoutImagePath?.hashCode() ?: 0)
        result = 31 * result + (curbsideImagePath?.hashCode() ?: 0)
        result = 31 * result + (deliveryImagePath?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ConfirmationBannerMarketingPlacement(isHidden=$isHidden, version=$version, linkType=$linkType, url=$url, mainImagePath=$mainImagePath, carryoutImagePath=$carryoutImagePath, curbsideImagePath=$curbsideImagePath, deliveryImagePath=$deliveryImagePath)"
    }
}
