package loading;

import android.app.Activity;
import android.app.ProgressDialog;

/** The one "please wait" dialog of the app: shown over an activity, dismissed from anywhere. */
public final class LoadingDialog {

    /**
     * Through its dialog this holds on to the activity until dismiss clears it.
     */
    private static ProgressDialog dialog;

    private LoadingDialog() {
    }

    public static void show(Activity activity, String message) {
        // Any dialog already up is closed first, so at most one shows at a time.
        dismiss();
        // A finishing activity cannot host a new window. The earlier dialog has still been closed
        // by then.
        if (activity == null || activity.isFinishing()) return;
        dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        // Cleared even when the dialog was not showing, so no reference to the activity stays
        // behind.
        dialog = null;
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
