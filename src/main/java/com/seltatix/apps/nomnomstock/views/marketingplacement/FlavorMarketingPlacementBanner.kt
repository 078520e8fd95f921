/*
 * Shows a remote image as a tappable banner that opens either a web address or an in-app deep
 * link. bindBanner must be called before the banner does anything: it starts the image load and
 * installs the click listener. On a tap, handleBannerClick chooses the destination.
 */
package com.seltatix.apps.nomnomstock.views.marketingplacement

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

import com.mobilaurus.wingstopandroid.R
import com.squareup.picasso.Picasso

import deeplinks.DeepLinkRouter

import utils.InfoLinks

import http.HttpClient

import imaging.ImageDownloader

import enums.DeliveryMode

class FlavorMarketingPlacementBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init right after inflation, so it is never read before the layout exists.
     */
    private val bannerImage: ImageView

    init {
        inflateLayout()
        bannerImage = findViewById(R.id.banner_image)
    }

    private fun inflateLayout() {
        inflate(context, R.layout.view_flavor_marketing_placement_banner, this)
    }

    /**
     * A non-empty URL takes priority over the deep link. For example, a null or empty URL with a
     * known type routes through DeepLinkRouter in Pickup mode. A null URL with Type.Unknown makes
     * the tap do nothing.
     */
    private fun handleBannerClick(linkUrl: String?, activity: Activity, deepLinkType: DeepLinkRouter.Type) {
        when {
            !linkUrl.isNullOrEmpty() -> {
                InfoLinks.openUrl(activity, linkUrl)
            }

            deepLinkType != DeepLinkRouter.Type.Unknown -> {
                DeepLinkRouter.open(
                    activity = activity,
                    deeplinkType = deepLinkType,
                    startMode = DeliveryMode.Pickup.name
                )
            }
        }

    }

    fun bindBanner(
        activity: Activity,
        imageUrl: String,
        linkUrl: String?,
        deepLinkType: DeepLinkRouter.Type
    ) {
        // An empty imageUrl skips loading and leaves whatever the layout already shows. Each load
        // builds a new Picasso instance whose downloader wraps a new HttpClient.
        if (imageUrl.isNotEmpty()) {
            Picasso.Builder(context)
                .downloader(ImageDownloader(HttpClient()))
                .build()
                .load(imageUrl)
                .into(bannerImage)
        }

        // Binding again replaces the listener, so only the latest link, activity and type are
        // used.
        bannerImage.setOnClickListener { handleBannerClick(linkUrl, activity, deepLinkType) }
    }
}
