package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.apps.nomnomstock.views.components.WingstopAccessibleEditText;

import org.robolectric.Robolectric;

import java.time.Clock;
import java.time.ZoneOffset;

import backend.OrderingBackend;
import managers.BasketManager;
import managers.BasketManagerTest;
import menu.MenuRepository;
import services.StoreService;

/** Starts the checkout screens as the program does and waits for their background work. */
final class CheckoutTestSupport {

    /**
     * Static helpers only.
     */
    private CheckoutTestSupport() {
    }

    /** A fresh basket at store 101 with the given number of boneless wings (about $10 each). */
    static void basketWith(int quantity) {
        // Same fixed noon as the confirmation tests, so store hours and order times are
        // repeatable.
        OrderingBackend.get().clock = Clock.fixed(BasketManagerTest.NOON, ZoneOffset.UTC);
        BasketManager baskets = BasketManager.getInstance();
        // Cleared before the store is set, so no earlier items stay in the new basket.
        baskets.deleteBasket();
        Store store = StoreService.getInstance().getStore(101);
        baskets.setStore(store);
        // Depends on the order of store 101's menu. The second product of the first category is
        // taken.
        Product boneless = MenuRepository.getInstance().getMenu(store).get(0).products.get(1);
        // Its first modifier category gets its defaults before the product is added.
        boneless.modifierCategories[0].selectDefaultModifiers();
        baskets.addProduct(boneless, quantity, null);
    }

    /** The activity that the caller's start/launch method opened, created from its intent. */
    static <T extends Activity> T started(Activity caller, Class<T> type) {
        // The started intent is taken off the caller's queue, so a second call gets the next one
        // or null.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The error line of a field, or null when none shows. */
    static String errorOf(WingstopAccessibleEditText field) {
        TextView error = field.findViewById(R.id.errorText);
        // Null when the error view is hidden, even if it still holds text.
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : null;
    }
}
