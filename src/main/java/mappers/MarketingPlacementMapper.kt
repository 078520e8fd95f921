package mappers

import com.seltatix.apps.nomnomstock.model.ConfirmationMarketingPlacement
import dialogs.MarketingPlacementViewData
import marketing.MarketingPlacementManager
import navigation.LinkHandler

/** What the marketing dialog shows of the confirmation placement. */
fun toViewData(placement: ConfirmationMarketingPlacement): MarketingPlacementViewData =
    MarketingPlacementViewData(
        title = placement.title ?: "",
        subtitle = placement.subtitle ?: "",
        imageUrl = MarketingPlacementManager.Links.getImageUrl(placement.mainImagePath),
        actionText = placement.action?.text ?: "",
        actionTextColor = placement.action?.textColor,
        actionBackgroundColor = placement.action?.backgroundColor,
        actionUrl = placement.action?.url ?: "",
        actionOpensStores = placement.action?.getLinkType() == LinkHandler.LinkType.Stores
    )
