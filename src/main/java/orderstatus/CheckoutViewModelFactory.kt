/*
 * Gives ViewModelProvider a CheckoutViewModel bound to one order.
 */
package orderstatus
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.seltatix.NomNomCoreSDK.Models.RecentOrder

/** Makes the confirmation screen's [CheckoutViewModel] for its order. */
class CheckoutViewModelFactory(private val recentOrder: RecentOrder) : ViewModelProvider.Factory {
    /**
     * Returns a CheckoutViewModel whatever class is asked for; the cast holds only for that type
     * or its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CheckoutViewModel(recentOrder) as T
}
