/*
 * Converts between the plain User model and a record that Realm can store. The converting
 * constructor copies each field of a User and turns survey answers into a JSON string with Gson.
 * It also wraps every relation and token in a RealmUserRelation or RealmUserToken. toUser does the
 * reverse, parsing the JSON and unwrapping each nested object. Public getters read through the
 * realmGet$ accessors, which in this class return the same fields the setters write, so a value
 * that is set is read back unchanged. A missing relation or token list stays null on the way in,
 * and toUser handles the two lists differently on the way out.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.google.gson.Gson;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Models.UserRelation;
import com.seltatix.NomNomCoreSDK.Models.UserToken;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmUserRealmProxyInterface;

import java.util.ArrayList;
import java.util.List;

import utils.JsonUtils;

/**
 * Extending RealmObject lets instances be stored in a Realm. The proxy interface supplies the
 * realmGet$ accessor that each field has below.
 */
public class RealmUser extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmUserRealmProxyInterface {
    private String barCodeIdentifier;
    private String birthday;
    private String contactNumber;
    private String emailAddress;
    /**
     * Boolean flags start as false on a new record until a setter or the converting constructor
     * assigns them.
     */
    private boolean emailSubscription;
    private boolean emailVerified;
    private String externalId;
    /**
     * Kept as a single String and copied unchanged in both directions; nothing here parses it.
     */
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
    /**
     * Holds the User's survey answers as JSON text written by Gson, and toUser parses it back;
     * null means the source User had no answers.
     */
    private String surveyAnswers;
    private String userId;
    /**
     * Both lists may be null, because the converting constructor leaves them unset when the User
     * has no list. toUser treats a null relation list differently from a null token list.
     */
    private RealmList<RealmUserRelation> userRelations;
    private RealmList<RealmUserToken> userTokens;
    private String zipCode;
    private boolean termsAndConditions;


    /**
     * Creates an empty record with every String and list null and every flag false; Realm needs a
     * public no-argument constructor to create model instances.
     */
    public RealmUser() {
        // Binds the Realm proxy state when this instance is a managed proxy
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The source User must not be null, since its getters are called without a check. Nested
     * relations and tokens become new Realm objects, one for each element.
     */
    public RealmUser(User user) {
        // Binds the proxy state before any field is copied, the same way the no-argument
        // constructor does.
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
        // The check keeps the field null when there are no answers, instead of storing the JSON
        // text Gson writes for a null value.
        if (user.getSurveyAnswers() != null)
            setSurveyAnswers(new Gson().toJson(user.getSurveyAnswers()));
        setMigrationStatus(user.isMigrationStatus());

        // When the user has no relations, userRelations stays null.
        if (user.getUserRelation() != null) {
            // The new list must be assigned before the loop, because getUserRelations reads this
            // field and would return null otherwise. For example, a User with two relations yields
            // a two-element RealmList in the source order.
            setUserRelations(new RealmList<RealmUserRelation>());
            for (UserRelation userRelation : user.getUserRelation()) {
                // Each element goes through the RealmUserRelation converting constructor, so the
                // source relation must not be null.
                getUserRelations().add(new RealmUserRelation(userRelation));
            }
        }

        setReferralCode(user.getReferralCode());

        // A null token list leaves userTokens null, while an empty one gives an empty RealmList.
        if (user.getUserTokens() != null) {
            // As with relations, the list is assigned first because the loop adds to it through
            // getUserTokens.
            setUserTokens(new RealmList<>());
            for (UserToken userToken : user.getUserTokens()) {
                getUserTokens().add(new RealmUserToken(userToken));
            }
        }

        setExternalId(user.getExternalId());
    }

    /**
     * Getters read through the realmGet$ accessors, not the fields directly; in this class both
     * give the same value.
     */
    public String getQrCode() {
        return realmGet$qrCode();
    }

    public String getReferralCode() {
        return realmGet$referralCode();
    }

    public String getSecondaryEmailAddress() {
        return realmGet$secondaryEmailAddress();
    }

    /**
     * Returns the raw JSON text, not parsed answers; only toUser parses it.
     */
    public String getSurveyAnswers() {
        return realmGet$surveyAnswers();
    }

    public String getUserId() {
        return realmGet$userId();
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this record. The
     * converting constructor relies on this to fill the list.
     */
    public RealmList<RealmUserRelation> getUserRelations() {
        return realmGet$userRelations();
    }

    /**
     * Like getUserRelations, this hands back the live list, which may be null.
     */
    public RealmList<RealmUserToken> getUserTokens() {
        return realmGet$userTokens();
    }

    public String getZipCode() {
        return realmGet$zipCode();
    }

    /**
     * Setters assign the backing field directly and do no checks, so null is accepted for every
     * String.
     */
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public boolean isEmailSubscription() {
        return realmGet$emailSubscription();
    }

    public boolean isEmailVerified() {
        return realmGet$emailVerified();
    }

    public boolean isFbSignUp() {
        return realmGet$fbSignUp();
    }

    public boolean isGoogleSignUp() {
        return realmGet$googleSignUp();
    }

    public boolean isMigrationStatus() {
        return realmGet$migrationStatus();
    }

    public boolean isPushNotificationSubscription() {
        return realmGet$pushNotificationSubscription();
    }

    public boolean isTermsAndConditions() {
        return realmGet$termsAndConditions();
    }

    public void setBarCodeIdentifier(String barCodeIdentifier) {
        this.barCodeIdentifier = barCodeIdentifier;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setEmailSubscription(boolean emailSubscription) {
        this.emailSubscription = emailSubscription;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setFavouriteLocations(String favouriteLocations) {
        this.favouriteLocations = favouriteLocations;
    }

    public void setFbSignUp(boolean fbSignUp) {
        this.fbSignUp = fbSignUp;
    }

    public void setFbUserId(String fbUserId) {
        this.fbUserId = fbUserId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGcmRegId(String gcmRegId) {
        this.gcmRegId = gcmRegId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGoogleSignUp(boolean googleSignUp) {
        this.googleSignUp = googleSignUp;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLoyaltyAccountNumber(String loyaltyAccountNumber) {
        this.loyaltyAccountNumber = loyaltyAccountNumber;
    }

    public void setMigrationStatus(boolean migrationStatus) {
        this.migrationStatus = migrationStatus;
    }

    public void setPushNotificationSubscription(boolean pushNotificationSubscription) {
        this.pushNotificationSubscription = pushNotificationSubscription;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setSecondaryEmailAddress(String secondaryEmailAddress) {
        this.secondaryEmailAddress = secondaryEmailAddress;
    }

    public void setSurveyAnswers(String surveyAnswers) {
        this.surveyAnswers = surveyAnswers;
    }

    public void setTermsAndConditions(boolean termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Replaces the whole list reference; passing null makes toUser report an empty relation list.
     */
    public void setUserRelations(RealmList<RealmUserRelation> userRelations) {
        this.userRelations = userRelations;
    }

    /**
     * Passing null here makes toUser leave the User's tokens unset.
     */
    public void setUserTokens(RealmList<RealmUserToken> userTokens) {
        this.userTokens = userTokens;
    }

    public String getContactNumber() {
        return realmGet$contactNumber();
    }

    public String getBirthday() {
        return realmGet$birthday();
    }

    public String getBarCodeIdentifier() {
        return realmGet$barCodeIdentifier();
    }

    public String getEmailAddress() {
        return realmGet$emailAddress();
    }

    public String getExternalId() {
        return realmGet$externalId();
    }

    public String getFavouriteLocations() {
        return realmGet$favouriteLocations();
    }

    public String getFbUserId() {
        return realmGet$fbUserId();
    }

    public String getFirstName() {
        return realmGet$firstName();
    }

    public String getGcmRegId() {
        return realmGet$gcmRegId();
    }

    public String getGender() {
        return realmGet$gender();
    }

    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public String getLastName() {
        return realmGet$lastName();
    }

    public String getLoyaltyAccountNumber() {
        return realmGet$loyaltyAccountNumber();
    }

    /**
     * Builds a new User on each call, with new lists and new relation and token objects, so
     * changing the result does not touch this record.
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
        // With no stored JSON, setSurveyAnswers is not called, and the User keeps whatever its own
        // constructor gives it.
        if (getSurveyAnswers() != null)
            user.setSurveyAnswers(JsonUtils.parseSurveyAnswers(getSurveyAnswers()));
        user.setMigrationStatus(isMigrationStatus());
        user.setTermsAndConditions(isTermsAndConditions());
        user.setGcmRegId(getGcmRegId());


        // A record whose relations were never set gives an empty list.
        RealmList<RealmUserRelation> realmRelations = getUserRelations();
        // A fresh ArrayList is built on each call, even when nothing is stored.
        List<UserRelation> userRelations = new ArrayList<UserRelation>();
        if (realmRelations != null) {
            for (RealmUserRelation realmRelation : realmRelations) {
                userRelations.add(realmRelation.toUserRelation());
            }
        }
        // Relations are always set on the User, possibly as an empty list.
        user.setUserRelation(userRelations);

        user.setReferralCode(getReferralCode());


        // The list is made up front but only handed to the User when stored tokens exist.
        List<UserToken> userTokensList = new ArrayList<UserToken>();

        // A null token list leaves the User's tokens unset, while an empty stored list still gives
        // an empty list. For example, a record built from a User with null tokens gives back a
        // User whose tokens were never set.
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
     * The realmGet$ overrides below are the accessor methods the public getters route through,
     * and each one returns its backing field directly.
     */
    @Override
    public String realmGet$gender() {
        return this.gender;
    }

    @Override
    public String realmGet$gcmRegId() {
        return this.gcmRegId;
    }

    @Override
    public boolean realmGet$fbSignUp() {
        return this.fbSignUp;
    }

    @Override
    public boolean realmGet$termsAndConditions() {
        return this.termsAndConditions;
    }

    @Override
    public String realmGet$lastName() {
        return this.lastName;
    }

    /**
     * Returns the raw RealmList type, and getUserTokens narrows it to RealmList<RealmUserToken>
     * without a runtime check.
     */
    @Override
    public RealmList realmGet$userTokens() {
        return this.userTokens;
    }

    @Override
    public String realmGet$firstName() {
        return this.firstName;
    }

    @Override
    public boolean realmGet$googleSignUp() {
        return this.googleSignUp;
    }

    @Override
    public boolean realmGet$emailVerified() {
        return this.emailVerified;
    }

    @Override
    public boolean realmGet$pushNotificationSubscription() {
        return this.pushNotificationSubscription;
    }

    @Override
    public String realmGet$emailAddress() {
        return this.emailAddress;
    }

    @Override
    public String realmGet$userId() {
        return this.userId;
    }

    @Override
    public String realmGet$secondaryEmailAddress() {
        return this.secondaryEmailAddress;
    }

    @Override
    public String realmGet$qrCode() {
        return this.qrCode;
    }

    @Override
    public String realmGet$birthday() {
        return this.birthday;
    }

    @Override
    public String realmGet$surveyAnswers() {
        return this.surveyAnswers;
    }

    @Override
    public String realmGet$imageUrl() {
        return this.imageUrl;
    }

    @Override
    public String realmGet$loyaltyAccountNumber() {
        return this.loyaltyAccountNumber;
    }

    @Override
    public String realmGet$externalId() {
        return this.externalId;
    }

    @Override
    public String realmGet$fbUserId() {
        return this.fbUserId;
    }

    @Override
    public String realmGet$barCodeIdentifier() {
        return this.barCodeIdentifier;
    }

    @Override
    public String realmGet$contactNumber() {
        return this.contactNumber;
    }

    @Override
    public boolean realmGet$emailSubscription() {
        return this.emailSubscription;
    }

    @Override
    public boolean realmGet$migrationStatus() {
        return this.migrationStatus;
    }

    @Override
    public RealmList realmGet$userRelations() {
        return this.userRelations;
    }

    @Override
    public String realmGet$referralCode() {
        return this.referralCode;
    }

    @Override
    public String realmGet$zipCode() {
        return this.zipCode;
    }

    @Override
    public String realmGet$favouriteLocations() {
        return this.favouriteLocations;
    }
}
