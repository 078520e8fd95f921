/*
 * Checks StoreSchedule's open/closed logic and its display strings, plus Store's amenity parsing,
 * schedule lookup and distance helpers. Schedules use the same StartEndTime on every weekday and
 * in the dated list, so the outcome does not depend on which day the test runs. Some tests set the
 * static StoreService.hoursOnlyMode flag and pin Joda's clock, and the @After method undoes both
 * so later tests see the real clock and the default mode.
 */
package com.seltatix.NomNomCoreSDK.Models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import enums.Amenity;
import enums.DeliveryMode;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import services.StoreService;

@RunWith(RobolectricTestRunner.class)
public class StoreScheduleTest {

    /**
     * One minute in milliseconds, used to place opening and closing times relative to now.
     */
    private static final long MINUTE = 60000L;

    /**
     * Static state is shared across test classes in the same JVM, so the mode flag and the fixed
     * Joda clock must be reset after every test.
     */
    @After
    public void restoreClock() {
        StoreService.hoursOnlyMode = false;
        DateTimeUtils.setCurrentMillisSystem();
    }

    /** The same hours on every weekday, and as the dated schedule. */
    private static StoreSchedule everyDay(Date start, Date end) {
        // A single StartEndTime instance is shared by all seven days and the dated schedule.
        StartEndTime hours = new StartEndTime(start, end);
        StoreSchedule schedule = new StoreSchedule();
        schedule.setMonday(hours);
        schedule.setTuesday(hours);
        schedule.setWednesday(hours);
        schedule.setThursday(hours);
        schedule.setFriday(hours);
        schedule.setSaturday(hours);
        schedule.setSunday(hours);
        schedule.setSchedule(new ArrayList<>(Arrays.asList(hours)));
        return schedule;
    }

    /**
     * Returns today's date at the given hour and minute in the default time zone. This makes at(2,
     * 0) earlier on the same day than at(22, 0), which is the overnight case the hours-only test
     * needs.
     */
    private static Date at(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Uses the real clock. A store that closes in 10 minutes counts as closing soon within a
     * 15-minute window but not within 5. A store that has not opened yet is neither open nor
     * closing soon, even with a 90-minute window.
     */
    @Test
    public void openNowAndClosingSoon() {
        long now = System.currentTimeMillis();
        StoreSchedule open = everyDay(new Date(now - 60 * MINUTE), new Date(now + 10 * MINUTE));
        assertTrue(open.isOpenNow());
        assertEquals("Open Now", open.getStoreOpenStatus());
        assertTrue(open.isClosingSoon(15));
        assertFalse(open.isClosingSoon(5));

        StoreSchedule later = everyDay(new Date(now + 60 * MINUTE), new Date(now + 120 * MINUTE));
        assertFalse(later.isOpenNow());
        assertEquals("Closed Now", later.getStoreOpenStatus());
        assertFalse(later.isClosingSoon(90));
    }

    /**
     * In hours-only mode only the time of day is compared. The 22:00–02:00 schedule ends before it
     * starts, so it is treated as overnight: closed at 12:00 but due to open later today, and open
     * at 23:00.
     */
    @Test
    public void hoursOnlyModeComparesTimesOfDayIncludingOvernight() {
        StoreService.hoursOnlyMode = true;
        StoreSchedule day = everyDay(at(11, 0), at(22, 0));
        StoreSchedule night = everyDay(at(22, 0), at(2, 0));

        DateTimeUtils.setCurrentMillisFixed(at(12, 0).getTime());
        assertTrue(day.isOpenNow());
        assertFalse(night.isOpenNow());
        assertTrue(night.willOpenToday());

        DateTimeUtils.setCurrentMillisFixed(at(23, 0).getTime());
        assertFalse(day.isOpenNow());
        assertTrue(night.isOpenNow());
    }

    @Test
    public void openingHoursText() {
        StoreService.hoursOnlyMode = true;
        DateTimeUtils.setCurrentMillisFixed(at(12, 0).getTime());
        StoreSchedule schedule = everyDay(at(11, 0), at(22, 30));
        // The expected strings start with today's weekday name in US English, because the clock is
        // pinned to today at noon.
        String today = new SimpleDateFormat("EEEE", Locale.US).format(new Date());
        assertEquals("Open " + today + " 11:00 AM - 10:30 PM", schedule.getImmediateStoreOpenTimings());
        assertEquals("Open " + today + " 11:00 - 22:30", schedule.getImmediateStoreOpenTimingsTwentyFourHourFormat());
        assertEquals("Today 11:00 AM - 10:30 PM", schedule.getImmediateStoreOpenTimingsAlternative("Today "));

        // A schedule with no dated entries yields an empty string rather than a timing text.
        StoreSchedule closed = new StoreSchedule();
        closed.setSchedule(new ArrayList<>());
        assertEquals("", closed.getImmediateStoreOpenTimings());
    }

    /**
     * The amenities string is comma-separated. Wifi is absent from the expected list and the order
     * differs from the input, so the test fixes both which names are kept and in what order.
     */
    @Test
    public void storeAmenitiesScheduleAndDistance() {
        Store store = new Store();
        store.setAmenities("Tipping,MobileDeals,Wifi");
        assertEquals(Arrays.asList(Amenity.MobileDeals, Amenity.Tipping), store.getSupportedAmenities());
        assertTrue(store.isTippingEnabled());
        assertTrue(store.isMobileDealStore());
        assertFalse(store.isITPStore());

        // A store whose schedule has loaded but holds no schedules counts as temporarily closed
        // until one is added.
        store.setScheduleLoaded(true);
        assertTrue(store.isStoreTemporaryClosed());
        StoreSchedule pickup = everyDay(at(11, 0), at(22, 0));
        store.addStoreSchedules(new StoreSchedule[]{pickup});
        // Schedules are looked up by the delivery mode's val; the single added schedule is
        // returned for Pickup.
        assertEquals(pickup, store.getStoreSchedule(DeliveryMode.Pickup.val));
        assertFalse(store.isStoreTemporaryClosed());

        store.setLatitude(32.7767);
        store.setLongitude(-96.7970);
        Location fortWorth = new Location("test");
        fortWorth.setLatitude(32.7555);
        fortWorth.setLongitude(-97.3308);
        double km = store.kiloMetersToLocation(fortWorth);
        // The two points are about 50 km apart; a 1 km tolerance allows for the distance formula.
        // Miles must equal kilometres divided by 1.609344.
        assertEquals(50.2, km, 1.0);
        assertEquals(km / 1.609344, store.milesToLocation(fortWorth), 0.02);
    }
}
