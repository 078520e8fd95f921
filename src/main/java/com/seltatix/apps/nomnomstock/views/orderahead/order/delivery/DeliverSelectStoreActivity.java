/*
 * start() puts the delivery address, wrapped by Parceler, and a flag into the extras. onCreate
 * reads the address back, shows it, and loads the stores that deliver to it on a background task
 * into the stores list. showStores turns that list into one clickable row per store. Choosing a
 * row runs the basket updates off the main thread, and the screen closes only when they succeed.
 * Any failure shows the exception's message and keeps the screen open.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order.delivery;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.Store;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;
import common.BackgroundExecutor;
import enums.DeliveryMode;
import managers.BasketManager;
import navigation.ActivityNavigator;
import services.StoreService;

/**
 * The stores that deliver to an address; choosing one starts the basket there with the address as
 * its delivery address, and the screen closes.
 */
public class DeliverSelectStoreActivity extends BaseActivity {

    /**
     * Extra keys carry the class name as a prefix so they stay apart from other screens' keys.
     */
    public static final String DELIVERY_ADDRESS = "DeliverSelectStoreActivity.delivery_address";
    public static final String UPDATING_ORDER = "DeliverSelectStoreActivity.updating_order";

    /**
     * Filled only by the load in onCreate and read by showStores once that load reports no
     * exception.
     */
    private final List<Store> stores = new ArrayList<>();

    public static void start(Activity activity, DeliveryAddress deliveryAddress, boolean updatingOrder) {
        Bundle extras = new Bundle();
        // Parcels.wrap makes the address fit in the Bundle; getDeliveryAddress undoes it under the
        // same key.
        extras.putParcelable(DELIVERY_ADDRESS, Parcels.wrap(deliveryAddress));
        extras.putBoolean(UPDATING_ORDER, updatingOrder);
        ActivityNavigator.start(activity, DeliverSelectStoreActivity.class, extras);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliver_select_store);
        setToolbarTitle(getString(R.string.deliverSelectStoreTitle));
        DeliveryAddress address = getDeliveryAddress();
        ((TextView) findViewById(R.id.deliveryAddressText)).setText(address.getCompleteAddress());
        showLoading();
        // The first lambda does the work; the second gets its exception, or null on success, and
        // hides the loading shown just before.
        BackgroundExecutor.execute(() -> stores.addAll(StoreService.getInstance().getStoresDeliveringTo(address)), e -> {
            hideLoading();
            if (e != null) showErrorMessage(e.getMessage());
            else showStores();
        });
    }

    private DeliveryAddress getDeliveryAddress() {
        // Unwraps from the extras on each call, so choose gets the same address the screen was
        // started with.
        return Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable(DELIVERY_ADDRESS));
    }

    private void showStores() {
        LinearLayout list = findViewById(R.id.storesContainer);
        // Clears old rows first so a repeated call does not duplicate them.
        list.removeAllViews();
        // An empty result shows the no-stores text instead of an empty list.
        findViewById(R.id.noStoresText).setVisibility(stores.isEmpty() ? View.VISIBLE : View.GONE);
        for (Store store : stores) {
            TextView row = (TextView) LayoutInflater.from(this).inflate(R.layout.item_list_text, list, false);
            row.setText(store.nameAndAddress());
            row.setMinHeight(getResources().getDimensionPixelSize(R.dimen.rowHeight));
            // Each row's lambda captures its own store.
            row.setOnClickListener(v -> choose(store));
            list.addView(row);
        }
    }

    private void choose(Store store) {
        DeliveryAddress address = getDeliveryAddress();
        showLoading();
        // Both basket calls run in one task; if setStore throws, the delivery address is not set
        // and the error is shown.
        BackgroundExecutor.execute(() -> {
            BasketManager baskets = BasketManager.getInstance();
            baskets.setStore(store);
            baskets.setDeliveryAddress(DeliveryMode.Dispatch, address);
        }, e -> {
            hideLoading();
            if (e != null) showErrorMessage(e.getMessage());
            else finish();
        });
    }
}
