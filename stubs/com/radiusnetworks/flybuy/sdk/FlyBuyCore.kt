// Stand-in for the FlyBuy SDK's FlyBuyCore, which fronts the FlyBuy cloud (not to be had here).
// Only what the app calls: onMessageReceived, which applies a curbside push to the local orders, and
// updateOrder, the app's own change of an order (the customer's car, "I'm here").
package com.radiusnetworks.flybuy.sdk

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.common.toSdkError
import com.radiusnetworks.flybuy.sdk.data.room.SdkDatabase
import com.radiusnetworks.flybuy.sdk.jobs.ResponseEventType
import helpers.ContextHolder
import org.threeten.bp.Instant

/**
 * A curbside push carries one order: its id under "order_id" and its changed fields under the
 * names of the orders table's columns (instants in ISO-8601 form, flags as "true"/"false"); other
 * keys are ignored. A known order gets the fields, a new one is added (it needs at least its
 * "site_id"). Runs on the caller's thread, which must not be the main thread.
 */
object FlyBuyCore {
    private const val ORDER_ID = "order_id"
    private val INSTANT_COLUMNS = setOf(
        "createdAt", "arrivedAt", "updatedAt", "redeemedAt", "etaAt",
        "pickup_window_start", "pickup_window_end"
    )

    /** Applies the push in [data] to the local orders; [callback] gets null or the error. */
    fun onMessageReceived(data: Map<String, String>, callback: ((SdkError?) -> Unit)? = null) {
        val orderId = data[ORDER_ID]?.toIntOrNull()
        val error = if (orderId == null) {
            ResponseEventType.FAILED.toSdkError(-1, mapOf(ORDER_ID to listOf("The message names no order")))
        } else {
            try {
                storeOrder(orderId, data)
                null
            } catch (e: Exception) {
                e.toSdkError()
            }
        }
        callback?.invoke(error)
    }

    /**
     * Sends the app's change of an order (fields named as in a push, e.g. "customerState" or
     * "customer_carColor") to the cloud, which applies it to the local orders as it would a push.
     */
    fun updateOrder(orderId: Int, fields: Map<String, String>, callback: ((SdkError?) -> Unit)? = null) {
        onMessageReceived(fields + (ORDER_ID to orderId.toString()), callback)
    }

    private fun storeOrder(orderId: Int, data: Map<String, String>) {
        val database = SdkDatabase.getInstance(ContextHolder.context)
        val db = database.openHelper.writableDatabase
        database.runInTransaction {
            val columns = db.query("SELECT * FROM orders LIMIT 0").use { it.columnNames.toSet() }
            val values = ContentValues()
            for ((column, value) in data) {
                when {
                    column !in columns || column == "id" -> Unit
                    column in INSTANT_COLUMNS -> values.put(column, Instant.parse(value).toString())
                    value == "true" || value == "false" -> values.put(column, value.toBoolean())
                    else -> values.put(column, value)
                }
            }
            val known = db.query("SELECT id FROM orders WHERE id = ?", arrayOf<Any?>(orderId)).use { it.moveToFirst() }
            if (!known) {
                values.put("id", orderId)
                db.insert("orders", SQLiteDatabase.CONFLICT_ABORT, values)
            } else if (values.size() > 0) {
                db.update("orders", SQLiteDatabase.CONFLICT_ABORT, values, "id = ?", arrayOf<Any?>(orderId))
            }
        }
    }
}
