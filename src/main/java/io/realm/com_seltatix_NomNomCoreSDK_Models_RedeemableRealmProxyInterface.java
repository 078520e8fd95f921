package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.Redeemable}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RedeemableRealmProxyInterface {
    String realmGet$code();
    String realmGet$name();
    /**
     * cost is a whole number, so a fractional cost cannot be stored.
     */
    long realmGet$cost();
    String realmGet$category();
    String realmGet$description();
    String realmGet$imageUrl();
    int realmGet$quantity();
}
