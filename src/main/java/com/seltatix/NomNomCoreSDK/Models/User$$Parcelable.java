/*
 * Copies a User into an Android Parcel and rebuilds it, one field at a time in a single fixed
 * order. The static write and read methods carry a shared IdentityCollection. An object met before
 * is written only as its identity number and read back as the same instance. Nested UserRelation
 * and UserToken lists go to their own wrapper classes with that same collection. CREATOR and
 * writeToParcel are the platform entry points, and each starts a fresh collection. Any field added
 * to or moved in write needs the same change at the same position in read, or every later value is
 * read from the wrong slot.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.InjectionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one User and meets both the platform Parcelable contract and Parceler's ParcelWrapper, so
 * getParcel hands back the User after a parcel is read.
 */
public class User$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private User user$$0;
    /**
     * The platform finds this static field by name to rebuild wrappers. Starting read with a new
     * IdentityCollection keeps identity numbers from one parcel apart from any other.
     */
    public final static Parcelable.Creator<User$$Parcelable> CREATOR = new Creator<User$$Parcelable>() {


        @Override
        public User$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new User$$Parcelable(User$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public User$$Parcelable[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, as the Creator
            // contract expects.
            return new User$$Parcelable[size] ;
        }
    }
    ;

    public User$$Parcelable(User user$$2) {
        user$$0 = user$$2;
    }

    @Override
    public User getParcel() {
        return user$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        // Each top-level write starts its own identity numbering, which matches the fresh
        // collection that CREATOR gives to read.
        User$$Parcelable.write(user$$0, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * Writes an identity int first and then, only for a User not yet in the collection, every
     * field. If the same User object is reached twice in one graph, the second time writes just
     * its number.
     */
    public static void write(User user$$3, Parcel parcel$$3, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(user$$3);
        // A key of -1 means this instance has not been written yet in this parcel; any other key
        // is written alone as a back-reference.
        if (identity$$0 != -1) {
            parcel$$3 .writeInt(identity$$0);
        } else {
            // Registers the user and writes its new number ahead of its fields, so read can tell a
            // first appearance from a repeat.
            parcel$$3 .writeInt(identityMap$$0 .put(user$$3));
            // guestOptIn is read by field name through InjectionUtil, not through its getter, and
            // is stored as a flag plus a value to keep null apart. For example, null writes -1,
            // Boolean.TRUE writes 1 then 1, and Boolean.FALSE writes 1 then 0.
            if (InjectionUtil.getField(Boolean.class,User.class,user$$3,"guestOptIn") == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(1);
                parcel$$3 .writeInt(((Boolean) InjectionUtil.getField(Boolean.class,User.class,user$$3,"guestOptIn")).booleanValue()?1 :0);
            }
            // Strings go through writeString, which also carries null, so no marker is written for
            // them.
            parcel$$3 .writeString(user$$3 .getBirthday());
            parcel$$3 .writeString(user$$3 .getLastName());
            parcel$$3 .writeString(user$$3 .getZipCode());
            parcel$$3 .writeString(user$$3 .getBasketId());
            parcel$$3 .writeString(user$$3 .getGender());
            parcel$$3 .writeString(user$$3 .getCity());
            // Primitive booleans are written as ints, 1 for true and 0 for false.
            parcel$$3 .writeInt(user$$3 .isPushNotificationSubscription()?1 :0);
            parcel$$3 .writeString(user$$3 .getFbUserId());
            // A null list writes -1; otherwise the size is written and then each element. An empty
            // list writes 0, so null and empty stay distinct after reading.
            if (user$$3 .getUserRelation() == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(user$$3 .getUserRelation().size());
                for (UserRelation userRelation$$1 : user$$3 .getUserRelation()) {
                    // Passing the same identityMap keeps numbering shared across the whole object
                    // graph, including relations.
                    UserRelation$$Parcelable.write(userRelation$$1, parcel$$3, flags$$0, identityMap$$0);
                }
            }
            parcel$$3 .writeString(user$$3 .getReferrerPath());
            parcel$$3 .writeInt(user$$3 .isTermsAndConditions()?1 :0);
            parcel$$3 .writeString(user$$3 .getEmailAddress());
            parcel$$3 .writeString(user$$3 .getPassword());
            parcel$$3 .writeString(user$$3 .getQrCode());
            if (user$$3 .getUserTokens() == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(user$$3 .getUserTokens().size());
                for (UserToken userToken$$1 : user$$3 .getUserTokens()) {
                    // Tokens use the same shared collection and size-prefixed layout as relations.
                    UserToken$$Parcelable.write(userToken$$1, parcel$$3, flags$$0, identityMap$$0);
                }
            }
            parcel$$3 .writeString(user$$3 .getFavouriteLocations());
            parcel$$3 .writeString(user$$3 .getImageUrl());
            parcel$$3 .writeString(user$$3 .getReferralCode());
            parcel$$3 .writeString(user$$3 .getContactNumber());
            // The map is written as its size followed by alternating key and value strings, in the
            // map's own iteration order.
            if (user$$3 .getSurveyAnswers() == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(user$$3 .getSurveyAnswers().size());
                for (Map.Entry<String, String> entry$$0 : user$$3 .getSurveyAnswers().entrySet()) {
                    parcel$$3 .writeString(entry$$0 .getKey());
                    parcel$$3 .writeString(entry$$0 .getValue());
                }
            }
            parcel$$3 .writeInt(user$$3 .isMigrationStatus()?1 :0);
            parcel$$3 .writeString(user$$3 .getState());
            parcel$$3 .writeInt(user$$3 .isFbSignUp()?1 :0);
            parcel$$3 .writeInt(user$$3 .isGoogleSignUp()?1 :0);
            parcel$$3 .writeString(user$$3 .getAddress());
            parcel$$3 .writeString(user$$3 .getExternalId());
            parcel$$3 .writeString(user$$3 .getGcmRegId());
            parcel$$3 .writeString(user$$3 .getLoyaltyAccountNumber());
            parcel$$3 .writeString(user$$3 .getUserId());
            parcel$$3 .writeString(user$$3 .getFirstName());
            parcel$$3 .writeInt(user$$3 .isEmailVerified()?1 :0);
            parcel$$3 .writeString(user$$3 .getSecondaryEmailAddress());
            parcel$$3 .writeString(user$$3 .getInviteCode());
            parcel$$3 .writeInt(user$$3 .isEmailSubscription()?1 :0);
            parcel$$3 .writeString(user$$3 .getBarCodeIdentifier());
        }
    }

    /**
     * Reads the identity int. It returns the instance already built for that number, or builds a
     * new User by reading fields in exactly the order write wrote them.
     */
    public static User read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$4 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A number that is reserved but not yet filled means an object refers back to one
            // still under construction; reading stops with ParcelerRuntimeException.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException((("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")));
            } else {
                return ((User) identityMap$$1 .get(identity$$1));
            }
        } else {
            // The empty User is registered under a reserved key before any field is read, so
            // nested reads that use the same collection run while it is already present.
            int key$$0 = identityMap$$1 .reserve();
            User user$$4 = new User();
            identityMap$$1 .put(key$$0, user$$4);
            // The first int is consumed in the condition. A second int is read only when the first
            // is non-negative: -1 gives null, 1 then 1 gives true, and 1 then 0 gives false.
            Boolean bool$$0 = ((parcel$$4 .readInt() < 0)?null:parcel$$4 .readInt() == 1?true:false);
            // Set by field name, mirroring how write read it.
            InjectionUtil.setField(User.class,user$$4,"guestOptIn", bool$$0);
            user$$4 .setBirthday(parcel$$4 .readString());
            user$$4 .setLastName(parcel$$4 .readString());
            user$$4 .setZipCode(parcel$$4 .readString());
            user$$4 .setBasketId(parcel$$4 .readString());
            user$$4 .setGender(parcel$$4 .readString());
            user$$4 .setCity(parcel$$4 .readString());
            // Only the value 1 reads as true; any other int becomes false.
            user$$4 .setPushNotificationSubscription((parcel$$4 .readInt() == 1));
            user$$4 .setFbUserId(parcel$$4 .readString());
            ArrayList<UserRelation> list$$0;
            int count$$0 = parcel$$4 .readInt();
            // A negative count restores null; a count of 0 gives an empty list, matching the -1
            // and size markers from write.
            if (count$$0 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new ArrayList<UserRelation>(count$$0);
                for (int i$$0 = 0; (i$$0 <count$$0); i$$0 ++) {
                    list$$0 .add(UserRelation$$Parcelable.read(parcel$$4, identityMap$$1));
                }
            }
            user$$4 .setUserRelation(list$$0);
            user$$4 .setReferrerPath(parcel$$4 .readString());
            user$$4 .setTermsAndConditions((parcel$$4 .readInt() == 1));
            user$$4 .setEmailAddress(parcel$$4 .readString());
            user$$4 .setPassword(parcel$$4 .readString());
            user$$4 .setQrCode(parcel$$4 .readString());
            ArrayList<UserToken> list$$1;
            int count$$1 = parcel$$4 .readInt();
            if (count$$1 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new ArrayList<UserToken>(count$$1);
                for (int i$$1 = 0; (i$$1 <count$$1); i$$1 ++) {
                    list$$1 .add(UserToken$$Parcelable.read(parcel$$4, identityMap$$1));
                }
            }
            user$$4 .setUserTokens(list$$1);
            user$$4 .setFavouriteLocations(parcel$$4 .readString());
            user$$4 .setImageUrl(parcel$$4 .readString());
            user$$4 .setReferralCode(parcel$$4 .readString());
            user$$4 .setContactNumber(parcel$$4 .readString());
            Map<String, String> map$$0;
            int count$$2 = parcel$$4 .readInt();
            if (count$$2 < 0) {
                map$$0 = null;
            } else {
                // The initial capacity is sized by MapsUtil from the entry count, so the map can
                // hold count entries without resizing.
                map$$0 = new HashMap<String, String>((MapsUtil.initialHashMapCapacity(count$$2)));
                for (int i$$2 = 0; (i$$2 <count$$2); i$$2 ++) {
                    // Java evaluates arguments left to right, so the key is read before the value,
                    // matching write's key-then-value order. HashMap does not keep the written
                    // order.
                    map$$0 .put(parcel$$4 .readString(), parcel$$4 .readString());
                }
            }
            user$$4 .setSurveyAnswers(map$$0);
            user$$4 .setMigrationStatus((parcel$$4 .readInt() == 1));
            user$$4 .setState(parcel$$4 .readString());
            user$$4 .setFbSignUp((parcel$$4 .readInt() == 1));
            user$$4 .setGoogleSignUp((parcel$$4 .readInt() == 1));
            user$$4 .setAddress(parcel$$4 .readString());
            user$$4 .setExternalId(parcel$$4 .readString());
            user$$4 .setGcmRegId(parcel$$4 .readString());
            user$$4 .setLoyaltyAccountNumber(parcel$$4 .readString());
            user$$4 .setUserId(parcel$$4 .readString());
            user$$4 .setFirstName(parcel$$4 .readString());
            user$$4 .setEmailVerified((parcel$$4 .readInt() == 1));
            user$$4 .setSecondaryEmailAddress(parcel$$4 .readString());
            user$$4 .setInviteCode(parcel$$4 .readString());
            user$$4 .setEmailSubscription((parcel$$4 .readInt() == 1));
            user$$4 .setBarCodeIdentifier(parcel$$4 .readString());
            // Registers the finished user under the number from the parcel, so a later
            // back-reference to that number returns this same instance.
            identityMap$$1 .put(identity$$1, user$$4);
            return user$$4;
        }
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no special objects such as file descriptors.
        return  0;
    }

}
