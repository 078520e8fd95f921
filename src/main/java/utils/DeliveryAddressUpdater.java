/*
 * Checks for a basket, then has BasketManager set the address on a background thread, and reports
 * the outcome through the callback as a single failure or success.
 */
package utils;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;

import common.BackgroundExecutor;
import managers.BasketManager;

/** Puts a delivery address on the current basket, keeping its delivery mode, off the main thread. */
public class DeliveryAddressUpdater {

    public interface Callback {
        void onFailure(Exception e);

        void onSuccess();
    }

    public void updateAddress(Basket basket, DeliveryAddress address, Callback callback) {
        // A null basket fails at once, on the calling thread, before any background work starts.
        if (basket == null) {
            callback.onFailure(new IllegalStateException("There is no basket to deliver."));
            return;
        }
        BackgroundExecutor.execute(() -> BasketManager.getInstance().setDeliveryAddress(basket.getDeliveryMode(), address), error -> {
            if (error != null) callback.onFailure(error);
            else callback.onSuccess();
        });
    }
}
