package com.seltatix.apps.nomnomstock.views.orderahead.dialogs.views

import android.os.Parcel
import android.os.Parcelable

import com.seltatix.apps.nomnomstock.views.orderahead.dialogs.models.TaxesFeesItem
import com.seltatix.apps.nomnomstock.views.orderahead.dialogs.models.TaxesFeesItemParcelable

import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper

import org.parceler.IdentityCollection
import org.parceler.ParcelerRuntimeException

/**
 * Wraps Arguments for Bundle transport; the list is written as a count followed by each item.
 */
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
        public val CREATOR: Parcelable.Creator<ArgumentsParcelable> =
            object : Parcelable.Creator<ArgumentsParcelable> {
                override public fun createFromParcel(parcel: Parcel): ArgumentsParcelable {
                    // Each top-level read starts with an empty IdentityCollection, mirroring
                    // writeToParcel.
                    return ArgumentsParcelable(read(parcel, IdentityCollection()))
                }

                override public fun newArray(size: Int): Array<ArgumentsParcelable?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        public fun read(parcel: Parcel, collection: IdentityCollection): Arguments {
            val __handle: Int = parcel.readInt()
            if (collection.containsKey(__handle)) {
                if (collection.isReserved(__handle)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return collection.get(__handle) as Arguments
            }
            // Reserve a slot so that a reference back to this instance is detected as a loop
            val __reservation: Int = collection.reserve()
            // Built empty and registered before reading the list, then the list is set on it
            // afterwards.
            val instance: Arguments = Arguments()
            collection.put(__reservation, instance)
            // -1 marks a null list; 0 marks an empty one, so the two stay distinct after a round
            // trip.
            val size: Int = parcel.readInt()
            var list: ArrayList<TaxesFeesItem>? = null
            if (size >= 0) {
                list = ArrayList<TaxesFeesItem>(size)
                // Items share this collection, so an item written twice comes back as the same
                // instance.
                for (i in 0..size - 1) {
                    list.add(TaxesFeesItemParcelable.read(parcel, collection))
                }
            }
            val __taxesAndFeesList_: List<TaxesFeesItem>? = list
            // taxesAndFeesList is a val, so it is set on the existing instance by name rather than
            // through the constructor.
            InjectionUtil.setField(Arguments::class.java, instance, "taxesAndFeesList", __taxesAndFeesList_)
            collection.put(__handle, instance)
            return instance
        }

        @JvmStatic
        public fun write(
            __parcelable: Arguments,
            parcel: Parcel,
            flags: Int,
            collection: IdentityCollection,
        ) {
            val __nextHandle: Int = collection.getKey(__parcelable)
            if (__nextHandle != -1) {
                parcel.writeInt(__nextHandle)
            } else {
                parcel.writeInt(collection.put(__parcelable))
                val __taxesAndFeesList_: List<TaxesFeesItem>? = InjectionUtil.getField(InjectionUtil.GenericType<List<TaxesFeesItem>>(), Arguments::class.java, __parcelable, "taxesAndFeesList")
                if (__taxesAndFeesList_ == null) {
                    // Written as -1 so the reader restores null rather than an empty list.
                    parcel.writeInt(-1)
                } else {
                    // The count comes before the items because the reader sizes and loops from it.
                    parcel.writeInt(__taxesAndFeesList_.size)
                    val iterator: Iterator<TaxesFeesItem> = __taxesAndFeesList_.iterator()
                    while (iterator.hasNext()) {
                        val item: TaxesFeesItem = iterator.next()
                        TaxesFeesItemParcelable.write(item, parcel, flags, collection)
                    }
                }
            }
        }
    }
}
