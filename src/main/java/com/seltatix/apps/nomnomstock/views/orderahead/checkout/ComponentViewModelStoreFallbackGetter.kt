/*
 * Returns the activity's ViewModelStore as a no-argument function, read again on each invocation.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ComponentViewModelStoreFallbackGetter(private val activity: ComponentActivity) : Function0<ViewModelStore> {
   override fun invoke(): ViewModelStore {
      return activity.viewModelStore
   }
}
