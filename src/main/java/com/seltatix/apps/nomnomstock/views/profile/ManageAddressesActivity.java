/*
 * Lists the distinct full addresses of the recent orders that carry a delivery address, in the
 * order OrderManager returns those orders, with an empty-state text when there are none.
 */
package com.seltatix.apps.nomnomstock.views.profile;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import base.BaseActivity;
import managers.OrderManager;

/** The delivery addresses the user has ordered to, newest first, each once. */
public class ManageAddressesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        setToolbarTitle(getString(R.string.manageAddresses));
        // A LinkedHashSet keeps each address where it first appears and drops repeats, so orders
        // to A, B, A list as A, B.
        Set<String> addresses = new LinkedHashSet<>();
        for (RecentOrder order : OrderManager.getInstance().getRecentOrders()) {
            DeliveryAddress address = order.getDeliveryAddress();
            // An order with no delivery address adds nothing to the list.
            if (address != null) addresses.add(address.getCompleteAddress());
        }
        ListView list = findViewById(R.id.list);
        // With no addresses, the list shows the empty text view in its place.
        list.setEmptyView(findViewById(R.id.emptyText));
        // The store row layout is reused, and each address string goes into its storeText view.
        list.setAdapter(new ArrayAdapter<>(this, R.layout.item_store, R.id.storeText, new ArrayList<>(addresses)));
    }
}
