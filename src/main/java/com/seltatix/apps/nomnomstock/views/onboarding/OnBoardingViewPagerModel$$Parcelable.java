/*
 * Carries an OnBoardingViewPagerModel through an Android Parcel using Parceler's identity
 * tracking. write emits an identity key and, the first time a model is seen, its six fields in a
 * fixed order. read takes the key and returns the instance already built for a known key. For a
 * new key, read reads the fields in the same order and builds the model reflectively through its
 * private constructor. CREATOR and writeToParcel each start a fresh IdentityCollection, so
 * identity sharing lasts for one pass only.
 */
package com.seltatix.apps.nomnomstock.views.onboarding;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class OnBoardingViewPagerModel$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private com.seltatix.apps.nomnomstock.views.onboarding.OnBoardingViewPagerModel model;
    public final static Creator<OnBoardingViewPagerModel$$Parcelable> CREATOR = new Creator<OnBoardingViewPagerModel$$Parcelable>() {


        public OnBoardingViewPagerModel$$Parcelable createFromParcel(Parcel parcel) {
            return new OnBoardingViewPagerModel$$Parcelable(OnBoardingViewPagerModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public OnBoardingViewPagerModel$$Parcelable[] newArray(int size) {
            return new OnBoardingViewPagerModel$$Parcelable[size] ;
        }

    }
    ;

    public OnBoardingViewPagerModel$$Parcelable(com.seltatix.apps.nomnomstock.views.onboarding.OnBoardingViewPagerModel model) {
        this.model = model;
    }

    public int describeContents() {
        // No special contents, such as file descriptors, are flagged.
        return  0 ;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(model, parcel, flags, new IdentityCollection());
    }

    public static void write(com.seltatix.apps.nomnomstock.views.onboarding.OnBoardingViewPagerModel model, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey returns -1 for a model not yet written in this pass. For any other value only the
        // key is written, as a back-reference. For example, a model met twice has its fields
        // written once and then a bare key.
        int key = identityCollection .getKey(model);
        if (key != -1) {
            parcel .writeInt(key);
        } else {
            key = identityCollection .put(model);
            parcel .writeInt(key);
            // The private fields are looked up by name through InjectionUtil, so renaming a field
            // in OnBoardingViewPagerModel breaks this at run time.
            parcel .writeString(InjectionUtil.getField(String.class, com.seltatix.apps.nomnomstock.views.onboarding.OnBoardingViewPagerModel.class, model, "name"));
            com.seltatix.apps.nomnomstock.views.onboarding.PageType type = InjectionUtil.getField(com.seltatix.apps.nomnomstock.views.onboarding.PageType.class, com.seltatix.apps.nomnomstock.views.onboarding.OnBoardingViewPagerModel.class, model, "type");
            // The enum is written as its constant name, and null stays null. read turns the name
            // back with Enum.valueOf, so renaming a PageType constant breaks parcels written under
            // the old name.
            parcel .writeString(type == null ? null : type .name());
            parcel .writeString(InjectionUtil.getField(String.class, com.seltatix.apps.nomnomstock.views.onboarding.OnBoardingViewPagerModel.class, model, "headingText"));
            parcel .writeString(InjectionUtil.getField(String.class, com.seltatix.apps.nomnomstock.views.onboarding.OnBoardingViewPagerModel.class, model, "descriptionText"));
            parcel .writeString(InjectionUtil.getField(String.class, com.seltatix.apps.nomnomstock.views.onboarding.OnBoardingViewPagerModel.class, model, "buttonText"));
            // The flag is written as 1 or 0, and read treats only 1 as true.
            parcel .writeInt((InjectionUtil.getField(boolean.class, com.seltatix.apps.nomnomstock.views.onboarding.OnBoardingViewPagerModel.class, model, "isButtonEnabled")?1 : 0));
        }
    }

    public com.seltatix.apps.nomnomstock.views.onboarding.OnBoardingViewPagerModel getParcel() {
        return model;
    }

    public static com.seltatix.apps.nomnomstock.views.onboarding.OnBoardingViewPagerModel read(Parcel parcel, IdentityCollection identityCollection) {
        int identityKey = parcel .readInt();
        // A key that is known but still only reserved means the model refers to itself while it is
        // being built. That cannot be resolved, so reading stops with an exception.
        if (identityCollection .containsKey(identityKey)) {
            if (identityCollection .isReserved(identityKey)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.seltatix.apps.nomnomstock.views.onboarding.OnBoardingViewPagerModel) identityCollection .get(identityKey) );
        }
        // reserve an identity slot for the instance being built
        int reservation = identityCollection .reserve();
        // The fields must be read in exactly the order write uses: name, type, heading,
        // description, button text, flag.
        String name = parcel .readString();
        String typeName = parcel .readString();
        com.seltatix.apps.nomnomstock.views.onboarding.PageType type = (com.seltatix.apps.nomnomstock.views.onboarding.PageType) (typeName == null ? null : Enum.valueOf(com.seltatix.apps.nomnomstock.views.onboarding.PageType.class, typeName) );
        String headingText = parcel .readString();
        String descriptionText = parcel .readString();
        String buttonText = parcel .readString();
        boolean isButtonEnabled = (parcel .readInt()==1);
        com.seltatix.apps.nomnomstock.views.onboarding.OnBoardingViewPagerModel result = InjectionUtil.callConstructor(
                com.seltatix.apps.nomnomstock.views.onboarding.OnBoardingViewPagerModel.class,
                new Class[]{String.class, com.seltatix.apps.nomnomstock.views.onboarding.PageType.class, String.class, String.class, String.class, boolean.class},
                new Object[]{name, type, headingText, descriptionText, buttonText, isButtonEnabled});
        // The result is stored under both the reservation and the key from the parcel, so later
        // back-references to either one resolve to this object.
        identityCollection .put(reservation, result);
        identityCollection .put(identityKey, result);
        return result;
    }

}
