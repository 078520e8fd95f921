package io.realm;

import java.util.Date;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.*;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessage}, as Realm's annotation processor generates them. */
public interface o3_2 {
    String Q2();
    String l();
    String y0();
    RealmList I1();
    int d1();
    boolean y2();
    RealmRichMessageHeroContent X2();
    Date F1();
    Date c3();
    Date f();
    Date realmGet$createdAt();
    Date m3();
    RealmList E1();
    String U2();
}
