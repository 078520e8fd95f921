/*
 * Wraps Arguments for an Android Parcel using Parceler's identity handles. Each list element is
 * handed to TaxesFeesItemParcelable along with the same IdentityCollection, so shared items keep a
 * single handle. write emits the Arguments handle and, for a new instance, the list length
 * followed by each item. read consumes that same sequence in the same order. read builds an empty
 * Arguments, registers it, and injects the list into its field afterwards. writeToParcel and
 * CREATOR each start with a fresh collection.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.dialogs.views

import android.os.Parcel
import android.os.Parcelable

import com.seltatix.apps.nomnomstock.views.orderahead.dialogs.models.TaxesFeesItem
import com.seltatix.apps.nomnomstock.views.orderahead.dialogs.models.TaxesFeesItemParcelable

import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper

import org.parceler.IdentityCollection
import org.parceler.ParcelerRuntimeException

open class ArgumentsParcelable(private val arguments: Arguments) : Parcelable, ParcelWrapper<Arguments> {

    override fun getParcel(): Arguments {
        return arguments
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(arguments, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArgumentsParcelable> =
            object : Parcelable.Creator<ArgumentsParcelable> {
                override fun createFromParcel(parcel: Parcel): ArgumentsParcelable {
                    return ArgumentsParcelable(read(parcel, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<ArgumentsParcelable?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(parcel: Parcel, collection: IdentityCollection): Arguments {
            val handle: Int = parcel.readInt()
            if (collection.containsKey(handle)) {
                if (collection.isReserved(handle)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return collection.get(handle) as Arguments
            }
            // Reserve a slot so that a reference back to this instance is detected as a loop
            val reservation: Int = collection.reserve()
            // The instance is created and registered before its list is read, so nested reads that
            // use the same collection find it under its slot.
            val instance: Arguments = Arguments()
            collection.put(reservation, instance)
            // A size of -1 marks a null list, which stays null. A size of 0 gives an empty list
            // rather than null. For example, a size of 2 reads exactly two item records in order.
            val size: Int = parcel.readInt()
            var list: ArrayList<TaxesFeesItem>? = null
            if (size >= 0) {
                list = ArrayList<TaxesFeesItem>(size)
                for (i in 0..size - 1) {
                    // Items share this collection, so an item written twice in the list comes back
                    // as the same instance.
                    list.add(TaxesFeesItemParcelable.read(parcel, collection))
                }
            }
            // The list is set by field injection because the instance was built without it.
            InjectionUtil.setField(Arguments::class.java, instance, "taxesAndFeesList", list)
            // Registering the handle only after the list is read keeps the reserved slot marking
            // an instance that is still being built.
            collection.put(handle, instance)
            return instance
        }

        @JvmStatic
        fun write(
            arguments: Arguments,
            parcel: Parcel,
            flags: Int,
            collection: IdentityCollection,
        ) {
            val knownHandle: Int = collection.getKey(arguments)
            // An Arguments already written in this collection is emitted as just its handle, with
            // no list.
            if (knownHandle != -1) {
                parcel.writeInt(knownHandle)
            } else {
                parcel.writeInt(collection.put(arguments))
                val taxesAndFeesList: List<TaxesFeesItem>? = InjectionUtil.getField(InjectionUtil.GenericType<List<TaxesFeesItem>>(), Arguments::class.java, arguments, "taxesAndFeesList")
                if (taxesAndFeesList == null) {
                    // Writing -1 for null lets read tell a null list apart from an empty one.
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(taxesAndFeesList.size)
                    val iterator: Iterator<TaxesFeesItem> = taxesAndFeesList.iterator()
                    while (iterator.hasNext()) {
                        val item: TaxesFeesItem = iterator.next()
                        TaxesFeesItemParcelable.write(item, parcel, flags, collection)
                    }
                }
            }
        }
    }
}
