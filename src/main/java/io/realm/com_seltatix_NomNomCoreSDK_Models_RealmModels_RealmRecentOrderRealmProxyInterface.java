/*
 * Getters for a past order: amounts as doubles, times as text, products, fees, taxes, donations
 * and custom fields as lists, and one linked address.
 */
package io.realm;

import com.seltatix.NomNomCoreSDK.Models.RealmModels.*;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentOrder}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmRecentOrderRealmProxyInterface {
    String realmGet$status();
    String realmGet$orderId();
    String realmGet$oloId();
    double realmGet$subtotal();
    long realmGet$vendorId();
    /**
     * This and the other list getters are declared without an element type, so elements come back
     * as Object and need a cast.
     */
    RealmList realmGet$orderProducts();
    RealmList realmGet$unavailableOrderProducts();
    double realmGet$tip();
    double realmGet$discount();
    double realmGet$totalDonations();
    /**
     * Times are text here, so ordering or comparing them needs parsing first.
     */
    String realmGet$timePlaced();
    String realmGet$readyTime();
    String realmGet$timeMode();
    String realmGet$deliveryMode();
    long realmGet$storeId();
    String realmGet$vendorName();
    String realmGet$vendorReference();
    double realmGet$customerHandOffCharge();
    double realmGet$salesTax();
    double realmGet$totalFees();
    RealmList realmGet$fees();
    RealmList realmGet$taxes();
    RealmList realmGet$donations();
    boolean realmGet$editable();
    String realmGet$orderRef();
    RealmList realmGet$customFields();
    double realmGet$total();
    RealmRecentOrderAddress realmGet$address();
}
