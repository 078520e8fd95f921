package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageCta}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmRichMessageCtaRealmProxyInterface {
    String realmGet$type();
    /**
     * type and ctaType are two separate fields, not one value.
     */
    String realmGet$ctaType();
    String realmGet$label();
    String realmGet$link();
    String realmGet$userSurveyId();
}
