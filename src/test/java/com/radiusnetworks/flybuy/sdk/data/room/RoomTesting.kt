package com.radiusnetworks.flybuy.sdk.data.room

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A fresh in-memory database built from the hand-written SdkDatabase_Impl. */
fun inMemoryDatabase(): SdkDatabase =
    Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SdkDatabase::class.java)
        .allowMainThreadQueries()
        .build()

/** Stores an order row with the given columns (values as text, as SQLite converts them). */
fun SdkDatabase.insertOrder(id: Int, siteId: Int, vararg columns: Pair<String, String>) {
    val values = ContentValues()
    values.put("id", id)
    values.put("site_id", siteId)
    // Keys are column names of the orders table. A pair named id or site_id overwrites the value
    // put above.
    columns.forEach { (column, value) -> values.put(column, value) }
    // CONFLICT_ABORT makes a repeated id fail instead of replacing the stored row.
    openHelper.writableDatabase.insert("orders", SQLiteDatabase.CONFLICT_ABORT, values)
}

/** The first value the LiveData delivers; Room computes it on its own thread. */
@Suppress("UNCHECKED_CAST")
fun <T> LiveData<T>.await(): T {
    var delivered = false
    var result: T? = null
    observeForever {
        result = it
        delivered = true
    }
    val end = System.currentTimeMillis() + 5_000
    while (!delivered && System.currentTimeMillis() < end) {
        // Idling the main looper runs the posted LiveData dispatch, and the sleep gives Room's
        // query thread time to finish.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    // Fails the test after 5 s, so it does not hang.
    check(delivered) { "no value within 5 s" }
    // Unchecked cast: a delivered null is returned as null.
    return result as T
}
