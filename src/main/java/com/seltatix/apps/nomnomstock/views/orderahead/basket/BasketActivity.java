/*
 * Shows a basket, preferring the basket manager's current one over the one passed in the launch
 * extras. It redraws whenever a basket-updated broadcast arrives, reading the manager again. When
 * the basket has a store and the menu's product map is empty, the menu is loaded in the background
 * before the first render. The remove handler does not redraw by itself; the rows change only when
 * an update broadcast arrives. Checkout always reads the manager's basket.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.basket;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketProduct;
import com.seltatix.apps.nomnomstock.views.orderahead.product.ProductDetailsActivity;

import org.parceler.Parcels;

import base.BaseActivity;
import broadcast.BroadcastHelper;
import common.BackgroundExecutor;
import enums.DeliveryMode;
import events.BasketEvent;
import managers.BasketManager;
import managers.CheckoutHelper;
import menu.MenuRepository;
import navigation.ActivityNavigator;

/**
 * The basket: its products (each can be changed or removed), the subtotal and the way to checkout.
 * It shows the basket manager's current basket and follows its changes.
 */
public class BasketActivity extends BaseActivity {

    public static final String BASKET = "BasketActivity.basket";
    public static final String REORDER = "BasketActivity.reorder";

    /**
     * The intent's content is ignored and the manager is read again, so the redraw uses whatever
     * basket is current when the broadcast is delivered.
     */
    private final BroadcastReceiver basketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            render(BasketManager.getInstance().getBasket());
        }
    };

    public static void launchBasket(Activity activity, Basket basket) {
        launchBasketWithFlags(activity, basket, false, false);
    }

    /** With clearTop, the screens above an open basket are closed and it shows again. */
    public static void launchBasketWithFlags(Activity activity, Basket basket, boolean reorder, boolean clearTop) {
        Intent intent = new Intent(activity, BasketActivity.class);
        intent.putExtra(BASKET, Parcels.wrap(basket));
        intent.putExtra(REORDER, reorder);
        // CLEAR_TOP alone would finish and recreate an existing basket screen; adding SINGLE_TOP
        // keeps that instance and delivers the intent to it instead.
        if (clearTop) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basket);
        setToolbarTitle(getString(R.string.basketTitle));
        findViewById(R.id.reorderText).setVisibility(ActivityNavigator.getExtras(this).getBoolean(REORDER) ? View.VISIBLE : View.GONE);
        findViewById(R.id.checkoutButton).setOnClickListener(v -> goToCheckout());
        // The receiver is registered before the first render and unregistered only in onDestroy,
        // so broadcasts keep redrawing the screen while it is stopped.
        BroadcastHelper.register(this, basketReceiver, BasketEvent.BasketUpdated);
        Basket basket = BasketManager.getInstance().getBasket();
        if (basket == null) basket = Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable(BASKET));
        // The basket is copied to an effectively final local because the lambda below captures it,
        // and basket itself is reassigned above.
        Basket shown = basket;
        if (shown != null && shown.store != null && MenuRepository.getInstance().getProductMap().isEmpty()) {
            // the rows name their products from the menu, so the store's menu is loaded first
            showLoading();
            // The error argument is ignored, so the basket is rendered even if loading the menu
            // fails.
            BackgroundExecutor.execute(() -> MenuRepository.getInstance().getMenu(shown.store), e -> {
                hideLoading();
                render(shown);
            });
        } else {
            render(shown);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastHelper.unregister(this, basketReceiver);
    }

    private void render(Basket basket) {
        LinearLayout container = findViewById(R.id.basketProductsContainer);
        // Rows are rebuilt from scratch on every render, so repeated broadcasts do not stack
        // duplicate rows.
        container.removeAllViews();
        // A null basket, a null product list and an empty list all count as empty: the empty text
        // shows, checkout is disabled and no rows are built. A null basket also shows a blank
        // store name and a subtotal of 0.0.
        boolean empty = basket == null || basket.products == null || basket.products.isEmpty();
        findViewById(R.id.emptyText).setVisibility(empty ? View.VISIBLE : View.GONE);
        findViewById(R.id.checkoutButton).setEnabled(!empty);
        ((TextView) findViewById(R.id.storeText)).setText(basket != null && basket.store != null ? basket.store.getName() : "");
        ((TextView) findViewById(R.id.subtotalText)).setText(getString(R.string.total_num_format, basket != null ? basket.subtotal : 0.0));
        if (empty) return;
        for (BasketProduct basketProduct : basket.products) {
            View row = LayoutInflater.from(this).inflate(R.layout.item_basket_product, container, false);
            BasketProductView productView = row.findViewById(R.id.basketProductView);
            productView.bind(basketProduct, true);
            row.findViewById(R.id.changeButton).setOnClickListener(v -> {
                // Change does nothing until the bound view has a product to edit.
                if (productView.getProduct() != null) {
                    ProductDetailsActivity.startForBasketProduct(this, productView.getProduct(), basketProduct, 0, 0);
                }
            });
            row.findViewById(R.id.removeButton).setOnClickListener(v -> remove(basketProduct));
            container.addView(row);
        }
    }

    private void remove(BasketProduct basketProduct) {
        showLoading();
        // Only errors are shown here; on success the redraw is left to the broadcast receiver.
        BackgroundExecutor.execute(() -> BasketManager.getInstance().removeProduct(basketProduct), e -> {
            hideLoading();
            if (e != null) showErrorMessage(e.getMessage());
        });
    }

    private void goToCheckout() {
        Basket basket = BasketManager.getInstance().getBasket();
        // With no current basket the tap does nothing; otherwise the basket's delivery-mode string
        // is mapped to a fulfillment option.
        if (basket == null) return;
        CheckoutHelper.startCheckout(this, basket.store, CheckoutHelper.FulfillmentOption.from(DeliveryMode.fromString(basket.deliveryMode)), false);
    }
}
