/*
 * Holds one taxes-or-fees entry: a title and an optional description.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.dialogs.models

import org.parceler.Parcel

@Parcel
data class TaxesFeesItem(val title: String, val description: String = "")
