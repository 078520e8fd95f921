/*
 * Writes a RecentOrder and all its nested parts into an Android Parcel and rebuilds it, for the
 * Parceler library. Scalars use the matching Parcel calls, booleans become 1 or 0, and each list
 * is a size followed by its items, with -1 for a null list. Nested fees, donations, custom fields,
 * taxes, the address, products and store go through their own $$Parcelable helpers, all sharing
 * one IdentityCollection per top-level parcel. read must consume values in exactly the order write
 * produces them, so any field added or moved has to change both methods the same way.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

public class RecentOrder$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private com.seltatix.NomNomCoreSDK.Models.RecentOrder recentOrder$$0;

    /**
     * Android uses CREATOR to rebuild the wrapper on the receiving side; createFromParcel reads
     * the whole object graph with a new identity collection.
     */
    public static final android.os.Parcelable.Creator<com.seltatix.NomNomCoreSDK.Models.RecentOrder$$Parcelable> CREATOR = new Creator<com.seltatix.NomNomCoreSDK.Models.RecentOrder$$Parcelable>() {


        public com.seltatix.NomNomCoreSDK.Models.RecentOrder$$Parcelable createFromParcel(android.os.Parcel parcel$$17) {
            return new com.seltatix.NomNomCoreSDK.Models.RecentOrder$$Parcelable(read(parcel$$17, new IdentityCollection()));

        }


        public com.seltatix.NomNomCoreSDK.Models.RecentOrder$$Parcelable[] newArray(int size) {
            return new com.seltatix.NomNomCoreSDK.Models.RecentOrder$$Parcelable[size];

        }

    }
            ;

    public RecentOrder$$Parcelable(com.seltatix.NomNomCoreSDK.Models.RecentOrder recentOrder$$2) {
        recentOrder$$0 = recentOrder$$2;

    }


    public static com.seltatix.NomNomCoreSDK.Models.RecentOrder read(android.os.Parcel parcel$$1, IdentityCollection identityCollection$$0) {
        int identityKey$$1 = parcel$$1.readInt();
        // A key seen before returns the order already built in this parcel; a key still reserved
        // means that order is mid-read and cannot be returned.
        if (identityCollection$$0.containsKey(identityKey$$1)) {

            if (identityCollection$$0.isReserved(identityKey$$1)) {

                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");

            }

            return (com.seltatix.NomNomCoreSDK.Models.RecentOrder) identityCollection$$0.get(identityKey$$1);

        } else {

            com.seltatix.NomNomCoreSDK.Models.RecentOrder recentOrder$$1;
            // The empty order is registered before any nested reads, so a nested object that
            // refers back to it resolves to this instance.
            int depth$$3 = identityCollection$$0.reserve();
            recentOrder$$1 = new com.seltatix.NomNomCoreSDK.Models.RecentOrder();
            identityCollection$$0.put(depth$$3, recentOrder$$1);
            recentOrder$$1.totalFees = parcel$$1.readDouble();
            // The size slot decides null or not: -1 becomes a null list, 0 becomes an empty list,
            // and 2 means two Fee records follow.
            int size$$0 = parcel$$1.readInt();
            java.util.List<com.seltatix.NomNomCoreSDK.Models.Fee> list$$0;
            if (size$$0 < 0) {
                list$$0 = null;
            } else {
                // The capacity is taken from the size just read, so the list does not grow while
                // items are added.
                list$$0 = new ArrayList<>(size$$0);
                for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {

                    // Each item read takes the shared collection, so a Fee met twice in the parcel
                    // comes back as one object.
                    list$$0.add(Fee$$Parcelable.read(parcel$$1, identityCollection$$0));

                }
            }
            recentOrder$$1.fees = list$$0;
            int size$$1 = parcel$$1.readInt();
            java.util.List<com.seltatix.NomNomCoreSDK.Models.Donation> list$$1;
            if (size$$1 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new ArrayList<>(size$$1);
                for (int i$$1 = 0; i$$1 < size$$1; i$$1++) {

                    list$$1.add(Donation$$Parcelable.read(parcel$$1, identityCollection$$0));

                }
            }
            recentOrder$$1.donations = list$$1;
            // orderId sits between donations and customFields because write puts it there; the
            // position is fixed by write, not by any grouping.
            recentOrder$$1.orderId = parcel$$1.readString();
            int size$$2 = parcel$$1.readInt();
            java.util.List<com.seltatix.NomNomCoreSDK.Models.BasketCustomField> list$$2;
            if (size$$2 < 0) {
                list$$2 = null;
            } else {
                list$$2 = new ArrayList<>(size$$2);
                for (int i$$2 = 0; i$$2 < size$$2; i$$2++) {

                    list$$2.add(BasketCustomField$$Parcelable.read(parcel$$1, identityCollection$$0));

                }
            }
            recentOrder$$1.customFields = list$$2;
            // discount is a double and vendorId a long, matching writeDouble and writeLong in
            // write.
            recentOrder$$1.discount = parcel$$1.readDouble();
            recentOrder$$1.vendorId = parcel$$1.readLong();
            int size$$3 = parcel$$1.readInt();
            java.util.List<com.seltatix.NomNomCoreSDK.Models.Tax> list$$3;
            if (size$$3 < 0) {
                list$$3 = null;
            } else {
                list$$3 = new ArrayList<>(size$$3);
                for (int i$$3 = 0; i$$3 < size$$3; i$$3++) {

                    list$$3.add(Tax$$Parcelable.read(parcel$$1, identityCollection$$0));

                }
            }
            recentOrder$$1.taxes = list$$3;
            recentOrder$$1.totaldonations = parcel$$1.readDouble();
            recentOrder$$1.salesTax = parcel$$1.readDouble();
            recentOrder$$1.customerHandOffCharge = parcel$$1.readDouble();
            recentOrder$$1.total = parcel$$1.readDouble();
            recentOrder$$1.readyTime = parcel$$1.readString();
            // Only the value 1 restores true; any other int gives false.
            recentOrder$$1.isEditable = parcel$$1.readInt() == 1;
            recentOrder$$1.deliveryMode = parcel$$1.readString();
            // The address is read through its own helper with no size slot before it, so its
            // record starts right here.
            recentOrder$$1.deliveryAddress = DeliveryAddress$$Parcelable.read(parcel$$1, identityCollection$$0);
            recentOrder$$1.tip = parcel$$1.readDouble();
            recentOrder$$1.timePlaced = parcel$$1.readString();
            recentOrder$$1.oloId = parcel$$1.readString();
            recentOrder$$1.vendorReference = parcel$$1.readString();
            int size$$4 = parcel$$1.readInt();
            java.util.List<com.seltatix.NomNomCoreSDK.Models.OrderProduct> list$$4;
            if (size$$4 < 0) {
                list$$4 = null;
            } else {
                list$$4 = new ArrayList<>(size$$4);
                for (int i$$4 = 0; i$$4 < size$$4; i$$4++) {

                    // Both product lists use OrderProduct$$Parcelable with the same collection, so
                    // a product present in both lists comes back as one shared instance.
                    list$$4.add(OrderProduct$$Parcelable.read(parcel$$1, identityCollection$$0));

                }
            }
            recentOrder$$1.orderProducts = list$$4;
            // The store is read between the two product lists, matching write.
            recentOrder$$1.store = Store$$Parcelable.read(parcel$$1, identityCollection$$0);
            recentOrder$$1.vendorName = parcel$$1.readString();
            int size$$5 = parcel$$1.readInt();
            java.util.List<com.seltatix.NomNomCoreSDK.Models.OrderProduct> list$$5;
            if (size$$5 < 0) {
                list$$5 = null;
            } else {
                list$$5 = new ArrayList<>(size$$5);
                for (int i$$5 = 0; i$$5 < size$$5; i$$5++) {

                    list$$5.add(OrderProduct$$Parcelable.read(parcel$$1, identityCollection$$0));

                }
            }
            recentOrder$$1.unavailableOrderProducts = list$$5;
            recentOrder$$1.orderRef = parcel$$1.readString();
            recentOrder$$1.subtotal = parcel$$1.readDouble();
            recentOrder$$1.timeMode = parcel$$1.readString();
            recentOrder$$1.status = parcel$$1.readString();
            // Maps the key read at the start to the finished order, so later references to that
            // key in this parcel return it.
            identityCollection$$0.put(identityKey$$1, recentOrder$$1);
            return recentOrder$$1;

        }
    }


    /**
     * Serializes the wrapped order with a new identity collection, so keys start fresh for each
     * parcel.
     */
    public void writeToParcel(android.os.Parcel parcel$$2, int flags) {
        write(recentOrder$$0, parcel$$2, flags, new IdentityCollection());

    }


    /**
     * Zero means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;

    }


    public static void write(com.seltatix.NomNomCoreSDK.Models.RecentOrder recentOrder$$3, android.os.Parcel parcel$$4, int flags, IdentityCollection identityCollection$$1) {
        int identity$$2 = identityCollection$$1.getKey(recentOrder$$3);

        // An order already written with this collection is sent as its key only.
        if (identity$$2 != -1) {

            parcel$$4.writeInt(identity$$2);

        } else {

            // put gives the order its key, which goes first so read can register the order before
            // it reads the nested objects.
            parcel$$4.writeInt(identityCollection$$1.put(recentOrder$$3));
            parcel$$4.writeDouble(recentOrder$$3.totalFees);
            // A null list is written as -1 so read can tell it apart from an empty list, which is
            // written as 0.
            if (recentOrder$$3.fees == null) {

                parcel$$4.writeInt(-1);

            } else {

                parcel$$4.writeInt(recentOrder$$3.fees.size());
                for (com.seltatix.NomNomCoreSDK.Models.Fee fee$$0 : recentOrder$$3.fees) {

                    Fee$$Parcelable.write(fee$$0, parcel$$4, flags, identityCollection$$1);

                }
            }
            if (recentOrder$$3.donations == null) {

                parcel$$4.writeInt(-1);

            } else {

                parcel$$4.writeInt(recentOrder$$3.donations.size());
                for (com.seltatix.NomNomCoreSDK.Models.Donation donation$$0 : recentOrder$$3.donations) {

                    Donation$$Parcelable.write(donation$$0, parcel$$4, flags, identityCollection$$1);

                }
            }
            // orderId is a plain string slot between the donations and custom field lists; moving
            // it here without moving it in read would shift every later value.
            parcel$$4.writeString(recentOrder$$3.orderId);
            if (recentOrder$$3.customFields == null) {

                parcel$$4.writeInt(-1);

            } else {

                parcel$$4.writeInt(recentOrder$$3.customFields.size());
                for (com.seltatix.NomNomCoreSDK.Models.BasketCustomField basketCustomField$$0 : recentOrder$$3.customFields) {

                    BasketCustomField$$Parcelable.write(basketCustomField$$0, parcel$$4, flags, identityCollection$$1);

                }
            }
            parcel$$4.writeDouble(recentOrder$$3.discount);
            parcel$$4.writeLong(recentOrder$$3.vendorId);
            if (recentOrder$$3.taxes == null) {

                parcel$$4.writeInt(-1);

            } else {

                parcel$$4.writeInt(recentOrder$$3.taxes.size());
                for (com.seltatix.NomNomCoreSDK.Models.Tax tax$$0 : recentOrder$$3.taxes) {

                    Tax$$Parcelable.write(tax$$0, parcel$$4, flags, identityCollection$$1);

                }
            }
            parcel$$4.writeDouble(recentOrder$$3.totaldonations);
            parcel$$4.writeDouble(recentOrder$$3.salesTax);
            parcel$$4.writeDouble(recentOrder$$3.customerHandOffCharge);
            parcel$$4.writeDouble(recentOrder$$3.total);
            parcel$$4.writeString(recentOrder$$3.readyTime);
            // The boolean is stored as an int, 1 for true and 0 for false.
            parcel$$4.writeInt(recentOrder$$3.isEditable ? 1 : 0);
            parcel$$4.writeString(recentOrder$$3.deliveryMode);
            // Nested single objects are handed to their helpers with no null marker written here;
            // the helper owns the encoding.
            DeliveryAddress$$Parcelable.write(recentOrder$$3.deliveryAddress, parcel$$4, flags, identityCollection$$1);
            parcel$$4.writeDouble(recentOrder$$3.tip);
            parcel$$4.writeString(recentOrder$$3.timePlaced);
            parcel$$4.writeString(recentOrder$$3.oloId);
            parcel$$4.writeString(recentOrder$$3.vendorReference);
            // orderProducts and unavailableOrderProducts both hold OrderProduct and are written
            // with the same collection, so a product in both lists is written in full only once.
            if (recentOrder$$3.orderProducts == null) {

                parcel$$4.writeInt(-1);

            } else {

                parcel$$4.writeInt(recentOrder$$3.orderProducts.size());
                for (com.seltatix.NomNomCoreSDK.Models.OrderProduct orderProduct$$0 : recentOrder$$3.orderProducts) {

                    OrderProduct$$Parcelable.write(orderProduct$$0, parcel$$4, flags, identityCollection$$1);

                }
            }
            // The store goes between the two product lists; read takes it from the same place.
            Store$$Parcelable.write(recentOrder$$3.store, parcel$$4, flags, identityCollection$$1);
            parcel$$4.writeString(recentOrder$$3.vendorName);
            if (recentOrder$$3.unavailableOrderProducts == null) {

                parcel$$4.writeInt(-1);

            } else {

                parcel$$4.writeInt(recentOrder$$3.unavailableOrderProducts.size());
                for (com.seltatix.NomNomCoreSDK.Models.OrderProduct orderProduct$$1 : recentOrder$$3.unavailableOrderProducts) {

                    OrderProduct$$Parcelable.write(orderProduct$$1, parcel$$4, flags, identityCollection$$1);

                }
            }
            parcel$$4.writeString(recentOrder$$3.orderRef);
            parcel$$4.writeDouble(recentOrder$$3.subtotal);
            parcel$$4.writeString(recentOrder$$3.timeMode);
            // status is the last value of the record, and read also ends with it.
            parcel$$4.writeString(recentOrder$$3.status);

        }
    }


    public com.seltatix.NomNomCoreSDK.Models.RecentOrder getParcel() {
        return recentOrder$$0;

    }


}
