/*
 * Robolectric tests of the order confirmation screen as CheckoutSuccessActivity.launch opens it
 * from a plain host activity. Each test builds a fries basket through OrderingTesting, submits it
 * with BasketManager, takes the intent the launch started and builds the screen from it. It then
 * waits until the scroll view shows before checking pickup, curbside or delivery content. setUp
 * pins the ordering backend clock to BasketManagerTest.NOON and empties the shared basket, and
 * tearDown closes the screens and logs the address service out, so no test sees another's state.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import static com.seltatix.apps.nomnomstock.views.orderahead.OrderingTesting.friesBasket;
import static com.seltatix.apps.nomnomstock.views.orderahead.OrderingTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.apps.nomnomstock.views.dashboard.DashboardActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.OrderingTesting;
import com.seltatix.apps.nomnomstock.views.orderahead.dialogs.views.BackdropTaxesFeesFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Collections;

import backend.OrderingBackend;
import common.PreferenceStore;
import dialogs.MarketingPlacementDialog;
import enums.DeliveryMode;
import managers.BasketManager;
import managers.BasketManagerTest;
import services.AddressService;

/** The order confirmation as the checkout opens it: CheckoutSuccessActivity.launch with the submitted order. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutSuccessActivityTest {

    @Before
    public void setUp() {
        // A fixed clock keeps the submitted order and any time-based text the same on every run;
        // the curbside test replaces it with its own instant.
        OrderingBackend.get().clock = Clock.fixed(BasketManagerTest.NOON, ZoneOffset.UTC);
        // BasketManager is a single shared instance, so the basket left by the previous test must
        // be removed first.
        BasketManager.getInstance().deleteBasket();
    }

    @After
    public void tearDown() {
        // Runs after every test, failed ones included, so open screens and the address login do
        // not carry into the next test.
        OrderingTesting.closeScreens();
        AddressService.getInstance().logOut();
    }

    /**
     * Submits with no first argument, no stored value cards and a 0.5 round-up; the pickup test
     * expects this as "$0.50" in the donation row.
     */
    private static CheckoutSuccessActivity confirm(String email, DeliveryMode mode) {
        Basket basket = friesBasket(email, mode);
        // with a 50-cent round-up
        return confirm(basket, BasketManager.getInstance().submit(null, Collections.<StoreValueCard>emptyList(), 0.5));
    }

    private static CheckoutSuccessActivity confirm(Basket basket, RecentOrder order) {
        Activity checkout = Robolectric.buildActivity(Activity.class).setup().get();
        // Calls the real launch method so the intent carries exactly what checkout would pass; the
        // remaining options are null or false.
        CheckoutSuccessActivity.launch(checkout, basket, basket.store, order, null, null, "2145550123", "Civic", "Red", false, null);
        // Robolectric does not start the next activity by itself, so the intent is read from the
        // host's shadow and the screen is built from it.
        Intent intent = shadowOf(checkout).getNextStartedActivity();
        CheckoutSuccessActivity screen = OrderingTesting.setUpScreen(CheckoutSuccessActivity.class, intent);
        // A visible scroll view marks the end of the screen's loading; assertions before that
        // point would read empty views.
        waitFor(() -> screen.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        return screen;
    }

    /**
     * Assumes the view with this id is a TextView; any other view type throws ClassCastException
     * here.
     */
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
        assertEquals(View.VISIBLE, screen.findViewById(R.id.donationLayout).getVisibility());
        assertEquals("$0.50", text(screen, R.id.donationTextView));

        screen.findViewById(R.id.taxesInfoButton).performClick();
        // The taxes sheet is added by a fragment transaction posted to the main looper, so the
        // looper is run before the fragment list is searched.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BackdropTaxesFeesFragment).findFirst().orElse(null));

        screen.onBackPressed();
        // Back from the confirmation is expected to open the dashboard instead of returning to the
        // checkout host.
        assertEquals(DashboardActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCurbsideOrderReachesTheCurbsideServiceAndImHereTellsItOfTheArrival() {
        // ordered yesterday at noon in the store, so it is time to come; no review prompt, notifications off
        OrderingBackend.get().clock = Clock.fixed(LocalDate.now(ZoneOffset.UTC).minusDays(1).atTime(18, 0).toInstant(ZoneOffset.UTC), ZoneOffset.UTC);
        PreferenceStore.putBoolean("Shared_preference_app_review_not_asking_again", true);
        CheckoutSuccessActivity screen = confirm("ann.curbside@example.com", DeliveryMode.Curbside);
        shadowOf(screen.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        TextView state = screen.findViewById(R.id.flyBuyStateInstructionTextView);
        View imHere = screen.findViewById(R.id.flyBuyActionButton);
        // Only a change from the captured text is awaited, so the test proves a status update
        // arrived without depending on its wording.
        String beforeThePush = state.getText().toString();
        waitFor(() -> !state.getText().toString().equals(beforeThePush));
        imHere.performClick();
        waitFor(() -> imHere.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.flyBuyArrivingLinkTextView).getVisibility());
        // the order's updates show the thanks placement once
        assertEquals(1, screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MarketingPlacementDialog).count());

        // closed before the location prompt's 1.5 seconds: nothing comes up after it
        OrderingTesting.closeScreens();
        // The newest dialog is recorded before time moves on.
        Dialog last = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After 2 seconds, beyond the 1.5-second delay, the same dialog instance must still be the
        // newest, showing that no prompt opened once the screens were closed.
        assertSame(last, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aFailedDeliveryStatusRequestDoesNotShowTheOrderDelivered() {
        Basket basket = friesBasket("ann.no.status@example.com", DeliveryMode.Delivery);
        // A round-up of 0 submits the order with no donation.
        RecentOrder order = BasketManager.getInstance().submit(null, Collections.<StoreValueCard>emptyList(), 0);
        // an id the backend does not know, so the status request fails
        order.orderId = "unknown";
        CheckoutSuccessActivity screen = confirm(basket, order);
        // The delivery section fills in after the scroll view appears, so it is awaited
        // separately.
        waitFor(() -> screen.findViewById(R.id.deliveryToView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.deliveredLayout).getVisibility());
        // The failed request must leave the tracker visible while the delivered state stays
        // hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.deliveryStatusView).getVisibility());
    }

    @Test
    public void showsTheDeliveryWithItsTracker() {
        CheckoutSuccessActivity screen = confirm("ann.track@example.com", DeliveryMode.Delivery);
        waitFor(() -> screen.findViewById(R.id.deliveryToView).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.deliveryStatusView).getVisibility());
        assertEquals("Ring twice", text(screen, R.id.specialInstructionsTextView));
    }
}
