package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.google.gson.Gson;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Models.UserRelation;
import com.seltatix.NomNomCoreSDK.Models.UserToken;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.o4_2;

import java.util.ArrayList;
import java.util.List;

import utils.JsonUtils;

/**
 * Realm-persisted copy of a User. Scalar fields copy across directly, survey answers are kept as a
 * JSON string, and relations and tokens are held as child Realm objects.
 */
public class RealmUser extends RealmObject implements o4_2 {
    private String barCodeIdentifier;
    private String birthday;
    private String contactNumber;
    private String emailAddress;
    private boolean emailSubscription;
    private boolean emailVerified;
    private String externalId;
    private String favouriteLocations;
    private boolean fbSignUp;
    private String fbUserId;
    private String firstName;
    private String gcmRegId;
    private String gender;
    private boolean googleSignUp;
    private String imageUrl;
    private String lastName;
    private String loyaltyAccountNumber;
    private boolean migrationStatus;
    private boolean pushNotificationSubscription;
    private String qrCode;
    private String referralCode;
    private String secondaryEmailAddress;
    private String surveyAnswers;
    private String userId;
    private RealmList<RealmUserRelation> userRelations;
    private RealmList<RealmUserToken> userTokens;
    private String zipCode;
    private boolean termsAndConditions;


    public RealmUser() {
        // Binds the Realm proxy state when this instance is a managed proxy
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Builds an unmanaged copy of the given user, which must not be null. Every getter on the user
     * is read once, so later changes to the user are not reflected here.
     */
    public RealmUser(User user) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setUserId(user.getUserId());
        setLoyaltyAccountNumber(user.getLoyaltyAccountNumber());
        setEmailAddress(user.getEmailAddress());
        setFirstName(user.getFirstName());
        setLastName(user.getLastName());
        setFbUserId(user.getFbUserId());
        setImageUrl(user.getImageUrl());
        setQrCode(user.getQrCode());
        setBarCodeIdentifier(user.getBarCodeIdentifier());
        setBirthday(user.getBirthday());
        setSecondaryEmailAddress(user.getSecondaryEmailAddress());
        setContactNumber(user.getContactNumber());
        setGender(user.getGender());
        setZipCode(user.getZipCode());
        setFavouriteLocations(user.getFavouriteLocations());
        setEmailSubscription(user.isEmailSubscription());
        setPushNotificationSubscription(user.isPushNotificationSubscription());
        setTermsAndConditions(user.isTermsAndConditions());
        setEmailVerified(user.isEmailVerified());
        setFbSignUp(user.isFbSignUp());
        setGoogleSignUp(user.isGoogleSignUp());
        setGcmRegId(user.getGcmRegId());
        // Survey answers are stored as Gson JSON text. When they are null the field stays null,
        // and toUser skips the parse on the way back.
        if (user.getSurveyAnswers() != null)
            setSurveyAnswers(new Gson().toJson(user.getSurveyAnswers()));
        setMigrationStatus(user.isMigrationStatus());

        // When the user has no relations, userRelations stays null.
        if (user.getUserRelation() != null) {
            // A fresh list is set first because getUserRelations returns the field, and add needs
            // a non-null list.
            setUserRelations(new RealmList<RealmUserRelation>());
            for (UserRelation userRelation : user.getUserRelation()) {
                getUserRelations().add(new RealmUserRelation(userRelation));
            }
        }

        setReferralCode(user.getReferralCode());

        // Tokens are copied only when present. A null token list stays null here and also stays
        // unset on the User produced by toUser.
        if (user.getUserTokens() != null) {
            setUserTokens(new RealmList<>());
            for (UserToken userToken : user.getUserTokens()) {
                getUserTokens().add(new RealmUserToken(userToken));
            }
        }

        setExternalId(user.getExternalId());
    }

    public String getQrCode() {
        return w1();
    }

    public String getReferralCode() {
        return T0();
    }

    public String getSecondaryEmailAddress() {
        return X0();
    }

    public String getSurveyAnswers() {
        return p0();
    }

    public String getUserId() {
        return e1();
    }

    public RealmList<RealmUserRelation> getUserRelations() {
        return f0();
    }

    public RealmList<RealmUserToken> getUserTokens() {
        return L1();
    }

    public String getZipCode() {
        return i();
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public boolean isEmailSubscription() {
        return o2();
    }

    public boolean isEmailVerified() {
        return P2();
    }

    public boolean isFbSignUp() {
        return G2();
    }

    public boolean isGoogleSignUp() {
        return P1();
    }

    public boolean isMigrationStatus() {
        return r0();
    }

    public boolean isPushNotificationSubscription() {
        return a1();
    }

    public boolean isTermsAndConditions() {
        return H0();
    }

    public void setBarCodeIdentifier(String str) {
        this.barCodeIdentifier = str;
    }

    public void setBirthday(String str) {
        this.birthday = str;
    }

    public void setContactNumber(String str) {
        this.contactNumber = str;
    }

    public void setEmailAddress(String str) {
        this.emailAddress = str;
    }

    public void setEmailSubscription(boolean value) {
        this.emailSubscription = value;
    }

    public void setEmailVerified(boolean value) {
        this.emailVerified = value;
    }

    public void setExternalId(String str) {
        this.externalId = str;
    }

    public void setFavouriteLocations(String str) {
        this.favouriteLocations = str;
    }

    public void setFbSignUp(boolean value) {
        this.fbSignUp = value;
    }

    public void setFbUserId(String str) {
        this.fbUserId = str;
    }

    public void setFirstName(String str) {
        this.firstName = str;
    }

    public void setGcmRegId(String str) {
        this.gcmRegId = str;
    }

    public void setGender(String str) {
        this.gender = str;
    }

    public void setGoogleSignUp(boolean value) {
        this.googleSignUp = value;
    }

    public void setImageUrl(String str) {
        this.imageUrl = str;
    }

    public void setLastName(String str) {
        this.lastName = str;
    }

    public void setLoyaltyAccountNumber(String str) {
        this.loyaltyAccountNumber = str;
    }

    public void setMigrationStatus(boolean value) {
        this.migrationStatus = value;
    }

    public void setPushNotificationSubscription(boolean value) {
        this.pushNotificationSubscription = value;
    }

    public void setQrCode(String str) {
        this.qrCode = str;
    }

    public void setReferralCode(String str) {
        this.referralCode = str;
    }

    public void setSecondaryEmailAddress(String str) {
        this.secondaryEmailAddress = str;
    }

    public void setSurveyAnswers(String str) {
        this.surveyAnswers = str;
    }

    public void setTermsAndConditions(boolean value) {
        this.termsAndConditions = value;
    }

    public void setUserId(String str) {
        this.userId = str;
    }

    public void setUserRelations(RealmList<RealmUserRelation> list) {
        this.userRelations = list;
    }

    public void setUserTokens(RealmList<RealmUserToken> list) {
        this.userTokens = list;
    }

    public String getContactNumber() {
        return m1();
    }

    public String getBirthday() {
        return s();
    }

    public String getBarCodeIdentifier() {
        return j1();
    }

    public String getEmailAddress() {
        return a2();
    }

    public String getExternalId() {
        return g0();
    }

    public String getFavouriteLocations() {
        return x2();
    }

    public String getFbUserId() {
        return i1();
    }

    public String getFirstName() {
        return M();
    }

    public String getGcmRegId() {
        return D1();
    }

    public String getGender() {
        return A2();
    }

    public String getImageUrl() {
        return b();
    }

    public String getLastName() {
        return K();
    }

    public String getLoyaltyAccountNumber() {
        return i0();
    }

    /**
     * Converts this Realm record back into a plain User. Survey answers are parsed back from the
     * JSON stored by the constructor, and each child object is converted through its own method.
     */
    public User toUser() {
        User user = new User();
        user.setUserId(getUserId());
        user.setLoyaltyAccountNumber(getLoyaltyAccountNumber());
        user.setEmailAddress(getEmailAddress());
        user.setFirstName(getFirstName());
        user.setLastName(getLastName());
        user.setFbUserId(getFbUserId());
        user.setImageUrl(getImageUrl());
        user.setQrCode(getQrCode());
        user.setBarCodeIdentifier(getBarCodeIdentifier());
        user.setBirthday(getBirthday());
        user.setSecondaryEmailAddress(getSecondaryEmailAddress());
        user.setContactNumber(getContactNumber());
        user.setGender(getGender());
        user.setZipCode(getZipCode());
        user.setFavouriteLocations(getFavouriteLocations());
        user.setFbSignUp(isFbSignUp());
        user.setGoogleSignUp(isGoogleSignUp());
        user.setEmailSubscription(isEmailSubscription());
        user.setPushNotificationSubscription(isPushNotificationSubscription());
        user.setEmailVerified(isEmailVerified());
        // Parsing runs only on stored text. A null value leaves the User's survey answers at
        // whatever the User constructor sets.
        if (getSurveyAnswers() != null)
            user.setSurveyAnswers(JsonUtils.parseSurveyAnswers(getSurveyAnswers()));
        user.setMigrationStatus(isMigrationStatus());
        user.setTermsAndConditions(isTermsAndConditions());
        user.setGcmRegId(getGcmRegId());


        // A record whose relations were never set gives an empty list.
        RealmList<RealmUserRelation> realmRelations = getUserRelations();
        List<UserRelation> userRelations = new ArrayList<UserRelation>();
        if (realmRelations != null) {
            for (RealmUserRelation realmRelation : realmRelations) {
                userRelations.add(realmRelation.toUserRelation());
            }
        }
        // The User always receives a list here, which is empty when no relations are stored.
        user.setUserRelation(userRelations);

        user.setReferralCode(getReferralCode());


        // The list is built unconditionally but handed to the User only when tokens are stored.
        // Otherwise the User's tokens are left untouched.
        List<UserToken> userTokensList = new ArrayList<UserToken>();

        if (getUserTokens() != null) {
            for (RealmUserToken realmUserToken : getUserTokens()) {
                userTokensList.add(realmUserToken.toUserToken());
            }
            user.setUserTokens(userTokensList);
        }
        user.setExternalId(getExternalId());
        return user;
    }


    /**
     * The short-named overrides below are the accessor methods the public getters route through,
     * and each one returns its backing field directly.
     */
    @Override
    public String A2() {
        return this.gender;
    }

    @Override
    public String D1() {
        return this.gcmRegId;
    }

    @Override
    public boolean G2() {
        return this.fbSignUp;
    }

    @Override
    public boolean H0() {
        return this.termsAndConditions;
    }

    @Override
    public String K() {
        return this.lastName;
    }

    @Override
    public RealmList L1() {
        return this.userTokens;
    }

    @Override
    public String M() {
        return this.firstName;
    }

    @Override
    public boolean P1() {
        return this.googleSignUp;
    }

    @Override
    public boolean P2() {
        return this.emailVerified;
    }

    @Override
    public boolean a1() {
        return this.pushNotificationSubscription;
    }

    @Override
    public String a2() {
        return this.emailAddress;
    }

    @Override
    public String e1() {
        return this.userId;
    }

    @Override
    public String X0() {
        return this.secondaryEmailAddress;
    }

    @Override
    public String w1() {
        return this.qrCode;
    }

    @Override
    public String s() {
        return this.birthday;
    }

    @Override
    public String p0() {
        return this.surveyAnswers;
    }

    @Override
    public String b() {
        return this.imageUrl;
    }

    @Override
    public String i0() {
        return this.loyaltyAccountNumber;
    }

    @Override
    public String g0() {
        return this.externalId;
    }

    @Override
    public String i1() {
        return this.fbUserId;
    }

    @Override
    public String j1() {
        return this.barCodeIdentifier;
    }

    @Override
    public String m1() {
        return this.contactNumber;
    }

    @Override
    public boolean o2() {
        return this.emailSubscription;
    }

    @Override
    public boolean r0() {
        return this.migrationStatus;
    }

    @Override
    public RealmList f0() {
        return this.userRelations;
    }

    @Override
    public String T0() {
        return this.referralCode;
    }

    @Override
    public String i() {
        return this.zipCode;
    }

    @Override
    public String x2() {
        return this.favouriteLocations;
    }
}
