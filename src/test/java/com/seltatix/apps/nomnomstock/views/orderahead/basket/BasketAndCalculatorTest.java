/*
 * Drives the ordering screens against the ordering backend with a fixed clock. The basket lists a
 * product, opens it for change, checks out and removes it. The calculator turns a hunger level
 * into wing products and opens one, and sends a guest without a store to the store chooser first.
 * The store list marks stores open or closed from their hours. setUp runs background work in line,
 * fixes the clock and clears the basket, and tearDown resets the scheduler hooks, so each test
 * starts with no basket.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.basket;

import static com.seltatix.apps.nomnomstock.views.orderahead.OrderingTesting.findText;
import static com.seltatix.apps.nomnomstock.views.orderahead.OrderingTesting.idle;
import static com.seltatix.apps.nomnomstock.views.orderahead.OrderingTesting.layout;
import static com.seltatix.apps.nomnomstock.views.orderahead.OrderingTesting.startedBy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.apps.nomnomstock.views.orderahead.OrderingTesting;
import com.seltatix.apps.nomnomstock.views.orderahead.checkout.CheckoutActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.product.ProductDetailsActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.wingcalculator.WingstopCalculatorActivity;
import com.seltatix.apps.nomnomstock.views.store.StoresActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Clock;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.TimeZone;

import backend.OrderingBackend;
import enums.DeliveryMode;
import managers.BasketManager;
import menu.MenuRepository;
import services.StoreService;
import utils.ActivityUtils;

@RunWith(RobolectricTestRunner.class)
public class BasketAndCalculatorTest {

    /**
     * Store 101, fetched again before each test after the basket has been cleared.
     */
    private Store store;

    @Before
    public void setUp() {
        // A fixed clock keeps anything the backend derives from the time the same on every run;
        // the store-hours test swaps in the real clock itself.
        OrderingTesting.setUp(Clock.fixed(Instant.parse("2030-01-15T18:00:00Z"), ZoneOffset.UTC));
        store = StoreService.getInstance().getStore(101);
    }

    @After
    public void tearDown() {
        OrderingTesting.tearDown();
    }

    @Test
    public void theBasketListsItsProductsWhichCanBeChangedOrRemovedAndGoesToCheckout() {
        BasketManager.getInstance().setStore(store);
        Product wings = MenuRepository.getInstance().getMenu(store).get(0).products.get(0);
        ProductModifierCategory flavours = wings.modifierCategories[0];
        // The flavour chosen here is the one that the basket row and the change screen must both
        // show below.
        flavours.updateSelectedModifier(flavours.findModifierById(3002));
        BasketManager.getInstance().addProduct(wings, 2, "");

        // startedBy runs the basket's own launch method from a throwaway host and returns the
        // intent it sent, so the screen is built from the same extras the app passes.
        Intent intent = startedBy(host -> BasketActivity.launchBasket(host, BasketManager.getInstance().getBasket()));
        BasketActivity basket = Robolectric.buildActivity(BasketActivity.class, intent).setup().get();
        LinearLayout rows = basket.findViewById(R.id.basketProductsContainer);
        // One product added with a quantity of 2 gives one row, not two.
        assertEquals(1, rows.getChildCount());
        assertNotNull(findText(rows, "Lemon Pepper"));

        rows.getChildAt(0).findViewById(R.id.changeButton).performClick();
        Intent change = shadowOf(basket).getNextStartedActivity();
        ProductDetailsActivity product = Robolectric.buildActivity(ProductDetailsActivity.class, change).setup().get();
        // Opened from a basket row, the product screen labels its button as an update and keeps
        // the row's quantity and flavour.
        assertEquals("Update Basket", ((TextView) product.findViewById(R.id.addToBasketButton)).getText().toString());
        assertEquals("2", ((TextView) product.findViewById(R.id.quantityText)).getText().toString());
        assertNotNull(findText(product.findViewById(R.id.categoriesContainer), "Lemon Pepper"));

        basket.findViewById(R.id.checkoutButton).performClick();
        assertEquals(CheckoutActivity.class.getName(), shadowOf(basket).getNextStartedActivity().getComponent().getClassName());

        // Removal comes last because it empties the basket; checkout is tried first while there is
        // still a product to send.
        rows.getChildAt(0).findViewById(R.id.removeButton).performClick();
        // The rows are rebuilt through the main looper, so it is idled before the count is read.
        idle();
        assertEquals(0, rows.getChildCount());
        assertEquals(View.VISIBLE, basket.findViewById(R.id.emptyText).getVisibility());
    }

    @Test
    public void theCalculatorSuggestsWingsForTheHungerAndOpensTheChosenProduct() {
        WingstopCalculatorActivity calculator = calculator(store.getStoreId());
        RecyclerView list = calculator.findViewById(R.id.productsRecyclerView);
        findText(list, "Hungry").performClick();
        idle();
        // A recycler view only binds rows during measure and layout, so the list is laid out again
        // after the hunger choice changed its items.
        layout(list);
        // one hungry guest eats 7 wings: the 8 and 10 piece products, fewest first
        assertEquals(3, list.getAdapter().getItemCount());
        ((View) findText(list, "8 pc Boneless").getParent()).performClick();
        // The chosen product travels as a serializable extra under the product screen's PRODUCT
        // key.
        Intent opened = shadowOf(calculator).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("8 pc Boneless", ((Product) opened.getSerializableExtra(ProductDetailsActivity.PRODUCT)).getFullName());
    }

    @Test
    public void withoutAStoreTheChoiceOpensTheStoresAndADeletedBasketClosesTheCalculator() {
        // A store id of 0 means no store is chosen yet, so choosing a product must first ask for
        // one.
        WingstopCalculatorActivity calculator = calculator(0);
        RecyclerView list = calculator.findViewById(R.id.productsRecyclerView);
        findText(list, "Starving").performClick();
        idle();
        layout(list);
        ((View) findText(list, "10 pc Classic Wings").getParent()).performClick();
        // The store chooser is started for a result, unlike the product screen, which is started
        // plainly.
        Intent stores = shadowOf(calculator).getNextStartedActivityForResult().intent;
        assertEquals(StoresActivity.class.getName(), stores.getComponent().getClassName());
        // choosing the store opens the product for it
        StoresActivity chooser = Robolectric.buildActivity(StoresActivity.class, stores).setup().get();
        ((ListView) chooser.findViewById(R.id.storesList)).performItemClick(null, 0, 0);
        // performItemClick at position 0 picks the first listed store; the chooser then opens the
        // product that was waiting and finishes.
        Intent opened = shadowOf(chooser).getNextStartedActivity();
        assertEquals("10 pc Classic Wings", ((Product) opened.getSerializableExtra(ProductDetailsActivity.PRODUCT)).getFullName());
        assertTrue(chooser.isFinishing());

        // Deleting the basket and idling so the change reaches the screen makes the open
        // calculator finish.
        BasketManager.getInstance().deleteBasket();
        idle();
        assertTrue(calculator.isFinishing());
    }

    @Test
    public void theStoreListTellsWhichStoresAreOpenNowByTheirHours() {
        // The default time zone is process-wide, so it is saved here and restored in finally even
        // when an assertion fails.
        TimeZone deviceZone = TimeZone.getDefault();
        // the device in the stores' time zone, the backend at the real time that the device compares with
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-06:00"));
        // The real clock replaces the fixed one from setUp, so the app and this test both judge
        // against the current time.
        OrderingBackend.get().clock = Clock.systemUTC();
        try {
            StoresActivity stores = Robolectric.buildActivity(StoresActivity.class).setup().get();
            ListView list = stores.findViewById(R.id.storesList);
            // The expected state is worked out from the current time at UTC-6, the same offset as
            // the default zone set above.
            LocalDateTime now = LocalDateTime.now(ZoneOffset.ofHours(-6));
            // Uptown keeps other hours on Sunday: 12:00 to 21:00 instead of 11:00 to 22:00.
            boolean sunday = now.getDayOfWeek() == DayOfWeek.SUNDAY;
            assertOpen(list, "Downtown", openAt(now, "10:30", "23:59"));
            assertOpen(list, "Uptown", sunday ? openAt(now, "12:00", "21:00") : openAt(now, "11:00", "22:00"));
            assertOpen(list, "Airport Road", openAt(now, "06:00", "14:00"));
            String hours = ActivityUtils.getStoreScheduleText(stores, StoreService.getInstance().getStore(101), DeliveryMode.Pickup.val);
            // The pattern accepts any weekday name because the day of the run varies; the closing
            // time of 23:59 is shown as 11:59 PM.
            assertTrue(hours, hours.matches("Open \\w+day 10:30 AM - 11:59 PM"));
        } finally {
            TimeZone.setDefault(deviceZone);
        }
    }

    /**
     * Both bounds are exclusive, so at exactly 10:30 Downtown counts as closed here.
     */
    private static boolean openAt(LocalDateTime now, String from, String to) {
        return now.toLocalTime().isAfter(LocalTime.parse(from)) && now.toLocalTime().isBefore(LocalTime.parse(to));
    }

    /**
     * Checks the first row whose text starts with the name, and expects it to end in the open or
     * closed label; a name matching no row fails the test.
     */
    private static void assertOpen(ListView list, String name, boolean open) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            String row = list.getAdapter().getItem(i).toString();
            if (row.startsWith(name)) {
                assertTrue(row, row.endsWith(list.getContext().getString(open ? R.string.storeOpenNow : R.string.storeClosedNow)));
                return;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    private static WingstopCalculatorActivity calculator(long storeId) {
        // Only the store id varies between tests; the two trailing arguments are always 0.
        Intent intent = startedBy(host -> WingstopCalculatorActivity.launch(host, storeId, 0, 0));
        WingstopCalculatorActivity calculator = Robolectric.buildActivity(WingstopCalculatorActivity.class, intent).setup().get();
        // Laid out once here so the hunger choices are bound before a test searches for their
        // text.
        layout(calculator.findViewById(R.id.productsRecyclerView));
        return calculator;
    }
}
