package dialogs

import java.io.Serializable

/** The content of a marketing dialog: texts, image, and the action button with its colours and link (a web address, or the store list). */
data class MarketingPlacementViewData(
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val actionText: String,
    val actionTextColor: Int?,
    val actionBackgroundColor: Int?,
    val actionUrl: String,
    val actionOpensStores: Boolean
) : Serializable
