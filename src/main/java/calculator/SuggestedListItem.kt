/*
 * The row kinds of the calculator's list. The three objects carry no data, and only ProductItem
 * holds a product for its row.
 */
package calculator

import com.seltatix.NomNomCoreSDK.Models.Product

/** The rows of the calculator's list. */
sealed class SuggestedListItem {
    object HeaderItem : SuggestedListItem()
    object PromptItem : SuggestedListItem()
    object EmptyStateItem : SuggestedListItem()
    data class ProductItem(val product: Product) : SuggestedListItem()
}
