package flybuy

import com.radiusnetworks.flybuy.sdk.data.room.domain.Order

/** Hears each change of the FlyBuy order that a [FlyBuyController] tracks. */
interface FlyBuyListener {
    /**
     * Called after the order is stored on the wrapper and the views are rendered; never called
     * with null.
     */
    fun onOrder(order: Order)
}
