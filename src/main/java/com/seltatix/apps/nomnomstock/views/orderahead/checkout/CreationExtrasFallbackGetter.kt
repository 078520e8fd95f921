package com.seltatix.apps.nomnomstock.views.orderahead.checkout

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Same rule as CreationExtrasGetter: the supplier's extras first, else the activity defaults.
 */
public class CreationExtrasFallbackGetter(private val fallback: Function0<CreationExtras>?, private val activity: ComponentActivity) : Function0<CreationExtras> {
   override fun invoke(): CreationExtras {
      val fallbackExtras: CreationExtras? = fallback?.invoke()
      if (fallbackExtras != null) return fallbackExtras;
      val extras = activity.defaultViewModelCreationExtras
      return extras;
   }
}
