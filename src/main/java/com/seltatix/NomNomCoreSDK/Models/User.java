/*
 * Holds a user's profile, contact details, sign-up flags, tokens, relations and survey answers.
 * The @Parcel annotation lets User$$Parcelable copy every field, filling them through the setters
 * on read. A few methods derive state. isFacebookUser checks for a non-empty fbUserId, and
 * needsSecondaryEmail checks whether the primary address contains a fixed marker domain.
 * hasCompletedProfile, hasEmailVerified, communicationEmail and getFacebookImageUrl build on these
 * two. Tokens are name/value pairs: addUserToken replaces a value by name and getUserToken looks
 * one up by name.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.parceler.Parcel;

@SuppressWarnings("WeakerAccess")
@Parcel
public class User implements Cloneable{

    private String emailAddress;
    private String password;
    /**
     * First and last name start as empty strings, so a new User returns "" rather than null until
     * a setter runs.
     */
    private String firstName = "";
    private String lastName = "";
    private String birthday;
    private String inviteCode;
    private String secondaryEmailAddress;
    private String city;
    private String state;
    private String zipCode;
    private String address;
    private String qrCode;
    private boolean termsAndConditions;
    /**
     * A Boolean, unlike the other flags, so it can stay unset (null) as well as true or false; the
     * parcel format keeps all three states.
     */
    private Boolean guestOptIn;
    private boolean pushNotificationSubscription;
    private String basketId;
    private String contactNumber;
    private String loyaltyAccountNumber;
    private String favouriteLocations;
    private String imageUrl;
    private String externalId;
    private String gender;
    private String userId;
    private boolean emailVerified;
    private boolean emailSubscription;

    private boolean fbSignUp;
    private boolean googleSignUp;

    /**
     * Null or "" both mean not a Facebook user, as isFacebookUser and getFacebookImageUrl read it.
     */
    private String fbUserId = null;
    /**
     * Stays null until addUserRelation or setUserRelation supplies a list.
     */
    private List<UserRelation> userRelation;

    private String referrerPath;

    private String barCodeIdentifier = null;
    /**
     * While this is null or empty the user counts as a guest; addUserToken creates the list on
     * first use.
     */
    private List<UserToken> userTokens;
    private String referralCode;
    private String gcmRegId = null;

    private Map<String,String> surveyAnswers;

    private boolean migrationStatus;

    /**
     * Returns "" rather than null for a non-Facebook user. For fbUserId "123", it gives the Graph
     * API picture URL for id 123 with large type and a 300 by 300 size.
     */
    public String getFacebookImageUrl() {
        String facebookImageUrl = "";
        if (isFacebookUser()) {
            facebookImageUrl = "https://graph.facebook.com/" + fbUserId + "/picture?type=large&redirect=true&width=300&height=300";
        }
        return facebookImageUrl;
    }

    /**
     * Prefers the secondary address only when it is non-null and non-empty. For example, a primary
     * "a@x" with a secondary "" returns "a@x". The result can be null when no primary is set.
     */
    public String communicationEmail() {
        String email = emailAddress;
        if (secondaryEmailAddress != null && !secondaryEmailAddress.isEmpty()) {
            email = secondaryEmailAddress;
        }

        return email;
    }

    /**
     * True only when the primary address contains the fixed marker domain; a null primary gives
     * false.
     */
    public boolean needsSecondaryEmail() {
        if ( emailAddress != null ) {
            return emailAddress.contains("fb.punchh.com");
        } else {
            return false;
        }
    }

    /**
     * Incomplete only when the primary address needs a secondary one and none is set. Any user
     * whose primary address lacks the marker counts as complete.
     */
    public boolean hasCompletedProfile() {
        if (needsSecondaryEmail()){
            if (secondaryEmailAddress == null || secondaryEmailAddress.isEmpty()) {
                return false;
            }
        }

        return true;
    }

    /**
     * A Facebook user counts as verified unless their primary address carries the marker. For
     * example, fbUserId "42" with a normal primary address gives true even when emailVerified is
     * false.
     */
    public boolean hasEmailVerified() {
        return emailVerified || (isFacebookUser() && !needsSecondaryEmail());
    }

    /**
     * A null token is ignored. Matching is by name only, so a second token named "x" changes the
     * stored token's value in place rather than adding an entry. Objects the caller already holds
     * from the list therefore see the update.
     */
    public void addUserToken(UserToken userToken){
        if(userToken == null){
            return;
        }

        if(this.userTokens == null){
            this.userTokens = new ArrayList<>();
        }

        //If the UserToken already exists in the List of UserTokens, just update the value
        for(UserToken token : this.userTokens){
            if(token.getName().equals(userToken.getName())) {
                token.setValue(userToken.getValue());
                return;
            }
        }

        this.userTokens.add(userToken);
        return;
    }

    /**
     * Creates the list lazily and appends without checking for duplicates or null, so the same
     * relation can appear more than once.
     */
    public void addUserRelation(UserRelation userRelation) {
        if(this.userRelation == null){
            this.userRelation = new ArrayList<>();
        }
        this.userRelation.add(userRelation);
    }

    public void deleteUserRelation(UserRelation userRelation) {
        // List.remove drops only the first element equal to the argument under UserRelation's
        // equals.
        this.userRelation.remove(userRelation);
    }

    public boolean isFbSignUp() {
        return fbSignUp;
    }

    public void setFbSignUp(boolean fbSignUp) {
        this.fbSignUp = fbSignUp;
    }

    public boolean isGoogleSignUp() {
        return googleSignUp;
    }

    public void setGoogleSignUp(boolean googleSignUp) {
        this.googleSignUp = googleSignUp;
    }

    public boolean isTermsAndConditions() {
        return termsAndConditions;
    }

    public void setTermsAndConditions(boolean termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public List<UserRelation> getUserRelation() {
        return userRelation;
    }

    public void setUserRelation(List<UserRelation> userRelation) {
        this.userRelation = userRelation;
    }

    public String getReferrerPath() {
        return referrerPath;
    }

    public void setReferrerPath(String referrerPath) {
        this.referrerPath = referrerPath;
    }

    /**
     * A user with no tokens, or whose token list is still null, is a guest.
     */
    public boolean isGuest() {
        return getUserTokens() == null || getUserTokens().isEmpty();
    }

    public String getBarCodeIdentifier() {
        return barCodeIdentifier;
    }

    public void setBarCodeIdentifier(String barCodeIdentifier) {
        this.barCodeIdentifier = barCodeIdentifier;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSecondaryEmailAddress() {
        return secondaryEmailAddress;
    }

    public void setSecondaryEmailAddress(String secondaryEmailAddress) {
        this.secondaryEmailAddress = secondaryEmailAddress;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Keeps null as null; otherwise strips every non-digit, so "(555) 123-4567" is stored as
     * "5551234567". The getter returns only digits, and because read sets this field through here,
     * the value is stripped again after parcelling.
     */
    public void setContactNumber(String contactNumber) {
        if(contactNumber == null) {
            this.contactNumber = null;
            return;
        }
        this.contactNumber = contactNumber.replaceAll("[^\\d]+","");
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isPushNotificationSubscription() {
        return pushNotificationSubscription;
    }

    public void setPushNotificationSubscription(boolean pushNotificationSubscription) {
        this.pushNotificationSubscription = pushNotificationSubscription;
    }

    /**
     * May return null when no opt-in choice has been recorded.
     */
    public Boolean getGuestOptIn(){
        return guestOptIn;
    }

    public void setGuestOptIn(Boolean guestOptIn){ this.guestOptIn = guestOptIn; }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getFbUserId() {
        return fbUserId;
    }

    public void setFbUserId(String fbUserId) {
        this.fbUserId = fbUserId;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getBasketId() {
        return basketId;
    }

    public void setBasketId(String basketId) {
        this.basketId = basketId;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getLoyaltyAccountNumber() {
        return loyaltyAccountNumber;
    }

    public void setLoyaltyAccountNumber(String loyaltyAccountNumber) {
        this.loyaltyAccountNumber = loyaltyAccountNumber;
    }

    public String getFavouriteLocations() {
        return favouriteLocations;
    }

    public void setFavouriteLocations(String favouriteLocations) {
        this.favouriteLocations = favouriteLocations;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public List<UserToken> getUserTokens() {
        return userTokens;
    }

    public void setUserTokens(List<UserToken> userTokens) {
        this.userTokens = userTokens;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGcmRegId() {
        return gcmRegId;
    }

    public void setGcmRegId(String gcmRegId) {
        this.gcmRegId = gcmRegId;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public Map<String, String> getSurveyAnswers() {
        return surveyAnswers;
    }

    public void setSurveyAnswers(Map<String, String> surveyAnswers) {
        this.surveyAnswers = surveyAnswers;
    }

    public boolean isMigrationStatus() {
        return migrationStatus;
    }

    public void setMigrationStatus(boolean migrationStatus) {
        this.migrationStatus = migrationStatus;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public boolean isFacebookUser() {
        return (fbUserId != null && !fbUserId.isEmpty());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * A null or empty key, or no token list, gives null. Otherwise it returns the value of the
     * first token whose name equals the key, or null if none matches.
     */
    public String getUserToken(String key){
        if(TextUtils.isEmpty(key) || this.userTokens == null){
            return null;
        }

        for(UserToken userToken : this.userTokens){
            if(key.equals(userToken.getName())){
                return userToken.getValue();
            }
        }

        return null;
    }

    public boolean isEmailSubscription() {
        return emailSubscription;
    }

    public void setEmailSubscription(boolean emailSubscription) {
        this.emailSubscription = emailSubscription;
    }
}
