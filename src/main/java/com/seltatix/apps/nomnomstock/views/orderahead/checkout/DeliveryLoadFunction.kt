/*
 * Wraps the receiver's loadDeliveryData as a no-argument callback run on invocation.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout

internal class DeliveryLoadFunction(private val receiver: CheckoutSuccessActivity) : Function0<Unit> {
   override fun invoke() {
      receiver.loadDeliveryData()
   }
}
