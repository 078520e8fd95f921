/*
 * Carries the optional list of taxes and fees items handed to the backdrop fragment through its
 * arguments bundle.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.dialogs.views

import com.seltatix.apps.nomnomstock.views.orderahead.dialogs.models.TaxesFeesItem

import org.parceler.Parcel

@Parcel
data class Arguments(val taxesAndFeesList: List<TaxesFeesItem>? = null)
