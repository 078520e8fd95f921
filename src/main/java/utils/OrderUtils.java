package utils;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.TimeZone;

import enums.DeliveryMode;
import helpers.ContextHolder;

/** Order arithmetic shared by the basket and checkout. */
public final class OrderUtils {

    private static final long MILLIS_PER_HOUR = 3600000L;

    private OrderUtils() {
    }

    /**
     * A store wall-clock time read in the device's time zone, moved to the instant it names in the
     * store's time zone (the store's UTC offset in hours). No store leaves it as it is.
     */
    public static Date toStoreTime(Date date, Store store) {
        if (date == null || store == null) return date;
        // The device offset is taken at that instant, so daylight saving is applied.
        long deviceOffset = TimeZone.getDefault().getOffset(date.getTime());
        // E.g. 18:00 parsed on a UTC−5 device is 23:00 UTC. Adding −5 h gives 18:00 UTC;
        // subtracting −7 h for a UTC−7 store gives 01:00 UTC, which is 18:00 at the store.
        return new Date(date.getTime() + deviceOffset - store.getUtcOffset() * MILLIS_PER_HOUR);
    }

    /** The tip for a percentage (18 means 18 %) of the subtotal, rounded half up to cents. */
    public static double calculateTip(double subtotal, double tipPercentage) {
        // E.g. 25.15 × 18 = 452.70; divided by 100 that is 4.527, which rounds to 4.53.
        return BigDecimal.valueOf(subtotal).multiply(BigDecimal.valueOf(tipPercentage))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).doubleValue();
    }

    /** A curbside order is tracked by the customer's position, which the app may not read yet. */
    public static boolean needsLocationPermission(RecentOrder order) {
        return DeliveryMode.fromString(order.getDeliveryMode()) == DeliveryMode.Curbside
                && ContextCompat.checkSelfPermission(ContextHolder.context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED;
    }
}
