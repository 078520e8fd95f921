/*
 * Wraps a TaxesFeesItem so it can be written to and read from an Android Parcel using Parceler's
 * identity handles. write puts an integer handle first. The first time an item is seen, it then
 * writes title and description; a repeated item writes only its handle. read mirrors this: a known
 * handle returns the earlier instance, while a new one reserves a slot, reads the two strings in
 * the same order and records the instance. writeToParcel and CREATOR each start a fresh
 * IdentityCollection. read and write also accept a shared one, so an enclosing wrapper can reuse
 * handles across items.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.dialogs.models

import android.os.Parcel
import android.os.Parcelable

import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper

import org.parceler.IdentityCollection
import org.parceler.ParcelerRuntimeException

open class TaxesFeesItemParcelable(private val taxesFeesItem: TaxesFeesItem) : Parcelable, ParcelWrapper<TaxesFeesItem> {

    override fun getParcel(): TaxesFeesItem {
        return taxesFeesItem
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(taxesFeesItem, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaxesFeesItemParcelable> =
            object : Parcelable.Creator<TaxesFeesItemParcelable> {
                override fun createFromParcel(parcel: Parcel): TaxesFeesItemParcelable {
                    return TaxesFeesItemParcelable(read(parcel,
                            IdentityCollection()))
                }

                override fun newArray(size: Int): Array<TaxesFeesItemParcelable?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(parcel: Parcel, collection: IdentityCollection): TaxesFeesItem {
            // Reads must follow the order write uses (handle, then title, then description);
            // changing one side alone misreads every later value in the parcel.
            val handle: Int = parcel.readInt()
            if (collection.containsKey(handle)) {
                if (collection.isReserved(handle)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return collection.get(handle) as TaxesFeesItem
            }
            // Reserve a slot so that a reference back to this instance is detected as a loop
            val reservation: Int = collection.reserve()
            val title: String? = parcel.readString()
            val description: String? = parcel.readString()
            // Both strings are forced non-null, so a parcel holding null for either field throws a
            // NullPointerException here.
            val instance: TaxesFeesItem = TaxesFeesItem(title!!, description!!)
            // The instance is stored under both the reserved slot and the written handle, so later
            // references to that handle return this same object.
            collection.put(reservation, instance)
            collection.put(handle, instance)
            return instance
        }

        @JvmStatic
        fun write(
            item: TaxesFeesItem,
            parcel: Parcel,
            flags: Int,
            collection: IdentityCollection,
        ) {
            val knownHandle: Int = collection.getKey(item)
            // A key of -1 means this item has not been written yet in this collection.
            if (knownHandle != -1) {
                parcel.writeInt(knownHandle)
            } else {
                // put registers the item and returns its new handle; the handle is written before
                // the fields so read can key the rebuilt instance by it.
                parcel.writeInt(collection.put(item))
                val title: String? = InjectionUtil.getField(String::class.java, TaxesFeesItem::class.java, item, "title")
                parcel.writeString(title)
                val description: String? = InjectionUtil.getField(String::class.java, TaxesFeesItem::class.java, item, "description")
                parcel.writeString(description)
            }
        }
    }
}
