package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessageCta}, as Realm's annotation processor generates them. */
public interface k3_2 {
    String A();
    String Y1();
    String k();
    String l1();
    String z();
}
