package flybuy

/** The screen that hosts a [FlyBuyController]: told when the customer arrives before the order's ready time. */
interface DeliveryListener {
    fun onEarlyPickup()
}
