package com.seltatix.apps.nomnomstock.views.marketingplacement

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.mobilaurus.wingstopandroid.R
import com.squareup.picasso.Picasso

import deeplinks.DeepLinkRouter

import helpers.LinkNavigator

import http.HttpClient

import imaging.ImageDownloader

import kotlinx.android.synthetic.main.view_flavor_marketing_placement_banner.view.banner_image

import ordering.HandoffMode

class FlavorMarketingPlacementBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflateLayout()
    }

    private fun inflateLayout() {
        inflate(context, R.layout.view_flavor_marketing_placement_banner, this)
    }

    private fun handleBannerClick(linkUrl: String?, activity: Activity, deepLinkType: DeepLinkRouter.Type) {
        // A non-empty link URL wins over the deep link; when both are absent the click does
        // nothing.
        when {
            !linkUrl.isNullOrEmpty() -> {
                LinkNavigator.openUrl(activity, linkUrl)
            }

            deepLinkType != DeepLinkRouter.Type.Unknown -> {
                DeepLinkRouter.open(
                    activity = activity,
                    deeplinkType = deepLinkType,
                    startMode = HandoffMode.Pickup.name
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
        // An empty image URL leaves the existing image in place, but the click handler is still
        // bound.
        if (imageUrl.isNotEmpty()) {
            // A new Picasso instance is built on every bind, using the app's HTTP client for
            // downloads.
            Picasso.Builder(context)
                .downloader(ImageDownloader(HttpClient()))
                .build()
                .load(imageUrl)
                .into(banner_image)
        }

        banner_image.setOnClickListener { handleBannerClick(linkUrl, activity, deepLinkType) }
    }
}
