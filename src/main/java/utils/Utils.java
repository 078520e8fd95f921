/*
 * Static helpers for the order screens. Delivery statuses are compared with the constants in any
 * letter case, and the three tracker steps map Delivered to the last step, PickedUp to the middle
 * one and anything else to the first. A store's missing position is filled in place from
 * StoreService.
 */
package utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.DeliveryStatus;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;

import java.util.Arrays;
import java.util.List;

import logging.Logger;
import services.StoreService;

/** What the order confirmation and order detail screens share: tip, store, delivery status, maps, errors. */
public final class Utils {

    /** The delivery statuses the ordering backend reports, in the order they come. */
    public static final String DELIVERY_PENDING = "Pending";
    public static final String DELIVERY_PICKED_UP = "PickedUp";
    public static final String DELIVERY_DELIVERED = "Delivered";

    private Utils() {
    }

    public static boolean isEmptyText(String text) {
        // Whitespace-only text counts as empty, so showErrorToast skips a message made only of
        // spaces.
        return text == null || text.trim().isEmpty();
    }

    public static double getTip(RecentOrder order) {
        return order.getTip();
    }

    public static boolean isDeliveryCompleted(DeliveryStatus status) {
        // A null status object or a null status string is not completed, because equalsIgnoreCase
        // returns false for null.
        return status != null && DELIVERY_DELIVERED.equalsIgnoreCase(status.getStatus());
    }

    /** The tracker's steps: received, on the way, delivered. */
    public static List<String> getDeliverySteps(Context context) {
        // getDeliveryStatusText picks from this list by index 0 to 2, so reordering the entries
        // changes which step each status shows.
        return Arrays.asList(context.getString(R.string.delivery_step_received),
                context.getString(R.string.delivery_step_on_the_way),
                context.getString(R.string.delivery_status_delivered));
    }

    /** The step (and status text) for a delivery status; an unknown one counts as received. */
    public static String getDeliveryStatusText(Context context, String status) {
        List<String> steps = getDeliverySteps(context);
        // Example: "delivered" in any case gives steps.get(2), while "Pending", null or an unknown
        // value fall through to steps.get(0).
        if (DELIVERY_DELIVERED.equalsIgnoreCase(status)) return steps.get(2);
        if (DELIVERY_PICKED_UP.equalsIgnoreCase(status)) return steps.get(1);
        return steps.get(0);
    }

    public static int getDeliveryStatusIcon(Context context) {
        return R.drawable.ic_delivery_status;
    }

    /** A store that can still take orders. */
    public static boolean isStoreAvailable(Store store) {
        return store != null && store.isAvailable() && !store.isStoreTemporaryClosed();
    }

    /** Fills in the store's position from the store list when the order's store came without one. */
    public static void loadStoreLocation(Store store) {
        // The lookup runs only when latitude and longitude are both exactly 0; for example (0, 0)
        // triggers it, while (0, 12.5) counts as known.
        if (store == null || store.getLatitude() != 0 || store.getLongitude() != 0) return;
        Store known = StoreService.getInstance().getStore(store.getStoreId());
        // When StoreService has no store with that id, the coordinates stay at 0.
        if (known != null) {
            store.setLatitude(known.getLatitude());
            store.setLongitude(known.getLongitude());
        }
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // Every permission must be granted, and an empty list returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Opens the maps app on the store's position, named by the store. */
    public static void openStoreDetails(Activity activity, Store store) {
        // The geo URI centers the map on the coordinates, and the encoded q part repeats them with
        // the store name in parentheses as the label.
        Uri uri = Uri.parse("geo:" + store.getLatitude() + "," + store.getLongitude() + "?q="
                + Uri.encode(store.getLatitude() + "," + store.getLongitude() + "(" + store.getName() + ")"));
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Logger.e(e);
            showErrorToast(activity, activity.getString(R.string.no_maps_app));
        }
    }

    public static void showErrorToast(Activity activity, String message) {
        if (activity == null || isEmptyText(message)) return;
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    public static void tintMenuIcons(Menu menu, int colorRes) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable icon = item.getIcon();
            if (icon != null) {
                // mutate keeps the tint from spreading to other drawables that share this icon's
                // state, and the wrapped icon is set back on the item.
                icon = DrawableCompat.wrap(icon.mutate());
                DrawableCompat.setTint(icon, ContextCompat.getColor(helpers.ContextHolder.context, colorRes));
                item.setIcon(icon);
            }
        }
    }
}
