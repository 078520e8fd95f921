/*
 * Wraps a SurveyQuestion so Android can pass it through a Parcel, writing and reading its fields
 * in one fixed order. writeToParcel and CREATOR.createFromParcel each start a fresh
 * IdentityCollection and hand off to the static write and read. Other wrappers can call write and
 * read with a shared collection, so an instance already seen goes into the parcel as just its
 * integer key. read must consume values in exactly the order write emits them: key, question,
 * size, type name, hint, updatable flag, upf, mandatory flag, then the answer option count and its
 * entries.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SurveyQuestion$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private com.seltatix.NomNomCoreSDK.Models.SurveyQuestion surveyQuestion$$0;
    public final static Creator<SurveyQuestion$$Parcelable> CREATOR = new Creator<SurveyQuestion$$Parcelable>() {


        @Override
        public SurveyQuestion$$Parcelable createFromParcel(Parcel parcel) {
            return new SurveyQuestion$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public SurveyQuestion$$Parcelable[] newArray(int size) {
            return new SurveyQuestion$$Parcelable[size] ;
        }

    }
    ;

    public SurveyQuestion$$Parcelable(com.seltatix.NomNomCoreSDK.Models.SurveyQuestion surveyQuestion$$2) {
        this.surveyQuestion$$0 = surveyQuestion$$2;
    }

    @Override
    public int describeContents() {
        return  0 ;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(surveyQuestion$$0, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.seltatix.NomNomCoreSDK.Models.SurveyQuestion surveyQuestion$$1, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet in the map; otherwise only the key is written,
        // and the reader returns the object it built earlier under that key.
        int identity = identityMap.getKey(surveyQuestion$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        }
        else
        {
            // put registers the instance and returns a new key; writing that key first lets later
            // references to the same instance be written as the key alone.
            parcel.writeInt(identityMap.put(surveyQuestion$$1));
            parcel.writeString(surveyQuestion$$1.getQuestion());
            parcel.writeInt(surveyQuestion$$1.getSize());
            com.seltatix.NomNomCoreSDK.Models.SurveyQuestion.SurveyQuestionFieldType surveyQuestionFieldType$$1 = surveyQuestion$$1 .getDataType();
            // The enum travels as its constant name, for example "Rating" rather than its code
            // "RATING"; a null type is written as a null string, so read restores null.
            parcel.writeString(surveyQuestionFieldType$$1 == null? (java.lang.String) null :surveyQuestionFieldType$$1 .name());
            parcel.writeString(surveyQuestion$$1.getHint());
            // Booleans go as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(surveyQuestion$$1 .isUpdatable() ?1 :0);
            parcel.writeString(surveyQuestion$$1.getUpf());
            parcel.writeInt(surveyQuestion$$1 .isMandatory() ?1 :0);
            // a length of -1 marks a null array
            if (surveyQuestion$$1 .getAnswerOptions() == null) {
                parcel.writeInt(-1);
            }
            else
            {
                // The count precedes the entries, so an empty array (count 0) comes back empty
                // rather than null.
                parcel.writeInt(surveyQuestion$$1 .getAnswerOptions().length);
                for (java.lang.String string$$0: surveyQuestion$$1 .getAnswerOptions()) {
                    parcel.writeString(string$$0);
                }
            }
        }
    }

    public static com.seltatix.NomNomCoreSDK.Models.SurveyQuestion read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key means the object was already read; if its slot is only reserved, the object
        // is still being built, so the reference is a loop.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        }
        // Reserving a slot before reading any fields is what lets a self-reference during
        // construction be caught by the isReserved check above.
        int key$$0 = identityMap.reserve();
        com.seltatix.NomNomCoreSDK.Models.SurveyQuestion surveyQuestion$$3 = new com.seltatix.NomNomCoreSDK.Models.SurveyQuestion();
        identityMap.put(key$$0, surveyQuestion$$3);
        surveyQuestion$$3.setQuestion(parcel.readString());
        surveyQuestion$$3.setSize(parcel.readInt());
        java.lang.String string$$1 = parcel.readString();
        // Enum.valueOf matches the constant name written by write, not fromString's codes, and
        // throws IllegalArgumentException for a name no constant has.
        surveyQuestion$$3.setDataType(((string$$1 == null)? ((com.seltatix.NomNomCoreSDK.Models.SurveyQuestion.SurveyQuestionFieldType) null):Enum.valueOf(com.seltatix.NomNomCoreSDK.Models.SurveyQuestion.SurveyQuestionFieldType.class, string$$1)));
        surveyQuestion$$3.setHint(parcel.readString());
        surveyQuestion$$3.setUpdatable((parcel.readInt() == 1));
        surveyQuestion$$3.setUpf(parcel.readString());
        surveyQuestion$$3.setMandatory((parcel.readInt() == 1));
        java.lang.String [] strings$$0 = null;
        int int$$0 = parcel.readInt();
        // Any negative count leaves the array null.
        if (int$$0 >= 0) {
            strings$$0 = new java.lang.String [int$$0] ;
            for (int int$$1 = 0; (int$$1 < int$$0); int$$1 = (int$$1 + 1)) {
                strings$$0[int$$1] = parcel.readString();
            }
        }
        surveyQuestion$$3.setAnswerOptions(strings$$0);
        // Storing the object under the key read from the parcel lets later back-references to that
        // key resolve to this same instance.
        identityMap.put(identity, surveyQuestion$$3);
        return surveyQuestion$$3;
    }

    @Override
    public com.seltatix.NomNomCoreSDK.Models.SurveyQuestion getParcel() {
        return surveyQuestion$$0;
    }

}
