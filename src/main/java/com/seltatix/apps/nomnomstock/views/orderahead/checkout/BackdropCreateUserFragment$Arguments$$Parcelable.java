/*
 * Lets the create-account sheet's arguments travel in a Bundle. Writing stores a presence marker
 * and then, if there is one, the guest user; reading mirrors that order and rebuilds the arguments
 * around the user or null. getParcel returns the wrapped arguments unchanged.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Models.User$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper of the create-account sheet's arguments (the guest user, or none), in the
 * style Parceler generates.
 */
public class BackdropCreateUserFragment$Arguments$$Parcelable
    implements Parcelable, ParcelWrapper<BackdropCreateUserFragment.Arguments> {

  private BackdropCreateUserFragment.Arguments arguments$$0;

  public static final Parcelable.Creator<BackdropCreateUserFragment$Arguments$$Parcelable> CREATOR =
      new Creator<BackdropCreateUserFragment$Arguments$$Parcelable>() {
        @Override
        public BackdropCreateUserFragment$Arguments$$Parcelable createFromParcel(Parcel parcel$$0) {
          IdentityCollection identityMap$$0 = new IdentityCollection();
          // A -1 marker means no user was written, and any other value is read as a present user,
          // so the marker must stay first and match writeToParcel.
          User guestUser$$0 = parcel$$0.readInt() == -1 ? null : User$$Parcelable.read(parcel$$0, identityMap$$0);
          return new BackdropCreateUserFragment$Arguments$$Parcelable(new BackdropCreateUserFragment.Arguments(guestUser$$0));
        }

        @Override
        public BackdropCreateUserFragment$Arguments$$Parcelable[] newArray(int size) {
          return new BackdropCreateUserFragment$Arguments$$Parcelable[size];
        }
      };

  public BackdropCreateUserFragment$Arguments$$Parcelable(BackdropCreateUserFragment.Arguments arguments$$1) {
    this.arguments$$0 = arguments$$1;
  }

  @Override
  public BackdropCreateUserFragment.Arguments getParcel() {
    return arguments$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    User guestUser$$1 = arguments$$0.getGuestUser();
    if (guestUser$$1 == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      // Each write gets a fresh identity collection, so references are tracked only within this
      // one user; the reader starts its own as well.
      User$$Parcelable.write(guestUser$$1, parcel$$1, flags, new IdentityCollection());
    }
  }
}
