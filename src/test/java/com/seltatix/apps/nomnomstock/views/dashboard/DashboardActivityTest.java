/*
 * Drives the dashboard activity under Robolectric and checks where each tap leads by reading the
 * shadow's queue of started intents, oldest first. The tests cover the logged-out home, rebuilding
 * the drawer when a user signs in and logs out, and passing an order-timing result into the
 * basket. They also cover the order tab's handoff buttons and recent orders, and the general
 * settings screen. The order tab is looked up as the fragment tagged "1". The drawer helpers find
 * the newest drawer's list, measure and lay it out by hand, then match rows by their visible text,
 * so each row exists as a child view before it is read or clicked.
 */
package com.seltatix.apps.nomnomstock.views.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.apps.nomnomstock.views.login.LogInActivity;
import com.seltatix.apps.nomnomstock.views.more.LegalInfoActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.OrderingTesting;
import com.seltatix.apps.nomnomstock.views.orderahead.order.delivery.searchdeliveryaddress.SearchDeliveryAddressActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.order.detail.OrderDetailActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.wingcalculator.WingstopCalculatorActivity;
import com.seltatix.apps.nomnomstock.views.profile.AccountSettingsActivity;
import com.seltatix.apps.nomnomstock.views.profile.GeneralPreferencesActivity;
import com.seltatix.apps.nomnomstock.views.store.StoresActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Clock;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.OrderingBackend;

import enums.DeliveryMode;
import managers.BasketManager;
import managers.BasketManagerTest;
import services.AddressService;
import services.StoreService;
import order.OrderTabFragment;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    @Test
    public void loggedOutHomeShowsTheOrderTabTheLoggedOutDrawerAndAFirstLaunchStoreChoice() {
        DashboardActivity home = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("1") instanceof OrderTabFragment);
        // On a first launch the dashboard starts the store chooser. The other tests drop this
        // queued intent with a bare getNextStartedActivity call, so that their next call returns
        // the intent their own tap caused.
        assertEquals(StoresActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // the order tab's secret-menu banner loads the guest's banner (shown once its images load)
        ViewGroup banner = home.findViewById(R.id.secretMenuBanner);
        // The banner is filled only after its images load, so the test polls for children. The
        // assertion repeats the condition so that a failure is reported here.
        OrderingTesting.waitFor(() -> banner.getChildCount() > 0);
        assertTrue(banner.getChildCount() > 0);

        // The logged-out drawer has the log-in header, a version row and general settings, but no
        // account row. The account row appears only after sign-in, as the next test shows.
        List<String> rows = drawerRows(home);
        assertTrue(rows.contains(home.getString(R.string.drawerLoggedOutHeader)));
        assertTrue(rows.contains("Version 9.2.5"));
        assertTrue(rows.contains(home.getString(R.string.general_settings)));
        assertFalse(rows.contains(home.getString(R.string.profileAccountTitle)));

        home.findViewById(R.id.menuButton).performClick();
        clickRow(home, R.string.legal);
        assertEquals(LegalInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // In the logged-out drawer, the header row is itself a row, and tapping it starts the
        // log-in screen.
        clickRow(home, R.string.drawerLoggedOutHeader);
        assertEquals(LogInActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signingInRebuildsTheDrawerWithTheAccountSection() {
        DashboardActivity home = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        User user = new User();
        user.setEmailAddress("home.test@example.com");
        user.setFirstName("Ann");
        user.setLastName("Lee");
        user.setPassword("wings4ever");
        // Creating the account signs the user in. Idling the main looper lets the dashboard handle
        // that change and rebuild its drawer before drawerRows reads it.
        AddressService.getInstance().createAccount(user);
        shadowOf(Looper.getMainLooper()).idle();

        List<String> rows = drawerRows(home);
        assertTrue(rows.contains(home.getString(R.string.profileAccountTitle)));
        assertTrue(rows.contains(home.getString(R.string.payment_methods)));
        // Discards the store chooser intent from launch, so the following call returns the account
        // settings intent.
        shadowOf(home).getNextStartedActivity();
        clickRow(home, R.string.profileAccountTitle);
        Intent account = shadowOf(home).getNextStartedActivity();
        assertEquals(AccountSettingsActivity.class.getName(), account.getComponent().getClassName());

        // logging out there takes the account section out of the drawer
        AccountSettingsActivity settings = Robolectric.buildActivity(AccountSettingsActivity.class, account).setup().get();
        settings.findViewById(R.id.logOutButton).performClick();
        // Robolectric does not pass the settings screen's result back by itself. receiveResult
        // hands the result intent from the log-out to the dashboard as the answer to the account
        // request, and that makes the dashboard rebuild the drawer without the account section.
        shadowOf(home).receiveResult(account, Activity.RESULT_OK, shadowOf(settings).getResultIntent());
        assertFalse(drawerRows(home).contains(home.getString(R.string.profileAccountTitle)));
    }

    @Test
    public void theOrderTimingResultGoesToTheBasket() {
        // The basket gets the first known store before the dashboard is built, so the store is
        // already set when the order time button is tapped.
        BasketManager.getInstance().setStore(StoreService.getInstance().getStores().get(0));
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        shadowOf(controller.get()).getNextStartedActivity();
        controller.get().findViewById(R.id.orderTimeButton).performClick();
        Intent timing = shadowOf(controller.get()).getNextStartedActivity();
        // The result carries the handoff under the "orderType" extra as DeliveryMode.Curbside.val,
        // the form the dashboard turns back into the basket's delivery mode.
        Intent result = new Intent().putExtra("orderType", DeliveryMode.Curbside.val);
        shadowOf(controller.get()).receiveResult(timing, Activity.RESULT_OK, result);
        // Waits until the basket reports Curbside before asserting, so the check does not depend
        // on exactly when the result is applied.
        OrderingTesting.waitFor(() -> BasketManager.getInstance().getBasket().getDeliveryMode() == DeliveryMode.Curbside);
        assertEquals(DeliveryMode.Curbside, BasketManager.getInstance().getBasket().getDeliveryMode());
    }

    @Test
    public void theOrderTabOffersEachHandoffTheCalculatorAndASignedInUsersPastOrders() {
        DashboardActivity home = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(home).getNextStartedActivity();
        home.findViewById(R.id.curbsideButton).performClick();
        // Curbside goes to the store chooser with its mode value in
        // StoresActivity.EXTRA_DELIVERY_MODE. Delivery goes to the address search instead, and the
        // calculator banner opens the calculator screen.
        assertEquals(DeliveryMode.Curbside.val, shadowOf(home).getNextStartedActivity().getStringExtra(StoresActivity.EXTRA_DELIVERY_MODE));
        home.findViewById(R.id.deliveryButton).performClick();
        assertEquals(SearchDeliveryAddressActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.calculatorBanner).performClick();
        assertEquals(WingstopCalculatorActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Fixing the backend clock at BasketManagerTest.NOON in UTC makes the order below see the
        // same time on every run.
        OrderingBackend.get().clock = Clock.fixed(BasketManagerTest.NOON, ZoneOffset.UTC);
        // friesBasket prepares a pickup basket for the given email, and submit places it with no
        // store value cards, so the signed-in user has exactly one past order.
        OrderingTesting.friesBasket("home.orders@example.com", DeliveryMode.Pickup);
        BasketManager.getInstance().submit(null, Collections.<StoreValueCard>emptyList(), 0);
        ((OrderTabFragment) home.getSupportFragmentManager().findFragmentByTag("1")).refresh();
        // Only after the explicit refresh on the tab tagged "1" does the container list the new
        // order, one child per past order, here exactly one.
        ViewGroup orders = home.findViewById(R.id.recentOrdersContainer);
        assertEquals(1, orders.getChildCount());
        orders.getChildAt(0).performClick();
        assertEquals(OrderDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Logs out the user the order was placed for, so the account does not stay signed in after
        // this test.
        AddressService.getInstance().logOut();
    }

    @Test
    public void generalSettingsShowWhetherTheAppMayNotifyAndOpenTheSystemPage() {
        DashboardActivity home = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(home).getNextStartedActivity();
        clickRow(home, R.string.general_settings);
        Intent opened = shadowOf(home).getNextStartedActivity();
        // Notifications are turned off on the shadow NotificationManager before the settings
        // screen is built, because the status text is checked right after setup.
        shadowOf(home.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        GeneralPreferencesActivity settings = Robolectric.buildActivity(GeneralPreferencesActivity.class, opened).setup().get();
        assertEquals(settings.getString(R.string.notificationsOff), ((TextView) settings.findViewById(R.id.notificationsStatusText)).getText().toString());
        settings.findViewById(R.id.notificationSettingsButton).performClick();
        // The button opens the system's per-app notification settings page, found by its action.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());
    }

    /**
     * Collects the text of each laid-out drawer row in child order. Rows where rowName finds
     * neither name view are skipped.
     */
    private static List<String> drawerRows(DashboardActivity home) {
        List<String> texts = new ArrayList<>();
        for (View row : drawerRowViews(home)) {
            TextView name = rowName(row);
            if (name != null) texts.add(name.getText().toString());
        }
        return texts;
    }

    /**
     * Clicks the first row whose text equals the string resource, using contentEquals because the
     * row text is a CharSequence. If no row matches, it throws an AssertionError naming the
     * missing text, so the test fails.
     */
    private static void clickRow(DashboardActivity home, int nameId) {
        for (View row : drawerRowViews(home)) {
            TextView name = rowName(row);
            if (name != null && home.getString(nameId).contentEquals(name.getText())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no drawer row " + home.getString(nameId));
    }

    /** The rows of the drawer built last, all laid out (also those below the screen's height). */
    private static List<View> drawerRowViews(DashboardActivity home) {
        // each build puts a new drawer around the content, so the outermost drawer is the newest
        ViewGroup drawerLayout = (ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        // Only the slider child holds the drawer's RecyclerView. If the list is never found, the
        // width read below throws.
        RecyclerView list = null;
        for (int i = 0; i < drawerLayout.getChildCount(); i++) {
            View child = drawerLayout.getChildAt(i);
            if (child.getId() == R.id.material_drawer_slider_layout) {
                list = child.findViewById(R.id.material_drawer_recycler_view);
            }
        }
        // Falls back to 1080 pixels when the list has not been laid out yet and its width is still
        // 0.
        int width = list.getWidth() > 0 ? list.getWidth() : 1080;
        // Measuring and laying out with an exact 20000-pixel height gives the RecyclerView room to
        // attach rows that lie beyond the screen, so they become children the loop can read.
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** A row's text: the app's own rows show it in drawerItemName, the primary items in the library's material_drawer_name. */
    private static TextView rowName(View row) {
        // Tries the app's own row id first and falls back to the library's id only when it is
        // absent. A null result means the row has neither view.
        TextView name = row.findViewById(R.id.drawerItemName);
        return name != null ? name : row.findViewById(R.id.material_drawer_name);
    }
}
