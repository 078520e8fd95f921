/*
 * Drives the past-order screen through Robolectric the way the order history would. Each test
 * places an order through the shared BasketManager with the backend clock fixed at NOON, then
 * launches OrderDetailActivity from a plain host activity. It then checks what the screen shows
 * and what its buttons, menu item and sheets do. The helpers are used in order: place builds and
 * submits the order, open launches the screen and waits for it to load, and content binds the
 * included order layout. setUp and tearDown reset the BasketManager, AddressService and
 * OrderingBackend singletons, which every test shares.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order.detail;

import static com.seltatix.apps.nomnomstock.views.orderahead.OrderingTesting.friesBasket;
import static com.seltatix.apps.nomnomstock.views.orderahead.OrderingTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mobilaurus.wingstopandroid.R;
import com.radiusnetworks.flybuy.sdk.FlyBuyCore;
import com.radiusnetworks.flybuy.sdk.data.room.SdkDatabase;
import com.seltatix.NomNomCoreSDK.Models.BasketTimeWanted;
import com.seltatix.NomNomCoreSDK.Models.FavoriteOrder;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.apps.nomnomstock.views.orderahead.basket.BasketActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.OrderingTesting;
import com.seltatix.apps.nomnomstock.views.orderahead.checkout.addfavoriteorder.AddFavoriteOrderActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.dialogs.views.BackdropTaxesFeesFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Clock;
import java.time.Duration;
import java.time.ZoneOffset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import backend.BackendException;
import backend.OrderingBackend;
import com.mobilaurus.wingstopandroid.databinding.OrderDetailContentBinding;
import com.mobilaurus.wingstopandroid.databinding.ViewFlyBuyBinding;
import enums.DeliveryMode;
import managers.BasketManager;
import managers.BasketManagerTest;
import managers.OrderManager;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import services.AddressService;

/** The past order screen as the order history opens it: OrderDetailActivity.start with a placed order. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @Before
    public void setUp() {
        // Fixes the clock at NOON with no offset, so orders placed in the test are stamped at the
        // same instant on each run.
        at(Duration.ZERO);
        // Starts each test with no basket, since BasketManager is reached through a shared
        // instance.
        BasketManager.getInstance().deleteBasket();
    }

    @After
    public void tearDown() {
        // Clears what a test leaves behind: open screens, the account that place signed up, and
        // any basket that reorder rebuilt.
        OrderingTesting.closeScreens();
        AddressService.getInstance().logOut();
        BasketManager.getInstance().deleteBasket();
    }

    private static void at(Duration afterNoon) {
        // Fixes the backend clock at NOON plus the offset, in UTC; for example,
        // at(Duration.ofMinutes(45)) pins it to 18:45Z, which is 12:45 local by NOON's own note.
        OrderingBackend.get().clock = Clock.fixed(BasketManagerTest.NOON.plus(afterNoon), ZoneOffset.UTC);
    }

    /** Three fries from the Downtown store, placed at noon by a new account (null time: as soon as possible). */
    private static RecentOrder place(String email, DeliveryMode mode, BasketTimeWanted time) {
        friesBasket(email, mode);
        BasketManager.getInstance().setTimeWanted(time);
        // Submits with null, an empty card list and 0, and returns the placed order that the
        // detail screen is opened with.
        return BasketManager.getInstance().submit(null, Collections.<StoreValueCard>emptyList(), 0);
    }

    private static OrderDetailActivity open(RecentOrder order) {
        // A plain Activity, run through setup, is the launching context; Launcher.start only
        // records an intent on this activity's shadow rather than showing the screen.
        Activity history = Robolectric.buildActivity(Activity.class).setup().get();
        OrderDetailActivity.Launcher.start(history, order);
        // getNextStartedActivity removes the recorded intent as it reads it, so it is taken once
        // here.
        Intent intent = shadowOf(history).getNextStartedActivity();
        // The screen is built from exactly the intent start produced, so it receives the order the
        // way the history screen would pass it.
        OrderDetailActivity screen = OrderingTesting.setUpScreen(OrderDetailActivity.class, intent);
        // Loading finishes asynchronously; waiting for either the status block or the carryout
        // block covers orders that show only one of them.
        waitFor(() -> screen.findViewById(R.id.orderStatusLayout).getVisibility() == View.VISIBLE
                || screen.findViewById(R.id.carryoutFromView).getVisibility() == View.VISIBLE);
        return screen;
    }

    private static OrderDetailContentBinding content(Activity screen) {
        // The order content sits in an included layout, so the generated binding is bound to the
        // include's root view, not to the activity's.
        return OrderDetailContentBinding.bind(screen.findViewById(R.id.mainInclude));
    }

    private static void clickDialogButton(int which) {
        // Takes the most recent dialog Robolectric recorded, so it must be called right after the
        // action that shows the dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        // Idles the main looper so work posted by the button's listener runs before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsThePickupOrderAndReordersItIntoTheBasket() {
        RecentOrder order = place("ann.detail@example.com", DeliveryMode.Pickup, null);
        OrderDetailActivity screen = open(order);
        OrderDetailContentBinding view = content(screen);

        assertEquals("Order #" + order.getOloId(), view.orderNumberTextView.getText().toString());
        // The three fries form one product line, so the list has a single row.
        assertEquals(1, view.productsRecyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view.carryoutFromView.getVisibility());
        // The expected total is formatted from the order's own value with %.2f, so a total of 12.5
        // is expected as $12.50.
        assertEquals(String.format("$%.2f", order.getTotal()), view.totalTextView.getText().toString());
        assertEquals(View.VISIBLE, view.readyStatusLayout.getVisibility());

        // Reorder rebuilds the basket from the order, opens BasketActivity and finishes the detail
        // screen; the wait covers the asynchronous rebuild.
        view.reorderButton.performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(BasketActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, BasketManager.getInstance().getBasket().getTotalDifferentProductsCount());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aScheduledOrderShowsPendingAndIsCanceledAfterConfirming() {
        // A wanted time of 18:00 on 2030-01-15 lies after the fixed noon clock, so the order is
        // still pending when the screen opens.
        RecentOrder order = place("ann.pending@example.com", DeliveryMode.Pickup, new BasketTimeWanted(false, 2030, 1, 15, 18, 0));
        OrderDetailActivity screen = open(order);
        OrderDetailContentBinding view = content(screen);
        assertEquals(View.VISIBLE, view.pendingStatusLayout.getVisibility());
        assertEquals(View.VISIBLE, view.pendingMessageView.getVisibility());

        view.cancelOrderButton.performClick();
        // Cancel first shows a confirmation dialog; idling lets it appear before its positive
        // button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
        // The test expects the canceled order at index 0 of the recent orders.
        assertEquals("Canceled", OrderManager.getInstance().getRecentOrders().get(0).getStatus());
    }

    @Test
    public void aDeliveryOnTheWayShowsItsInstructionsWithTheirDividerAndADeliveredOneTheDeliveredLayout() {
        RecentOrder order = place("ann.driver@example.com", DeliveryMode.Delivery, null);
        // At noon the delivery is still on its way, so the delivered layout stays hidden while the
        // instructions and their divider show.
        OrderDetailContentBinding view = content(open(order));
        assertEquals(View.VISIBLE, view.deliveryToView.getVisibility());
        assertEquals("Ring twice", view.specialInstructionsTextView.getText().toString());
        assertEquals(View.VISIBLE, view.specialInstructionsDivider.getVisibility());
        assertEquals(View.GONE, view.deliveredStatusLayout.getVisibility());

        // Moves the clock 45 minutes past noon and opens a new screen on the same order, so the
        // status is read again and shows the delivered layout.
        at(Duration.ofMinutes(45));
        view = content(open(order));
        assertEquals(View.VISIBLE, view.deliveredStatusLayout.getVisibility());
        assertEquals("Delivered", view.deliveryStatusTextView.getText().toString());
    }

    @Test
    public void theFavouriteIsNamedAndSavedThenRemoved() {
        RecentOrder order = place("ann.fav@example.com", DeliveryMode.Pickup, null);
        OrderDetailActivity screen = open(order);
        // On an order that is not yet a favorite, the star starts AddFavoriteOrderActivity for a
        // result; the captured intent both builds that screen and matches the result sent back
        // later.
        shadowOf(screen).clickMenuItem(R.id.addFavorite);
        Intent addIntent = shadowOf(screen).getNextStartedActivityForResult().intent;

        AddFavoriteOrderActivity add = Robolectric.buildActivity(AddFavoriteOrderActivity.class, addIntent).setup().get();
        ((EditText) add.findViewById(R.id.nameEditText)).setText("Lunch");
        add.findViewById(R.id.saveButton).performClick();
        waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        Intent result = shadowOf(add).getResultIntent();
        // The saved favorite comes back wrapped by Parceler under KEY_FAVORITE_ORDER, so it is
        // unwrapped before its name is checked.
        FavoriteOrder saved = Parcels.unwrap(result.getParcelableExtra(AddFavoriteOrderActivity.KEY_FAVORITE_ORDER));
        assertEquals("Lunch", saved.getName());

        // Delivering the result makes the order a favorite on this screen, so the next star click
        // removes it instead of adding it.
        shadowOf(screen).receiveResult(addIntent, Activity.RESULT_OK, result);
        // Routes RxJava's io scheduler to run inline so the removal finishes inside the click; the
        // reset in finally restores the global hooks even when the click throws, since later tests
        // share them.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        try {
            shadowOf(screen).clickMenuItem(R.id.addFavorite);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            RxJavaHooks.reset();
        }
        // removed from the account (removing it again is refused), so the star offers to add it again
        assertThrows(BackendException.class, () -> OrderManager.getInstance().deleteFavoriteOrder(saved));
        // With the favorite gone, the star again starts the add screen.
        shadowOf(screen).clickMenuItem(R.id.addFavorite);
        assertEquals(AddFavoriteOrderActivity.class.getName(), shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void theTaxesAndFeesSheetListsEachTaxAndFeeAndCloses() {
        OrderDetailActivity screen = open(place("ann.taxes@example.com", DeliveryMode.Pickup, null));
        content(screen).taxesFeesInfoButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is added to the activity's fragment manager, so it is found there by type;
        // orElse(null) lets assertNotNull report a missing sheet.
        Fragment sheet = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BackdropTaxesFeesFragment).findFirst().orElse(null);
        assertNotNull(sheet);
        RecyclerView rows = sheet.requireView().findViewById(R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());

        // the arguments survive a parcel, through the hand-written wrappers Parcels.wrap finds
        Parcel parcel = Parcel.obtain();
        // Writes the arguments to a Parcel and reads them back from position 0, as the system does
        // when it restores a fragment; without setDataPosition(0) the read would start past the
        // written data.
        sheet.requireArguments().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle copy = Bundle.CREATOR.createFromParcel(parcel);
        // The class loader is set on the copy so its wrapped values can be rebuilt from the test's
        // classes.
        copy.setClassLoader(getClass().getClassLoader());
        BackdropTaxesFeesFragment again = new BackdropTaxesFeesFragment();
        again.setArguments(copy);
        // A second sheet built only from the copied arguments must show the same two rows as the
        // first.
        again.show(screen.getSupportFragmentManager(), "again");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((RecyclerView) again.requireView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // Close dismisses the original sheet, so it is no longer added to the activity.
        sheet.requireView().findViewById(R.id.closeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!sheet.isAdded());
    }

    @Test
    public void aCurbsideOrderTrackedByFlyBuyTakesTheCustomersArrival() throws Exception {
        RecentOrder order = place("ann.curb@example.com", DeliveryMode.Curbside, null);
        Map<String, String> push = new HashMap<>();
        // Builds a FlyBuy push for this order: partnerIdentifier ties FlyBuy order 77 at site 7 to
        // the placed order's id, in the created state.
        push.put("order_id", "77");
        push.put("site_id", "7");
        push.put("state", "created");
        push.put("partnerIdentifier", order.getOloId());
        // The push is handled on its own thread, and the join waits for it, so the SDK has
        // finished with it before the screen opens.
        Thread thread = new Thread(() -> FlyBuyCore.INSTANCE.onMessageReceived(push, null));
        thread.start();
        thread.join();

        OrderDetailActivity screen = open(order);
        ViewFlyBuyBinding flyBuy = content(screen).flyBuyInclude;
        // The FlyBuy block appears only after the SDK reports the order, which happens
        // asynchronously.
        waitFor(() -> flyBuy.flyBuyActionButton.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, flyBuy.flyBuyContainer.getVisibility());

        // Tapping the action reports the customer's arrival; the SDK stores that state in its Room
        // database, which the test polls for order 77.
        flyBuy.flyBuyActionButton.performClick();
        SdkDatabase db = SdkDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
        waitFor(() -> "arrived".equals(customerState(db)));
        assertEquals("arrived", customerState(db));
        // After arrival the action button is hidden and the arriving link shows instead.
        waitFor(() -> flyBuy.flyBuyArrivingLinkTextView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, flyBuy.flyBuyActionButton.getVisibility());
    }

    private static String customerState(SdkDatabase db) {
        // Reads the state from the SDK's orders table; try-with-resources closes the cursor, and
        // null comes back while no row for order 77 exists, so waitFor keeps polling.
        try (android.database.Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT customerState FROM orders WHERE id = 77")) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
