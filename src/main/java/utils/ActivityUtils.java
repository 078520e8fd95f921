package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.seltatix.NomNomCoreSDK.Models.OrderProduct;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreSchedule;

import enums.DeliveryMode;
import helpers.ContextHolder;

/** Small helpers the screens and views share: text checks, phone numbers, tinted icons, screen size, home. */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** Tells the screen that opened this one whether the user is now authenticated. */
    public static void setAuthenticated(Activity activity, boolean authenticated) {
        // The opening screen gets only OK or CANCELED in its result callback.
        activity.setResult(authenticated ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
    }

    /** Shows the error's message in an alert. */
    public static void showError(Activity activity, Exception error) {
        AlertDialogHelper.showMessage(activity, error.getMessage());
    }

    /** Starts the app again from its launcher screen, in a new task, and closes this one. */
    public static void restartApp(Activity activity) {
        // Uses the launcher component so the restart begins at the launcher screen. finishAffinity
        // closes this task's screens.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        activity.startActivity(Intent.makeRestartActivityTask(launch.getComponent()));
        activity.finishAffinity();
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /** A ten-digit number (or eleven with the leading 1) as (214) 555-0100; anything else as given. */
    public static String formatPhone(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("\\D", "");
        // A leading country code 1 is dropped: "1-214-555-0100" becomes 2145550100.
        if (digits.length() == 11 && digits.startsWith("1")) {
            digits = digits.substring(1);
        }
        if (digits.length() != 10) {
            // Anything that isn't ten digits, including null, is returned unchanged.
            return phone;
        }
        return "(" + digits.substring(0, 3) + ") " + digits.substring(3, 6) + "-" + digits.substring(6);
    }

    /** A fresh copy of the drawable, tinted with the colour, from the app's resources. */
    public static Drawable getTintedDrawable(int drawableRes, int colorRes) {
        Context context = ContextHolder.context;
        // mutate keeps the tint from reaching other uses of the same drawable resource.
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes).mutate();
        drawable.setTint(ContextCompat.getColor(context, colorRes));
        return drawable;
    }

    public static boolean isTablet(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // A smallest width of 600dp is the standard tablet breakpoint.
        return configuration.smallestScreenWidthDp >= 600;
    }

    /** The product's name as a row shows it: "3 Wings" above one, else just the name. */
    public static String getProductName(OrderProduct product) {
        return product.getNameWithQuantity();
    }

    /** Has the screen reader speak the message. */
    public static void announceForAccessibility(Activity activity, String message) {
        View content = activity.findViewById(android.R.id.content);
        if (content != null) content.announceForAccessibility(message);
    }

    public static void showKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        // SHOW_IMPLICIT is a request the system may ignore. Without a focused view, nothing
        // happens.
        if (focused != null) inputMethods(activity).showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        // Without focus, the content view's window token still lets the keyboard be hidden.
        View view = focused != null ? focused : activity.findViewById(android.R.id.content);
        if (view != null) inputMethods(activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static InputMethodManager inputMethods(Activity activity) {
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Back to the home screen (the dashboard), closing the screens above it. */
    public static void goToHome(Activity activity) {
        // The activity is named by a string, so renaming the dashboard class breaks this without a
        // compile error.
        Intent intent = new Intent().setClassName(activity, "com.seltatix.apps.nomnomstock.views.dashboard.DashboardActivity");
        // CLEAR_TOP closes the screens above an existing dashboard, and SINGLE_TOP reuses that
        // dashboard instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /** When the store is next open for the order type ("Open Monday 11:00 AM - 10:00 PM"), in the device's clock style. */
    public static String getStoreScheduleText(Context context, Store store, String orderType) {
        StoreSchedule schedule = store.getStoreSchedule(orderType);
        if (schedule == null) return "";
        // Follows the device's 12- or 24-hour setting.
        return DateFormat.is24HourFormat(context)
                ? schedule.getImmediateStoreOpenTimingsTwentyFourHourFormat()
                : schedule.getImmediateStoreOpenTimings();
    }

    /** Whether the store offers the handoff mode. */
    public static boolean isMode(Store store, DeliveryMode mode) {
        // A null store offers no mode.
        if (store == null) return false;
        switch (mode) {
            case Pickup:
                return store.canPickup();
            case Curbside:
                return store.isSupportsCurbside();
            case Dispatch:
                return store.isSupportsDispatch();
            // Any other mode counts as offered when the store has a schedule for that mode's
            // value.
            default:
                return store.getStoreSchedule(mode.val) != null;
        }
    }
}
