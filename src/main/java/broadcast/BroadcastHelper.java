/*
 * Wraps LocalBroadcastManager so broadcasts stay inside the app's process. send delivers an intent
 * to every receiver registered for its action. register and registerAction add a receiver under a
 * filter for one action string, with register using the BasketEvent's val as that action.
 * unregister removes the receiver again.
 */
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import events.BasketEvent;

/** The app's in-process broadcasts: send, register a receiver for an event or action, match. */
public final class BroadcastHelper {

    private BroadcastHelper() {
    }

    public static void send(Context context, Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void register(Context context, BroadcastReceiver receiver, BasketEvent event) {
        registerAction(context, receiver, event.val);
    }

    public static void registerAction(Context context, BroadcastReceiver receiver, String action) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(action));
    }

    public static void unregister(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    public static boolean matches(Intent intent, String action) {
        // A null intent or null action gives false instead of an exception. The action string must
        // match exactly, case included.
        return intent != null && action != null && action.equals(intent.getAction());
    }
}
