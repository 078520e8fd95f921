/*
 * Shows the stores from StoreService as text rows. A tap sets that store on the shared basket,
 * along with the handoff mode passed in when that mode is known. Callers start the screen through
 * startForProduct, directly or through the two shorter starters, and get RESULT_OK back under
 * REQUEST_CODE with the store's id. The stores field and the adapter rows are built in the same
 * order, so a tapped position maps straight to its Store. When a product was passed in, its
 * details open for the chosen store before this screen finishes.
 */
package com.seltatix.apps.nomnomstock.views.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.Address;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreSchedule;
import com.seltatix.apps.nomnomstock.views.orderahead.product.ProductDetailsActivity;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;
import enums.DeliveryMode;
import logging.Logger;
import managers.BasketManager;
import navigation.ActivityNavigator;
import services.StoreService;
import utils.AlertDialogHelper;

/**
 * The store list: the user chooses the store for the basket (with the handoff mode the caller
 * asked for); the screen then closes with RESULT_OK and, when started for a product, opens that
 * product's details for the chosen store.
 */
public class StoresActivity extends BaseActivity {

    /**
     * The request code under which the caller's onActivityResult receives this screen's result.
     */
    public static final int REQUEST_CODE = 7070;
    public static final String EXTRA_FOR_ORDER = "StoresActivity.forOrder";
    public static final String EXTRA_WITH_SUPPORT = "StoresActivity.withSupport";
    public static final String EXTRA_DELIVERY_MODE = "DeliveryMode";
    public static final String EXTRA_PRODUCT = "product";
    /**
     * The result extra that carries the chosen store's id.
     */
    public static final String EXTRA_STORE_ID = "storeId";

    /**
     * Holds the stores in the same order as the adapter rows, so a row position indexes this list.
     */
    private final List<Store> stores = new ArrayList<>();

    /**
     * Plain selection, with no support text and no product.
     */
    public static void startStoreSelection(Activity activity, boolean forOrder, DeliveryMode mode) {
        startStoreSelectionWithSupport(activity, forOrder, mode, false);
    }

    public static void startStoreSelectionWithSupport(Activity activity, boolean forOrder, DeliveryMode mode,
                                                      boolean withSupport) {
        startForProduct(activity, forOrder, mode, withSupport, null);
    }

    /**
     * Packs the options into extras: mode goes in as its string val, so it must not be null, and
     * the product goes in wrapped with Parceler only when one is given. Without a product,
     * chooseStore opens no product details.
     */
    public static void startForProduct(Activity activity, boolean forOrder, DeliveryMode mode, boolean withSupport,
                                       Product product) {
        Bundle extras = new Bundle();
        extras.putBoolean(EXTRA_FOR_ORDER, forOrder);
        extras.putBoolean(EXTRA_WITH_SUPPORT, withSupport);
        extras.putString(EXTRA_DELIVERY_MODE, mode.val);
        if (product != null) extras.putParcelable(EXTRA_PRODUCT, Parcels.wrap(product));
        ActivityNavigator.startForResult(activity, StoresActivity.class, extras, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stores);
        Bundle extras = ActivityNavigator.getExtras(this);
        // The forOrder flag only selects the toolbar title.
        setToolbarTitle(getString(extras.getBoolean(EXTRA_FOR_ORDER) ? R.string.chooseStoreTitle : R.string.stores));
        findViewById(R.id.storesSupportText).setVisibility(extras.getBoolean(EXTRA_WITH_SUPPORT) ? View.VISIBLE : View.GONE);

        // The store list is read once at creation and is not refreshed while the screen stays
        // open.
        stores.addAll(StoreService.getInstance().getStores());
        List<String> rows = new ArrayList<>();
        for (Store store : stores) rows.add(describe(store));
        ListView list = findViewById(R.id.storesList);
        list.setEmptyView(findViewById(R.id.storesEmptyText));
        list.setAdapter(new ArrayAdapter<>(this, R.layout.item_store, R.id.storeText, rows));
        // The position indexes stores directly, because rows were appended in the same loop order.
        list.setOnItemClickListener((parent, view, position, id) -> chooseStore(stores.get(position)));
    }

    private String describe(Store store) {
        // String.valueOf turns a null name into the text "null" instead of throwing.
        StringBuilder text = new StringBuilder(String.valueOf(store.getName()));
        Address address = store.getAddress();
        // The address line is added only when the store has one, for example "12 Main St,
        // Springfield".
        if (address != null) text.append('\n').append(address.getStreet()).append(", ").append(address.getCity());
        // Open or closed always follows the pickup schedule, whatever mode the caller passed, and
        // a store without that schedule shows as closed.
        StoreSchedule schedule = store.getStoreSchedule(DeliveryMode.Pickup.val);
        boolean open = schedule != null && schedule.isOpenNow();
        text.append('\n').append(getString(open ? R.string.storeOpenNow : R.string.storeClosedNow));
        return text.toString();
    }

    /**
     * Any RuntimeException while setting the store or mode is logged and shown as a message; the
     * screen then stays open with no result set, so the user can pick again.
     */
    void chooseStore(Store store) {
        Bundle extras = ActivityNavigator.getExtras(this);
        DeliveryMode mode = DeliveryMode.fromString(extras.getString(EXTRA_DELIVERY_MODE));
        try {
            BasketManager basketManager = BasketManager.getInstance();
            basketManager.setStore(store);
            // When the extra decodes to Unknown, the basket keeps its current mode.
            if (mode != DeliveryMode.Unknown) basketManager.setDeliveryMode(mode);
        } catch (RuntimeException e) {
            Logger.e(e);
            AlertDialogHelper.showMessage(this, e.getMessage());
            return;
        }
        Product product = Parcels.unwrap(extras.getParcelable(EXTRA_PRODUCT));
        // The product details start before finish(), with null and zeros for the remaining
        // arguments.
        if (product != null) ProductDetailsActivity.startForBasketProduct(this, product, null, 0, 0);
        // The caller receives this under REQUEST_CODE, with the store id in EXTRA_STORE_ID.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_STORE_ID, store.getStoreId()));
        finish();
    }
}
