/*
 * Passes the order into OrderDetailViewModel's constructor. create ignores modelClass and returns
 * that model cast to T, so asking for another class fails at the caller.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.seltatix.NomNomCoreSDK.Models.RecentOrder
import viewmodels.OrderDetailViewModel

/** Makes the order detail screen's [OrderDetailViewModel] for its order. */
class OrderDetailViewModelFactory(private val recentOrder: RecentOrder) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = OrderDetailViewModel(recentOrder) as T
}
