package ordertiming;
import android.content.DialogInterface;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketTimeWanted;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.StartEndTime;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreSchedule;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;

import common.BackgroundExecutor;
import enums.DeliveryMode;
import managers.BasketManager;
import managers.CheckoutHelper;

/**
 * When the order is wanted: the store's order-ahead days for the handoff mode (keyed "EEEE MM/dd",
 * in schedule order), each day's times every 15 minutes from the earliest ready time, with "as soon
 * as possible" first while the store is open. Confirm puts the store, handoff and time on the basket.
 */
public class OrderTimingPresenter {

    /**
     * Public so the screen's day keys match the ones made here.
     */
    public static final String DAY_FORMAT = "EEEE MM/dd";
    private static final int SLOT_MINUTES = 15;
    /**
     * Used when the basket has no positive lead estimate.
     */
    private static final int DEFAULT_LEAD_MINUTES = 15;

    private OrderTimingView view;
    private Store store;
    private String orderType;
    /**
     * Keeps the days in the order the schedule gives them.
     */
    private Map<String, StartEndTime> days = new LinkedHashMap<>();
    private List<Date> times = new ArrayList<>();
    private String selectedDay;
    private BasketTimeWanted timeWanted;

    public void attach(OrderTimingView view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }

    public void load(Store store, String orderType) {
        this.store = store;
        this.orderType = orderType;
        view.setupDaySpinner();
        view.setupTimeSpinner();
        // Confirm stays off until a day with times is chosen.
        view.disableConfirm();
        Basket basket = BasketManager.getInstance().getBasket();
        // A basket that already has products shows the update label.
        if (basket != null && basket.products != null && !basket.products.isEmpty()) view.showUpdateLabel();
        StoreSchedule schedule = store.getStoreSchedule(orderType);
        // Falls back to the pickup schedule when the store has none for this handoff mode.
        if (schedule == null) schedule = store.getStoreSchedule(DeliveryMode.Pickup.val);
        if (schedule == null || !schedule.hasSchedule()) {
            view.showStoreScheduleError();
            return;
        }
        days = schedule.getOrderAheadSchedule(DAY_FORMAT);
        // Cleared so that after a reload the next selectDay always shows times, even for the same
        // key.
        selectedDay = null;
        view.showDays(days);
    }

    /**
     * Shows the times of the day with the key; anything else (the "select day" prompt) has none.
     * The day already shown is left as it is, keeping the time chosen in it.
     */
    public void selectDay(String key) {
        // A null key throws here.
        if (key.equals(selectedDay)) return;
        selectedDay = key;
        StartEndTime hours = days.get(key);
        times = hours != null ? slots(hours) : new ArrayList<>();
        // Times are kept even with no view attached, so onSelectionChanged still judges against
        // them.
        if (view == null) return;
        view.showTimes(times);
        if (times.isEmpty()) view.disableConfirm();
        else view.enableConfirm();
    }

    public void onSelectionChanged(String dayKey, Date time) {
        if (view == null) return;
        // The null "as soon as possible" entry counts as a time.
        if (days.containsKey(dayKey) && !times.isEmpty()) view.enableConfirm();
        else view.disableConfirm();
    }

    /** The time the user confirmed, in the store's time; null for as soon as possible. */
    public BasketTimeWanted getTimeWanted() {
        return timeWanted;
    }

    /**
     * Puts the store, the handoff (with the delivery address, if any) and the time on the basket.
     * A delivery that fails offers to fix the address or to switch to pickup.
     */
    public void confirmTime(Date time, DeliveryAddress deliveryAddress, boolean updatingOrder) {
        DeliveryMode mode = DeliveryMode.fromString(orderType);
        // A null time, as soon as possible, is stored as a null timeWanted.
        timeWanted = time == null ? null : toStoreTime(time);
        view.showProgress();
        BackgroundExecutor.execute(() -> {
            BasketManager baskets = BasketManager.getInstance();
            // The store goes on the basket before the time chosen from its schedule. An exception
            // stops the later steps and reaches the callback as e.
            baskets.setStore(store);
            // An address carries the mode with it. With no address and an Unknown mode, the basket
            // keeps its mode.
            if (deliveryAddress != null) baskets.setDeliveryAddress(mode, deliveryAddress);
            else if (mode != DeliveryMode.Unknown) baskets.setDeliveryMode(mode);
            baskets.setTimeWanted(timeWanted);
        }, e -> {
            // The screen may have been detached while the work ran.
            if (view == null) return;
            view.hideProgress();
            if (e == null) {
                if (updatingOrder) view.showConfirmation(CheckoutHelper.FulfillmentOption.from(mode));
                else view.returnResult();
            } else if (deliveryAddress != null) {
                // Only a delivery failure offers the fix-address and switch-to-pickup choices.
                view.showErrorDialog(e, this::fixAddress, this::switchToPickup);
            } else {
                view.showError(e);
            }
        });
    }

    private void fixAddress(DialogInterface dialog, int which) {
        if (view == null) return;
        view.navigateToDeliveryAddress();
        // The address screen is opened first, then this screen closes.
        view.closeScreen();
    }

    private void switchToPickup(DialogInterface dialog, int which) {
        if (view == null) return;
        view.showProgress();
        // Only the handoff mode changes. On success the user goes home, not back to the times.
        BackgroundExecutor.execute(() -> BasketManager.getInstance().setDeliveryMode(DeliveryMode.Pickup), e -> {
            if (view == null) return;
            view.hideProgress();
            if (e != null) view.showError(e);
            else view.navigateHome();
        });
    }

    /** The day's times every 15 minutes, from the earliest ready time (and opening) to closing. */
    private List<Date> slots(StartEndTime hours) {
        List<Date> slots = new ArrayList<>();
        long now = System.currentTimeMillis();
        Basket basket = BasketManager.getInstance().getBasket();
        // Minutes to milliseconds. An estimate of 20 gives 1,200,000 ms, and 0 or less falls back
        // to 15 minutes, which is 900,000 ms.
        long lead = (basket != null && basket.leadEstimateTimeInMins > 0 ? (long) basket.leadEstimateTimeInMins : DEFAULT_LEAD_MINUTES) * 60000L;
        long slot = SLOT_MINUTES * 60000L;
        long start = Math.max(hours.getStartTime().getTime(), now + lead);
        // Rounds up to a multiple of 15 minutes since the epoch, e.g. 17:38 becomes 17:45. A time
        // already on the mark stays.
        start = (start + slot - 1) / slot * slot;
        long end = hours.getEndTime().getTime();
        // As soon as possible goes first only if the day has opened, has not closed, and the store
        // supports it.
        if (hours.getStartTime().getTime() <= now && now < end && store.isSupportsAsap()) slots.add(null);
        // Closing time is included when it falls on a slot. If the start is past closing, only the
        // as-soon-as-possible entry can remain.
        for (long t = start; t <= end; t += slot) slots.add(new Date(t));
        return slots;
    }

    private BasketTimeWanted toStoreTime(Date time) {
        // The offset in hours becomes milliseconds, e.g. -5 gives -18,000,000. SimpleTimeZone
        // built this way has no daylight saving.
        Calendar calendar = Calendar.getInstance(new SimpleTimeZone(store.getUtcOffset() * 3600000, "store"));
        calendar.setTime(time);
        // Calendar months start at 0, so January is sent as 1.
        return new BasketTimeWanted(false, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }
}
