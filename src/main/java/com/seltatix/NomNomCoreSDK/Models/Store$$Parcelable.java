/*
 * Converts a Store to and from an Android Parcel using the Parceler library's IdentityCollection,
 * so that a Store reached more than once in one object graph is written once and read back as one
 * shared instance. writeToParcel starts a fresh collection and calls write. write emits an
 * identity id and, only the first time it sees the store, every field in a fixed order.
 * CREATOR.createFromParcel calls read with its own fresh collection, and read consumes values in
 * exactly that order. Nested StoreSchedule, Disclaimer and Address values go through their own
 * read and write methods with the same collection, so any change to field order must be made on
 * both sides.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.MapsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"unchecked", "deprecation"})
public class Store$$Parcelable implements Parcelable, ParcelWrapper<Store> {

    // Android finds the creator through this public static field. Each createFromParcel call uses
    // a new IdentityCollection, so instances are shared only within one parcel read.
    public static final Parcelable.Creator<Store$$Parcelable> CREATOR = new Parcelable.Creator<Store$$Parcelable>() {
        public Store$$Parcelable createFromParcel(Parcel parcel) {
            return new Store$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Store$$Parcelable[] newArray(int size) {
            return new Store$$Parcelable[size];
        }
    };
    // The Store this wrapper carries; getParcel returns it and writeToParcel writes it.
    private Store store;

    public Store$$Parcelable(Store store) {
        this.store = store;
    }

    // Reads the leading identity id first. A known id means write emitted only that id for a
    // repeat, so the earlier instance is returned and no fields are read. Otherwise a slot is
    // reserved, a new Store is built and filled field by field.
    public static Store read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            // A reserved slot with no object yet means this id is still being built further up the
            // stack, so resolving it now would need an instance that does not exist; reading stops
            // with an exception.
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Store) identityMap.get(id);
        }
        int key = identityMap.reserve();
        Store store = new Store();
        // The new Store goes into the reserved slot before any nested reads. A nested value that
        // refers back to this store then resolves to it instead of failing the reserved check.
        identityMap.put(key, store);
        // Collections are prefixed by a count, and -1 stands for null. A count of 2 reads two
        // key/schedule pairs, while -1 stores null here and replaces the empty map the Store
        // constructor created.
        int size = parcel.readInt();
        HashMap<String, StoreSchedule> storeScheduleMap = (size < 0) ? null : new HashMap<String, StoreSchedule>(MapsUtil.initialHashMapCapacity(size));
        for (int i = 0; i < size; i++) {
            storeScheduleMap.put(parcel.readString(), StoreSchedule$$Parcelable.read(parcel, identityMap));
        }
        store.storeScheduleMap = storeScheduleMap;
        boolean canPickup = parcel.readInt() == 1;
        // canPickup is set here and read in write by reflection on the private field, not through
        // accessors. Renaming that field breaks both sides at run time rather than at compile
        // time.
        InjectionUtil.setField(Store.class, store, "canPickup", canPickup);
        // Booleans travel as ints: 1 reads as true and any other value reads as false.
        store.setSupportsPayments(parcel.readInt() == 1);
        store.setAmenities(parcel.readString());
        store.setAvailable(parcel.readInt() == 1);
        store.setStoreNumber(parcel.readString());
        store.setSupportsOrderAhead(parcel.readInt() == 1);
        store.setSupportDriveThru(parcel.readInt() == 1);
        int size2 = parcel.readInt();
        ArrayList<String> oloAttributes = (size2 < 0) ? null : new ArrayList<String>(size2);
        for (int i2 = 0; i2 < size2; i2++) {
            oloAttributes.add(parcel.readString());
        }
        store.setOloAttributes(oloAttributes);
        store.setDistance(parcel.readDouble());
        store.setLatitude(parcel.readDouble());
        store.setSupportsCurbside(parcel.readInt() == 1);
        store.setAdvanceOrderDays(parcel.readInt());
        int size3 = parcel.readInt();
        ArrayList<Disclaimer> disclaimers = (size3 < 0) ? null : new ArrayList<Disclaimer>(size3);
        for (int i3 = 0; i3 < size3; i3++) {
            disclaimers.add(Disclaimer$$Parcelable.read(parcel, identityMap));
        }
        store.setDisclaimers(disclaimers);
        store.setSupportsManualFire(parcel.readInt() == 1);
        store.setSupportsRewards(parcel.readInt() == 1);
        store.setAcceptsOrdersBeforeOpening(parcel.readInt() == 1);
        int size4 = parcel.readInt();
        ArrayList<String> supportedTimeModes = (size4 < 0) ? null : new ArrayList<String>(size4);
        for (int i4 = 0; i4 < size4; i4++) {
            supportedTimeModes.add(parcel.readString());
        }
        store.setSupportedTimeModes(supportedTimeModes);
        store.setSlug(parcel.readString());
        store.setLongitude(parcel.readDouble());
        store.setSupportsTips(parcel.readInt() == 1);
        store.setAvailabilityMessage(parcel.readString());
        // Address shares the identity collection, so an Address already read elsewhere in this
        // parcel comes back as the same object.
        store.setAddress(Address$$Parcelable.read(parcel, identityMap));
        store.setUtcOffset(parcel.readInt());
        store.setScheduleLoaded(parcel.readInt() == 1);
        store.setAcceptsOrdersUntilClosing(parcel.readInt() == 1);
        store.setMinimumDeliveryOrder(parcel.readDouble());
        store.setStoreId(parcel.readLong());
        int size5 = parcel.readInt();
        HashMap<String, String> labels = (size5 < 0) ? null : new HashMap<String, String>(MapsUtil.initialHashMapCapacity(size5));
        for (int i5 = 0; i5 < size5; i5++) {
            labels.put(parcel.readString(), parcel.readString());
        }
        store.setLabels(labels);
        store.setRecentlyOrdered(parcel.readInt() == 1);
        store.setStoreOrderId(parcel.readLong());
        store.setPhone(parcel.readString());
        store.setSupportsAsap(parcel.readInt() == 1);
        store.setName(parcel.readString());
        store.setExtref(parcel.readString());
        store.setCrossStreet(parcel.readString());
        store.setCustomerFacingMessage(parcel.readString());
        store.setSupportsDispatch(parcel.readInt() == 1);
        store.setFavorite(parcel.readInt() == 1);

        // Also records the store under the id read from the parcel, which is the key later repeats
        // of this id look up.
        identityMap.put(id, store);
        return store;
    }

    // When identityMap already holds this store, only its key is written and read resolves it to
    // the earlier instance. Otherwise put assigns a new key, which is written first, followed by
    // every field in the order read expects.
    public static void write(Store store, Parcel parcel, int flags, IdentityCollection identityMap) {
        int id = identityMap.getKey(store);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(identityMap.put(store));
            if (store.storeScheduleMap == null) {
                // -1 marks a null map; an empty map writes 0 and reads back empty, not null.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(store.storeScheduleMap.size());
                for (Map.Entry<String, StoreSchedule> entry : store.storeScheduleMap.entrySet()) {
                    parcel.writeString(entry.getKey());
                    StoreSchedule$$Parcelable.write(entry.getValue(), parcel, flags, identityMap);
                }
            }
            // Reads the private canPickup field reflectively, matching the reflective set in read.
            parcel.writeInt((InjectionUtil.<Boolean>getField(boolean.class, Store.class, store, "canPickup")) ? 1 : 0);
            parcel.writeInt(store.isSupportsPayments() ? 1 : 0);
            parcel.writeString(store.getAmenities());
            parcel.writeInt(store.isAvailable() ? 1 : 0);
            parcel.writeString(store.getStoreNumber());
            parcel.writeInt(store.isSupportsOrderAhead() ? 1 : 0);
            parcel.writeInt(store.isSupportDriveThru() ? 1 : 0);
            if (store.getOloAttributes() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(store.getOloAttributes().size());
                for (String item : store.getOloAttributes()) {
                    parcel.writeString(item);
                }
            }
            parcel.writeDouble(store.getDistance());
            parcel.writeDouble(store.getLatitude());
            parcel.writeInt(store.isSupportsCurbside() ? 1 : 0);
            parcel.writeInt(store.getAdvanceOrderDays());
            if (store.getDisclaimers() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(store.getDisclaimers().size());
                for (Disclaimer item2 : store.getDisclaimers()) {
                    Disclaimer$$Parcelable.write(item2, parcel, flags, identityMap);
                }
            }
            parcel.writeInt(store.isSupportsManualFire() ? 1 : 0);
            parcel.writeInt(store.isSupportsRewards() ? 1 : 0);
            parcel.writeInt(store.isAcceptsOrdersBeforeOpening() ? 1 : 0);
            if (store.getSupportedTimeModes() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(store.getSupportedTimeModes().size());
                for (String item3 : store.getSupportedTimeModes()) {
                    parcel.writeString(item3);
                }
            }
            parcel.writeString(store.getSlug());
            parcel.writeDouble(store.getLongitude());
            parcel.writeInt(store.isSupportsTips() ? 1 : 0);
            parcel.writeString(store.getAvailabilityMessage());
            // The address is written at this exact position; read calls Address$$Parcelable.read
            // at the same point.
            Address$$Parcelable.write(store.getAddress(), parcel, flags, identityMap);
            parcel.writeInt(store.getUtcOffset());
            parcel.writeInt(store.isScheduleLoaded() ? 1 : 0);
            parcel.writeInt(store.isAcceptsOrdersUntilClosing() ? 1 : 0);
            parcel.writeDouble(store.getMinimumDeliveryOrder());
            // Written as a long, so read must use readLong here; the same applies to storeOrderId
            // below.
            parcel.writeLong(store.getStoreId());
            if (store.getLabels() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(store.getLabels().size());
                for (Map.Entry<String, String> entry2 : store.getLabels().entrySet()) {
                    parcel.writeString(entry2.getKey());
                    parcel.writeString(entry2.getValue());
                }
            }
            parcel.writeInt(store.isRecentlyOrdered() ? 1 : 0);
            parcel.writeLong(store.getStoreOrderId());
            parcel.writeString(store.getPhone());
            parcel.writeInt(store.isSupportsAsap() ? 1 : 0);
            parcel.writeString(store.getName());
            parcel.writeString(store.getExtref());
            parcel.writeString(store.getCrossStreet());
            parcel.writeString(store.getCustomerFacingMessage());
            parcel.writeInt(store.isSupportsDispatch() ? 1 : 0);
            parcel.writeInt(store.isFavorite() ? 1 : 0);


        }
    }

    // Returns the wrapped Store for the ParcelWrapper interface.
    public Store getParcel() {
        return store;
    }

    // Returns 0 because the parcel carries no file descriptors.
    public int describeContents() {
        return 0;
    }

    // Each top-level write starts a new identity collection, so repeated objects are detected only
    // within this store's graph.
    public void writeToParcel(Parcel parcel, int flags) {
        write(store, parcel, flags, new IdentityCollection());
    }
}
