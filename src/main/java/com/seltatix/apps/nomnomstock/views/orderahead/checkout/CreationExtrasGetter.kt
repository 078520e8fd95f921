/*
 * Gives CreationExtras for building a view model: the optional producer's result when non-null,
 * otherwise the activity's default creation extras.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasGetter(private val extrasProducer: Function0<CreationExtras>?, private val activity: ComponentActivity) : Function0<CreationExtras> {
   override fun invoke(): CreationExtras {
      val extras: CreationExtras? = extrasProducer?.invoke()
      if (extras != null) return extras
      return activity.defaultViewModelCreationExtras
   }
}
