/*
 * Seeds several shared preferences files, opens the preferences viewer through its launch method
 * and compares the rows it shows, sorted as "key=value". The UserDefaults view also lists the
 * GUEST_PREFERENCES entries but hides SECRET_MENU_FIRST_TIME. Each of the two other files lists
 * its own entries once, without TEST_USER_ENABLED or TIMESTAMP_USER_LOGOUT.
 */
package com.seltatix.apps.nomnomstock.views.debugpanel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobilaurus.wingstopandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefsActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Takes keys and values in alternating order, so it needs an even number of arguments. commit
     * writes each pair at once, so the screen sees it when it starts.
     */
    private static void put(Context context, String file, String... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            context.getSharedPreferences(file, 0).edit().putString(keysAndValues[i], keysAndValues[i + 1]).commit();
        }
    }

    /** The screen as SharedPrefsActivity.launch opens it, and the rows it shows as "key=value". */
    private static List<String> rowsOf(String prefsName) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Building the screen from the intent that launch started checks that launch passes along
        // the file name the screen reads.
        SharedPrefsActivity.launch(from, prefsName);
        SharedPrefsActivity screen = Robolectric.buildActivity(SharedPrefsActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // Idling lets the RecyclerView bind and lay out its rows before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.sharedPrefsRecycler);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.prefKey)).getText() + "="
                    + ((TextView) list.getChildAt(i).findViewById(R.id.prefValue)).getText());
        }
        // Natural-order sorting makes the comparison independent of the order in which the screen
        // lists its rows.
        rows.sort(null);
        return rows;
    }

    @Test
    public void listsTheUserDefaultsWithTheGuestPreferencesButNotTheSecretMenuFlag() {
        put(app, "UserDefaults", "auth_token", "t-1", "SECRET_MENU_FIRST_TIME", "true");
        put(app, "GUEST_PREFERENCES", "guest_email", "ann@example.com");
        assertEquals(List.of("auth_token=t-1", "guest_email=ann@example.com"), rowsOf("UserDefaults"));
    }

    @Test
    public void listsTheEvergageAndPilotFilesOnceEachWithoutTheirHiddenKeys() {
        put(app, "EVERGAGE_PREFS", "campaign", "spring", "TEST_USER_ENABLED", "true");
        put(app, "PILOT_PREFS", "pilot", "on", "TIMESTAMP_USER_LOGOUT", "1700000000");
        assertEquals(List.of("campaign=spring"), rowsOf("EVERGAGE_PREFS"));
        assertEquals(List.of("pilot=on"), rowsOf("PILOT_PREFS"));
    }
}
