package com.radiusnetworks.flybuy.sdk.data.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.radiusnetworks.flybuy.sdk.data.room.dao.BeaconRegionDao
import com.radiusnetworks.flybuy.sdk.data.room.domain.BeaconRegion
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order
import com.radiusnetworks.flybuy.sdk.util.SingletonHolder

/**
 * The curbside store on the device: orders (with their sites) and their beacon regions.
 * [SdkDatabase_Impl] holds the tables' schema and is written by hand, as the build runs no Room
 * processor.
 */
@Database(entities = [Order::class, BeaconRegion::class], version = 1, exportSchema = false)
@TypeConverters(RoomConverters::class)
abstract class SdkDatabase : RoomDatabase() {
    abstract fun beaconRegionDao(): BeaconRegionDao

    /**
     * Uses the application context so the held database keeps no Activity alive. A null argument
     * throws NullPointerException at the !!.
     */
    companion object : SingletonHolder<SdkDatabase, Context>({
        Room.databaseBuilder(it!!.applicationContext, SdkDatabase::class.java, "flybuy_sdk.db").build()
    })
}
