package com.radiusnetworks.flybuy.sdk.data.order

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.radiusnetworks.flybuy.sdk.data.room.domain.Order
import com.radiusnetworks.flybuy.sdk.data.room.domain.open

/**
 * Returns open orders.
 *
 * @return LiveData holding the List of open [Order]s
 */
fun LiveData<List<Order>>.open(): LiveData<List<Order>> = map { orders ->
    orders.filter(Order::open)
}

/**
 * Returns the order whose site is closest to [toLocation]; orders whose site has no location
 * are never picked.
 */
fun LiveData<List<Order>>.closest(toLocation: Location): LiveData<Order?> = map { orders ->
    var closestOrder: Order? = null
    orders?.forEach { order ->
        val distance = order.site.location?.distanceTo(toLocation)
        val closestDistance = closestOrder?.site?.location?.distanceTo(toLocation)
        // No located order chosen yet, so the first order whose site has a location becomes the
        // candidate.
        if (closestDistance == null) {
            if (distance != null) {
                closestOrder = order
            }
        } else if (distance != null && distance < closestDistance) {
            closestOrder = order
        }
    }
    // Null when the list is null, empty, or no site has a location.
    closestOrder
}
