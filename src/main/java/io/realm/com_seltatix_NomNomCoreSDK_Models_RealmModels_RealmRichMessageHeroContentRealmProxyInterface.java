package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageHeroContent}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmRichMessageHeroContentRealmProxyInterface {
    String realmGet$title();
    /**
     * Every field is text, and the hero content has no id of its own.
     */
    String realmGet$buttonText();
    String realmGet$subtitle();
    String realmGet$imageUrl();
}
