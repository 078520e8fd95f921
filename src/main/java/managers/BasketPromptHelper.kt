package managers

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.seltatix.NomNomCoreSDK.Models.RecentOrder
import common.BackgroundExecutor
import utils.AlertDialogHelper

/**
 * Starts a reorder: the order's items become the current basket. A basket with products in it is
 * only replaced when the user agrees to discard it (keep answers false). The answer comes back on
 * the main thread: true once the order is in the basket, false when kept or when loading failed.
 */
object BasketPromptHelper {

    @JvmStatic
    fun promptClearBasket(
        activity: Activity, order: RecentOrder, onDecision: (Boolean) -> Unit,
        message: String, title: String, keep: String, discard: String
    ) {
        val basket = BasketManager.getInstance().basket
        // No basket, or one with no products, is replaced without asking.
        if (basket == null || basket.totalDifferentProductsCount == 0) {
            loadOrder(activity, order, onDecision)
            return
        }
        // Not cancelable, so Back cannot close the dialog without keep or discard being chosen.
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(discard) { _, _ -> loadOrder(activity, order, onDecision) }
            .setNegativeButton(keep) { _, _ -> onDecision(false) }
            .setCancelable(false)
            .show()
    }

    private fun loadOrder(activity: Activity, order: RecentOrder, onDecision: (Boolean) -> Unit) {
        // Loading the order reaches the backend, which blocks, so it runs through
        // BackgroundExecutor.
        BackgroundExecutor.execute({ OrderManager.getInstance().loadOrderIntoBasket(order) }) { error ->
            if (error != null) AlertDialogHelper.showMessage(activity, error.message)
            onDecision(error == null)
        }
    }
}
