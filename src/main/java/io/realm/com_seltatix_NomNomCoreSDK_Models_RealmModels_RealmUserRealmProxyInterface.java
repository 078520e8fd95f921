/*
 * Getters for a user profile: identity, contact and sign-up text, boolean flags for sign-up
 * methods and subscriptions, and lists of tokens and relations.
 */
package io.realm;

/** The field accessors of {@link com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUser}, as Realm's annotation processor generates them. */
public interface com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmUserRealmProxyInterface {
    String realmGet$gender();
    String realmGet$gcmRegId();
    boolean realmGet$fbSignUp();
    boolean realmGet$termsAndConditions();
    String realmGet$lastName();
    /**
     * Declared without an element type, like userRelations, so elements are Object and need a
     * cast.
     */
    RealmList realmGet$userTokens();
    String realmGet$firstName();
    boolean realmGet$googleSignUp();
    boolean realmGet$emailVerified();
    boolean realmGet$pushNotificationSubscription();
    String realmGet$emailAddress();
    String realmGet$userId();
    String realmGet$secondaryEmailAddress();
    String realmGet$qrCode();
    /**
     * The birthday is text, not a Date, so any age or date logic must parse it first.
     */
    String realmGet$birthday();
    String realmGet$surveyAnswers();
    String realmGet$imageUrl();
    String realmGet$loyaltyAccountNumber();
    String realmGet$externalId();
    String realmGet$fbUserId();
    String realmGet$barCodeIdentifier();
    String realmGet$contactNumber();
    boolean realmGet$emailSubscription();
    boolean realmGet$migrationStatus();
    RealmList realmGet$userRelations();
    String realmGet$referralCode();
    String realmGet$zipCode();
    String realmGet$favouriteLocations();
}
