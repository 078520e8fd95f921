/*
 * Wraps the receiver's loadPickUpData as a no-argument callback run on invocation.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout

internal class PickUpLoadFunction(private val receiver: CheckoutSuccessActivity) : Function0<Unit> {
   override fun invoke() {
      receiver.loadPickUpData()
   }
}
