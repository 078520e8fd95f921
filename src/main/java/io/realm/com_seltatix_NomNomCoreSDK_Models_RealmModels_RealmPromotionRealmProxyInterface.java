package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmPromotion}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmPromotionRealmProxyInterface {
    /**
     * The promotion id is a String, unlike the numeric ids of most other models.
     */
    String realmGet$promotionId();
    String realmGet$title();
    String realmGet$description();
    String realmGet$imageUrl();
    String realmGet$promoCode();
    String realmGet$termsUrl();
    /**
     * validUntil is stored as text, not as a Date.
     */
    String realmGet$validUntil();
    String realmGet$category();
}
