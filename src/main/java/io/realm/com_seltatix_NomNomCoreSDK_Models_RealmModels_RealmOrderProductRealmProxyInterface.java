package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderProduct}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmOrderProductRealmProxyInterface {
    String realmGet$name();
    /**
     * A raw RealmList of choices: the compiler does not check the element type.
     */
    RealmList realmGet$choices();
    int realmGet$quantity();
    String realmGet$specialInstructions();
    long realmGet$orderId();
    String realmGet$summary();
    double realmGet$totalCost();
}
