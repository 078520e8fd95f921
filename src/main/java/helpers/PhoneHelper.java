/*
 * Opens the dialer with the number filled in, so the user still places the call; a device with no
 * dialer app only logs the failure.
 */
package helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import logging.Logger;

/** Opens the dialer with a phone number. */
public final class PhoneHelper {

    private PhoneHelper() {
    }

    public static void call(Activity activity, String phone) {
        try {
            // Encoding keeps characters such as '#' inside the tel: number.
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phone))));
        } catch (ActivityNotFoundException e) {
            Logger.e(e);
        }
    }
}
