package com.seltatix.apps.nomnomstock.views.orderahead.checkout

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Prefers extras from the caller's supplier; falls back to the activity defaults when there is no
 * supplier or it returns null.
 */
public class CreationExtrasGetter(private val fallback: Function0<CreationExtras>?, private val activity: ComponentActivity) : Function0<CreationExtras> {
   override fun invoke(): CreationExtras {
      val fallbackExtras: CreationExtras? = fallback?.invoke()
      // A non-null result from the supplier wins even if the activity defaults differ.
      if (fallbackExtras != null) return fallbackExtras;
      val extras = activity.defaultViewModelCreationExtras
      return extras;
   }
}
