package marketing

import com.google.gson.Gson
import com.seltatix.apps.nomnomstock.model.ConfirmationBannerMarketingPlacement
import com.seltatix.apps.nomnomstock.model.ConfirmationMarketingPlacement
import com.seltatix.apps.nomnomstock.model.CurbsideOrderInstructionsPlacement
import com.seltatix.apps.nomnomstock.model.CurbsideOrderStateInstructionPlacement
import com.seltatix.apps.nomnomstock.model.MarketingPlacementImage
import backend.OrderingBackend
import deeplinks.DeepLinkRouter
import logging.Logger

/** The content service's marketing placements on the order confirmation: the banner and the dialog. */
object MarketingPlacementManager {

    /** The confirmation banner, or null when it is hidden or cannot be had. */
    @JvmStatic
    fun getConfirmationBanner(): ConfirmationBannerMarketingPlacement? =
        load("confirmation_banner", ConfirmationBannerMarketingPlacement::class.java)?.takeUnless { it.isHidden }

    /** The confirmation dialog's placement, or null when it is hidden or cannot be had. */
    @JvmStatic
    fun getConfirmationPlacement(): ConfirmationMarketingPlacement? =
        load("confirmation", ConfirmationMarketingPlacement::class.java)?.takeUnless { it.isHidden }

    /** The curbside image instructions (plain and FlyBuy, for ASAP and timed orders), or null. */
    @JvmStatic
    fun getCurbsideInstructions(): CurbsideOrderInstructionsPlacement? =
        load("curbside_instructions", CurbsideOrderInstructionsPlacement::class.java)

    /** The curbside state texts and the FlyBuy activation and tracking-off times, or null. */
    @JvmStatic
    fun getCurbsideStateInstructions(): CurbsideOrderStateInstructionPlacement? =
        load("curbside_state_instructions", CurbsideOrderStateInstructionPlacement::class.java)

    object Links {
        /** The image's address at the best size it has, or empty without an image. */
        @JvmStatic
        fun getImageUrl(image: MarketingPlacementImage?): String = image?.getPreferredUrl() ?: ""

        /** The app screen a placement's link type opens (Unknown for a web link or nothing). */
        @JvmStatic
        fun getDeepLink(linkType: String?): DeepLinkRouter.Type = DeepLinkRouter.Type.fromPath(linkType)
    }

    /**
     * Any failure, whether in the backend call or in parsing, is logged and becomes null, so
     * callers need only a null check.
     */
    private fun <T> load(name: String, type: Class<T>): T? = try {
        // Each placement is read from its own path, e.g. "placements/confirmation"; Gson also
        // gives null for null content.
        Gson().fromJson(OrderingBackend.get().getContent("placements/$name"), type)
    } catch (e: Exception) {
        Logger.e(e)
        null
    }
}
