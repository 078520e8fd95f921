/*
 * Getters for a rich message: display text, a linked hero block, lists of calls to action and
 * tags, a priority and several Date bounds.
 */
package io.realm;

import java.util.Date;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.*;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRichMessage}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmRichMessageRealmProxyInterface {
    String realmGet$title();
    String realmGet$subtitle();
    String realmGet$imageUrl();
    /**
     * The element type is not declared, so each call to action comes back as Object and must be
     * cast.
     */
    RealmList realmGet$ctas();
    int realmGet$priority();
    boolean realmGet$dismissible();
    RealmRichMessageHeroContent realmGet$heroContent();
    Date realmGet$startDate();
    Date realmGet$endDate();
    Date realmGet$expiresAt();
    Date realmGet$createdAt();
    Date realmGet$updatedAt();
    RealmList realmGet$tags();
    String realmGet$deepLink();
}
