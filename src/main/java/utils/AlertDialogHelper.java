package utils;

import android.app.Activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** Shows a message, with an optional title, in an alert with an OK button. */
public final class AlertDialogHelper {

    private AlertDialogHelper() {
    }

    public static void showMessage(Activity activity, String message) {
        showMessage(activity, message, null);
    }

    public static void showMessage(Activity activity, String message, String title) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** A message with two buttons, each with its own action. */
    public static void showMessage(Activity activity, String message, String title, String positive,
                                   DialogInterface.OnClickListener onPositive, String negative,
                                   DialogInterface.OnClickListener onNegative, boolean cancelable) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, onPositive)
                .setNegativeButton(negative, onNegative)
                .setCancelable(cancelable)
                .show();
    }

    /** A message with a title and one button that calls the listener; cancelable says whether back closes it. */
    public static void showDialog(Activity activity, String message, String title, String button,
                                  DialogInterface.OnClickListener listener, boolean cancelable) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button, listener)
                .setCancelable(cancelable)
                .show();
    }
}
