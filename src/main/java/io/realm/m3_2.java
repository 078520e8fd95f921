package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageHeroContent}, as Realm's annotation processor generates them. */
public interface m3_2 {
    String A();
    String O();
    String P();
    String j3();
}
