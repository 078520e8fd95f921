package managers;
import android.app.Activity;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.apps.nomnomstock.views.orderahead.checkout.CheckoutActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.checkout.CheckoutCustomFieldsActivity;

import enums.DeliveryMode;
import logging.Logger;

/** Opens the checkout of the current basket for a store and the way the order is handed over. */
public final class CheckoutHelper {

    /** How the order is handed over, as checkout shows it. */
    public enum FulfillmentOption {
        Pickup, Curbside, Delivery;

        /**
         * Dispatch has no option of its own and is shown as Delivery.
         */
        public static FulfillmentOption from(DeliveryMode mode) {
            if (mode == DeliveryMode.Curbside) return Curbside;
            if (mode == DeliveryMode.Delivery || mode == DeliveryMode.Dispatch) return Delivery;
            // Any other mode, null included, counts as Pickup.
            return Pickup;
        }
    }

    private CheckoutHelper() {
    }

    /** Opens checkout; with finishCaller the calling screen closes, so Back from checkout skips it. */
    public static void startCheckout(Activity activity, Store store, FulfillmentOption option, boolean finishCaller) {
        // A null store logs as an empty name. Store and option are only logged, because checkout
        // reads the current basket.
        Logger.d("checkout: " + (store != null ? store.getName() : "") + " " + option);
        Basket basket = BasketManager.getInstance().getBasket();
        // A null or empty list of custom fields goes straight to checkout.
        if (basket != null && basket.customFields != null && !basket.customFields.isEmpty()) {
            // the store asks for its fields (a curbside car, say) first; that screen goes on to checkout
            CheckoutCustomFieldsActivity.launch(activity, null, true);
        } else {
            CheckoutActivity.start(activity, null, false, null);
        }
        // The caller finishes only after the next screen has been started.
        if (finishCaller) activity.finish();
    }
}
