package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketCustomField;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.apps.nomnomstock.views.dashboard.DashboardActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.dialogs.views.BackdropTaxesFeesFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import backend.OrderingBackend;
import enums.DeliveryMode;
import m9.BasketManager;
import m9.BasketManagerTest;
import menu.MenuRepository;
import services.AddressService;
import services.AddressServiceTest;
import services.StoreService;

/** The order confirmation as the checkout opens it: CheckoutSuccessActivity.launch with the submitted order. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutSuccessActivityTest {

    @Before
    public void setUp() {
        OrderingBackend.get().clock = Clock.fixed(BasketManagerTest.NOON, ZoneOffset.UTC);
        BasketManager.getInstance().deleteBasket();
    }

    @After
    public void tearDown() {
        AddressService.getInstance().logOut();
    }

    private static CheckoutSuccessActivity confirm(String email, DeliveryMode mode) {
        AddressService.getInstance().createAccount(AddressServiceTest.newUser(email));
        BasketManager baskets = BasketManager.getInstance();
        Store store = StoreService.getInstance().getStore(101);
        baskets.setStore(store);
        Product fries = MenuRepository.getInstance().getMenu(store).get(1).products.get(0);
        fries.modifierCategories[0].selectDefaultModifiers();
        baskets.addProduct(fries, 3, null);
        if (mode == DeliveryMode.Delivery) {
            baskets.setDeliveryAddress(mode, new DeliveryAddress(0, "", "12 Elm St", "Dallas", "75201", "2145550199", "Ring twice"));
        } else if (mode == DeliveryMode.Curbside) {
            baskets.setDeliveryMode(mode);
            baskets.updateCustomFields(Collections.singletonList(new BasketCustomField(1, true, "Car colour", "curbside", "", "Red")));
        }
        Basket basket = baskets.getBasket();
        RecentOrder order = baskets.submit(null, Collections.<StoreValueCard>emptyList());
        Activity checkout = Robolectric.buildActivity(Activity.class).setup().get();
        CheckoutSuccessActivity.launch(checkout, basket, store, order, null, null, "2145550123", "Civic", "Red", false, null);
        Intent intent = shadowOf(checkout).getNextStartedActivity();
        CheckoutSuccessActivity screen = Robolectric.buildActivity(CheckoutSuccessActivity.class, intent).setup().get();
        waitFor(() -> screen.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        return screen;
    }

    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePickupOrderWithItsStoreAndTaxesAndBackGoesHome() {
        CheckoutSuccessActivity screen = confirm("ann.order.confirmation@example.com", DeliveryMode.Pickup);
        assertTrue(text(screen, R.id.thanksTextView).startsWith("Thanks, "));
        assertTrue(text(screen, R.id.orderNumberTextView).startsWith("Order #"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.carryoutFromView).getVisibility());
        assertEquals("Downtown", text(screen, R.id.storeNameText));

        screen.findViewById(R.id.taxesInfoButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BackdropTaxesFeesFragment).findFirst().orElse(null));

        screen.onBackPressed();
        assertEquals(DashboardActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCurbsideOrderReachesTheCurbsideServiceAndImHereTellsItOfTheArrival() {
        // ordered yesterday at noon in the store, so it is time to come
        OrderingBackend.get().clock = Clock.fixed(LocalDate.now(ZoneOffset.UTC).minusDays(1).atTime(18, 0).toInstant(ZoneOffset.UTC), ZoneOffset.UTC);
        CheckoutSuccessActivity screen = confirm("ann.curbside@example.com", DeliveryMode.Curbside);
        TextView state = screen.findViewById(R.id.flyBuyStateInstructionTextView);
        View imHere = screen.findViewById(R.id.flyBuyActionButton);
        String beforeThePush = state.getText().toString();
        waitFor(() -> !state.getText().toString().equals(beforeThePush));
        imHere.performClick();
        waitFor(() -> imHere.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.flyBuyArrivingLinkTextView).getVisibility());
    }

    @Test
    public void showsTheDeliveryWithItsTracker() {
        CheckoutSuccessActivity screen = confirm("ann.track@example.com", DeliveryMode.Delivery);
        waitFor(() -> screen.findViewById(R.id.deliveryToView).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.deliveryStatusView).getVisibility());
        assertEquals("Ring twice", text(screen, R.id.specialInstructionsTextView));
    }
}
