package utils;

import android.content.Context;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.Store;

import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

import enums.DeliveryMode;
import formatting.MoneyFormatter;

/** The ready time of an order as a label and a time, e.g. ["Ready in", "15 min"] or ["Picked up", "6:30 PM"]. */
public final class ReadyTimeFormatter {

    private ReadyTimeFormatter() {
    }

    /**
     * The order is ready at readyTime (store wall-clock time in the pattern). minutesLeft is the
     * time left to it, or -1 to count it from now at the store. An unreadable time gives the mode's
     * name and the time as given.
     */
    public static String[] getSeparatedFormattedRemainingTime(Context context, Store store, String readyTime, String pattern,
                                                              DeliveryMode mode, boolean pickedUp, boolean isDelivery, int minutesLeft) {
        Date ready;
        try {
            // A null pattern or time, or one that does not parse, falls back to the mode's name
            // and the raw time.
            ready = MoneyFormatter.createDateFormat(pattern).parse(readyTime);
        } catch (ParseException | NullPointerException e) {
            return new String[]{mode.val, readyTime};
        }
        String clock = MoneyFormatter.format(ready, MoneyFormatter.DisplayStyle.Time);
        if (pickedUp) {
            return new String[]{context.getString(isDelivery ? R.string.ready_time_delivered : R.string.ready_time_picked_up), clock};
        }
        // Rounds up to whole minutes: 30 s left gives 1 and exactly 0 gives 0. A past time gives 0
        // or less.
        long left = minutesLeft >= 0 ? minutesLeft
                : (OrderUtils.toStoreTime(ready, store).getTime() - System.currentTimeMillis() + 59999) / 60000;
        // Only a positive count shows minutes. Otherwise the parsed clock time is shown.
        if (left > 0) {
            return new String[]{context.getString(isDelivery ? R.string.ready_time_arriving_in : R.string.ready_time_ready_in),
                    String.format(Locale.US, context.getString(R.string.ready_time_minutes_format), left)};
        }
        return new String[]{context.getString(isDelivery ? R.string.ready_time_delivery_by : R.string.ready_time_ready_at), clock};
    }
}
