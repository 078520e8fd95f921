package orderstatus;

import com.seltatix.NomNomCoreSDK.Models.RecentOrder;

import analytics.Analytics;
import viewmodels.OrderDetailViewModel;

/** The confirmation screen's order: its FlyBuy order, and the customer's early arrival. */
public class CheckoutViewModel extends OrderDetailViewModel {

    public CheckoutViewModel(RecentOrder recentOrder) {
        super(recentOrder);
    }

    /** The customer said they are there before the order's ready time. */
    public void onEarlyPickup() {
        // Only reports the early arrival to analytics; the order is not changed here.
        Analytics.getInstance().trackEarlyPickup();
    }
}
