package utils;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** Shows a message, with an optional title, in an alert with an OK button or buttons of its own. */
public final class AlertDialogHelper {

    private AlertDialogHelper() {
    }

    public static void showMessage(Activity activity, String message) {
        showMessage(activity, message, null);
    }

    public static void showMessage(Activity activity, String message, String title) {
        // getString is only called on a real activity; a null activity still goes through and is
        // dropped in the full overload.
        showMessage(activity, message, title, activity == null ? null : activity.getString(android.R.string.ok),
                null, null, null, true);
    }

    /** A message with a title and one button that calls the listener; cancelable says whether back closes it. */
    public static void showDialog(Activity activity, String message, String title, String button,
                                  DialogInterface.OnClickListener listener, boolean cancelable) {
        showMessage(activity, message, title, button, listener, null, null, cancelable);
    }

    /** A message with two buttons, each with its own action; a null button text leaves that button out. */
    public static void showMessage(Activity activity, String message, String title, String positive,
                                   DialogInterface.OnClickListener onPositive, String negative,
                                   DialogInterface.OnClickListener onNegative, boolean cancelable) {
        // Nothing is shown for a null or finishing activity, and the caller gets no sign of it.
        if (activity == null || activity.isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable);
        // With neither button text set, the dialog has no buttons and closes only by back, and
        // only when cancelable.
        if (positive != null) builder.setPositiveButton(positive, onPositive);
        if (negative != null) builder.setNegativeButton(negative, onNegative);
        builder.show();
    }
}
