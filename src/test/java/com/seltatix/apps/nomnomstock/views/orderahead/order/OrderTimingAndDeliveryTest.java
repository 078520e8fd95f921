/*
 * Robolectric tests of the order timing screen and of the delivery address search and store
 * choice. Each test sets the JVM default time zone to GMT-06:00, matching DALLAS, so the Date
 * values built by the helpers match the times the screens list, and the zone is restored
 * afterwards. OrderingTesting.setUp runs with the real UTC clock, so "today" and "tomorrow" follow
 * the actual date. Screens are opened by capturing the intent a start method sends from a host,
 * then building the activity from that intent and idling the main looper. Results are read from
 * the activity's result intent, the next started activity, the latest dialog and the shared
 * basket.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order;

import static com.seltatix.apps.nomnomstock.views.orderahead.OrderingTesting.idle;
import static com.seltatix.apps.nomnomstock.views.orderahead.OrderingTesting.layout;
import static com.seltatix.apps.nomnomstock.views.orderahead.OrderingTesting.startedBy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.BasketTimeWanted;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.StartEndTime;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreSchedule;
import com.seltatix.apps.nomnomstock.views.orderahead.OrderingTesting;
import com.seltatix.apps.nomnomstock.views.orderahead.basket.BasketActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.order.delivery.DeliverSelectStoreActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.order.delivery.searchdeliveryaddress.SearchDeliveryAddressActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.order.ordertiming.OrderTimingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

import enums.DeliveryMode;
import managers.BasketManager;
import services.StoreService;

/**
 * Each test checks what a user step leaves behind: the timing result, a repair prompt, a chosen
 * store or field errors.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTimingAndDeliveryTest {

    /** The Dallas stores' time zone, which the device shares. */
    private static final ZoneOffset DALLAS = ZoneOffset.ofHours(-6);
    /**
     * Holds the default zone from before the test; TimeZone.setDefault changes it for the whole
     * JVM, so it must be put back or later tests would run at -06:00.
     */
    private TimeZone deviceZone;

    @Before
    public void setUp() {
        deviceZone = TimeZone.getDefault();
        // A fixed -06:00 offset has no daylight saving, so it always agrees with the DALLAS offset
        // used by day() and date().
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-06:00"));
        OrderingTesting.setUp(Clock.systemUTC());
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(deviceZone);
        OrderingTesting.tearDown();
    }

    @Test
    public void aTimeTomorrowConfirmedGoesOnTheBasketAndBackWithTheOrderType() {
        Store store = StoreService.getInstance().getStore(101);
        OrderTimingActivity timing = timing(store, null);
        Spinner days = timing.findViewById(R.id.daySpinner);
        // positionContaining fails the test with an AssertionError if no "Tomorrow" row is
        // offered.
        select(days, positionContaining(days, "Tomorrow"));
        Spinner times = timing.findViewById(R.id.timeSpinner);
        // Takes the first time slot; the store's first slot tomorrow is expected to be 10:30.
        select(times, 0);
        assertTrue(timing.findViewById(R.id.confirmButton).isEnabled());
        timing.findViewById(R.id.confirmButton).performClick();
        idle();

        assertEquals(Activity.RESULT_OK, shadowOf(timing).getResultCode());
        Intent result = shadowOf(timing).getResultIntent();
        assertEquals("pickup", result.getStringExtra("orderType"));
        BasketTimeWanted wanted = Parcels.unwrap(result.getParcelableExtra("timeWanted"));
        assertEquals(10, wanted.hour);
        assertEquals(30, wanted.minute);
        // ISO date text with the dashes removed gives the yyyyMMdd form, so the basket's
        // timeWanted must read that day followed by " 10:30".
        String tomorrow = LocalDate.now(DALLAS).plusDays(1).toString().replace("-", "");
        assertEquals(tomorrow + " 10:30", BasketManager.getInstance().getBasket().timeWanted);
    }

    @Test
    public void theSavedDayAndTimeAreSelectedAgainBehindTheSelectDayPrompt() {
        // a store closed today: the day list starts with the "select a day" prompt
        Store store = StoreService.getInstance().getStore(101);
        // The schedule covers only tomorrow and the day after, so the store has no hours today.
        StoreSchedule schedule = new StoreSchedule();
        schedule.setSchedule(new ArrayList<>(Arrays.asList(day(1), day(2))));
        store.addStoreSchedule(DeliveryMode.Pickup.val, schedule);
        BasketManager.getInstance().setStore(store);
        LocalDate inTwoDays = LocalDate.now(DALLAS).plusDays(2);
        // The saved time is two days ahead at 11:00, which is the second day in the schedule
        // above.
        BasketManager.getInstance().setTimeWanted(new BasketTimeWanted(false, inTwoDays.getYear(), inTwoDays.getMonthValue(), inTwoDays.getDayOfMonth(), 11, 0));

        OrderTimingActivity timing = timing(store, null);
        Spinner days = timing.findViewById(R.id.daySpinner);
        assertEquals("Select a day", days.getItemAtPosition(0));
        // Row 0 is the prompt, row 1 tomorrow and row 2 the day after, so position 2 shows that
        // the saved day was selected again.
        assertEquals(2, days.getSelectedItemPosition());
        Date selected = (Date) ((Spinner) timing.findViewById(R.id.timeSpinner)).getSelectedItem();
        // Both sides are built at -06:00, so equality means the saved 11:00 slot was selected, not
        // only the first slot of the day.
        assertEquals(date(inTwoDays, LocalTime.of(11, 0)), selected);
    }

    @Test
    public void aDeliveryTheStoreCannotMakeOffersToFixTheAddress() {
        // Store 103 is expected to be unable to deliver to this address, so confirming brings up a
        // dialog instead of a result.
        Store store = StoreService.getInstance().getStore(103);
        DeliveryAddress address = address("Dallas", "75201", "2145550199");
        OrderTimingActivity timing = timing(store, address);
        Spinner days = timing.findViewById(R.id.daySpinner);
        select(days, positionContaining(days, "Tomorrow"));
        select(timing.findViewById(R.id.timeSpinner), 0);
        timing.findViewById(R.id.confirmButton).performClick();
        idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Switch to Carryout", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Choosing to fix the address is expected to open the address search in fixing mode and
        // finish the timing screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent fix = shadowOf(timing).getNextStartedActivity();
        assertEquals(SearchDeliveryAddressActivity.class.getName(), fix.getComponent().getClassName());
        assertTrue(fix.getBooleanExtra("isFixing", false));
        assertTrue(timing.isFinishing());
    }

    @Test
    public void anAddressFoundIsDeliveredFromTheChosenStoreAndSubmittedToTheBasket() {
        // Started with a null address, so the form begins empty.
        Intent intent = startedBy(host -> SearchDeliveryAddressActivity.start(host, null, false));
        SearchDeliveryAddressActivity form = Robolectric.buildActivity(SearchDeliveryAddressActivity.class, intent).setup().get();
        type(form, R.id.streetInput, "1 Elm St");
        type(form, R.id.cityInput, "Dallas");
        type(form, R.id.zipInput, "75201");
        // The phone is entered with punctuation; the basket is later expected to hold only its ten
        // digits.
        type(form, R.id.phoneInput, "(214) 555-0199");
        form.findViewById(R.id.searchButton).performClick();
        idle();

        Intent choose = shadowOf(form).getNextStartedActivity();
        DeliverSelectStoreActivity stores = Robolectric.buildActivity(DeliverSelectStoreActivity.class, choose).setup().get();
        idle();
        LinearLayout list = stores.findViewById(R.id.storesContainer);
        // Two stores are expected to reach this address, and the first row is chosen.
        assertEquals(2, list.getChildCount());
        list.getChildAt(0).performClick();
        idle();
        assertTrue(stores.isFinishing());

        // The first intent carries no address, so a street shown on this rebuilt form must come
        // from the earlier search.
        SearchDeliveryAddressActivity back = Robolectric.buildActivity(SearchDeliveryAddressActivity.class, intent).setup().get();
        idle();
        assertEquals("1 Elm St", ((EditText) back.findViewById(R.id.streetInput)).getText().toString());
        back.findViewById(R.id.submitButton).performClick();
        idle();
        assertEquals(BasketActivity.class.getName(), shadowOf(back).getNextStartedActivity().getComponent().getClassName());
        DeliveryAddress onBasket = BasketManager.getInstance().getBasket().deliveryAddress;
        assertEquals("2145550199", onBasket.getPhoneNumber());
        // The first row's store, id 101, must be the one on the basket.
        assertEquals(101, BasketManager.getInstance().getBasket().store.getStoreId());
    }

    @Test
    public void wrongPhoneCityAndZipAreEachShownAndAnAddressNoStoreReachesIsSaid() {
        // Empty city, a four-digit zip and a seven-digit phone each fail, and all three errors
        // show after a single search.
        Intent intent = startedBy(host -> SearchDeliveryAddressActivity.start(host, address("", "7520", "555 1234"), false));
        SearchDeliveryAddressActivity form = Robolectric.buildActivity(SearchDeliveryAddressActivity.class, intent).setup().get();
        form.findViewById(R.id.searchButton).performClick();
        assertEquals("Enter a 10-digit phone number.", ((EditText) form.findViewById(R.id.phoneInput)).getError().toString());
        assertNotNull(((EditText) form.findViewById(R.id.cityInput)).getError());
        assertNotNull(((EditText) form.findViewById(R.id.zipInput)).getError());
        // A form with errors must not start the store search.
        assertNull(shadowOf(form).getNextStartedActivity());

        type(form, R.id.cityInput, "Austin");
        type(form, R.id.zipInput, "78701");
        // These values pass validation, but no store delivers there, so a message dialog is
        // expected and no screen opens.
        type(form, R.id.phoneInput, "512-555-0100");
        form.findViewById(R.id.searchButton).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(android.R.id.message));
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /**
     * A non-null address opens the timing screen for delivery; a null one opens it for pickup.
     */
    private static OrderTimingActivity timing(Store store, DeliveryAddress address) {
        Intent intent = startedBy(host -> {
            if (address != null) OrderTimingActivity.startForDelivery(host, store, address, false);
            else OrderTimingActivity.startForOrderType(host, store, DeliveryMode.Pickup, false);
        });
        OrderTimingActivity timing = Robolectric.buildActivity(OrderTimingActivity.class, intent).setup().get();
        // Lays out the window so the spinners have sizes before the test selects rows in them.
        layout(timing.getWindow().getDecorView());
        idle();
        return timing;
    }

    /** Selects a row as the user does; the spinner tells its listener. */
    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        // The listener is called directly so the screen reacts to this position at once, and idle
        // then runs whatever that work posted.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
        idle();
    }

    /**
     * Returns the first row whose text contains the given text, searching in order.
     */
    private static int positionContaining(Spinner spinner, String text) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().contains(text)) return i;
        }
        throw new AssertionError(text + " is not offered");
    }

    /**
     * A schedule day fromToday days after today in DALLAS, open 10:30 to 23:00.
     */
    private static StartEndTime day(int fromToday) {
        LocalDate day = LocalDate.now(DALLAS).plusDays(fromToday);
        return new StartEndTime(date(day, LocalTime.of(10, 30)), date(day, LocalTime.of(23, 0)));
    }

    private static Date date(LocalDate day, LocalTime time) {
        // Reads the wall time at the -06:00 offset; for example 11:00 becomes 17:00 UTC.
        return Date.from(day.atTime(time).toInstant(DALLAS));
    }

    private static DeliveryAddress address(String city, String zip, String phone) {
        // An address with id 0 and empty strings for the fields around street, city, zip and
        // phone.
        return new DeliveryAddress(0L, "", "1 Elm St", city, zip, phone, "");
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
