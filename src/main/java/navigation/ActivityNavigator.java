package navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Opens the app's screens with their extras and reads a screen's extras back. */
public final class ActivityNavigator {

    private ActivityNavigator() {
    }

    public static void start(Activity from, Class<? extends Activity> screen) {
        start(from, screen, null);
    }

    /**
     * Extras are copied into the intent only when a bundle is given.
     */
    public static void start(Activity from, Class<? extends Activity> screen, Bundle extras) {
        from.startActivity(intent(from, screen, extras));
    }

    public static void startForResult(Activity from, Class<? extends Activity> screen, Bundle extras, int requestCode) {
        from.startActivityForResult(intent(from, screen, extras), requestCode);
    }

    /** The extras the screen was started with; an empty bundle when it has none. */
    public static Bundle getExtras(Activity activity) {
        // getIntent can be null, and getExtras is null when nothing was put.
        Bundle extras = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
        // Callers can read from the result without a null check.
        return extras != null ? extras : new Bundle();
    }

    private static Intent intent(Activity from, Class<? extends Activity> screen, Bundle extras) {
        Intent intent = new Intent(from, screen);
        if (extras != null) intent.putExtras(extras);
        return intent;
    }
}
