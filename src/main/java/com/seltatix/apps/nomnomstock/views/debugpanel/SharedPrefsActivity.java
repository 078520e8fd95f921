/*
 * Lists the entries of one SharedPreferences file, chosen by the caller. launch() stores the file
 * name in a Bundle under prefsNameExtra, and getPrefsName() reads the same key back from the
 * intent. onCreate runs loadEntries() once, which fills entries with PrefEntry rows by rules that
 * differ for three particular names, and then hands that list and the name to SharedPrefsAdapter.
 */
package com.seltatix.apps.nomnomstock.views.debugpanel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobilaurus.wingstopandroid.R;

import helpers.ContextHolder;

import java.util.ArrayList;
import java.util.Map;

import navigation.ActivityNavigator;

import base.BaseActivity;

public class SharedPrefsActivity extends BaseActivity {

    /**
     * Holds one row, and displayValue starts out equal to value. As a non-static inner class, each
     * instance keeps a reference to the activity.
     */
    public class PrefEntry {
        public String key;
        public String value;
        public String displayValue;

        public PrefEntry(String key, String value) {
            this.key = key;
            this.value = value;
            displayValue = value;
        }
    }

    /**
     * launch() and getPrefsName() both use this key, so the name is found only when the activity
     * is started through launch().
     */
    private static String prefsNameExtra = "SharedPrefsActivity.shared_prefs_tag";

    private String firstTimeKey = "SECRET_MENU_FIRST_TIME";
    private String userDefaultsName = "UserDefaults";

    /**
     * loadEntries() only appends, so a second call would list every key twice; onCreate calls it
     * once.
     */
    ArrayList entries = new ArrayList<PrefEntry>();

    /**
     * Within each group, rows follow the iteration order of the map from getAll(), which is not
     * defined. For EVERGAGE_PREFS and PILOT_PREFS the first loop breaks at its first non-skipped
     * key before adding anything, so only the dedicated loops list those files, and they do not
     * skip SECRET_MENU_FIRST_TIME. For example, UserDefaults holding A and SECRET_MENU_FIRST_TIME,
     * with guest key G, lists A and then G.
     */
    private void loadEntries() {
        Map<String, ?> preferences = ContextHolder.context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE).getAll();
        for (Map.Entry<String, ?> entry : preferences.entrySet()) {
            // Don't show the "first time" key used in secret menu
            if (entry.getKey().equals(firstTimeKey)) continue;
            // The EVERGAGE and PILOT files are listed below, each without its hidden key
            if (getPrefsName().equals("EVERGAGE_PREFS") || getPrefsName().equals("PILOT_PREFS")) break;
            PrefEntry prefEntry = new PrefEntry(entry.getKey(), entry.getValue().toString());
            entries.add(prefEntry);
        }
        // Show guest preferences in UserDefaults as well
        if (getPrefsName().equals(userDefaultsName)) {
            // Guest entries are appended without filtering, after the UserDefaults keys.
            Map<String, ?> guestPrefs = ContextHolder.context.getSharedPreferences("GUEST_PREFERENCES", Context.MODE_PRIVATE).getAll();
            for (Map.Entry<String, ?> entry : guestPrefs.entrySet()) {
                PrefEntry prefEntry = new PrefEntry(entry.getKey(), entry.getValue().toString());
                entries.add(prefEntry);
            }
        }

        // EVERGAGE preference
        if (getPrefsName().equals("EVERGAGE_PREFS")) {
            for (Map.Entry<String, ?> entry : preferences.entrySet()) {
                if (entry.getKey().equals("TEST_USER_ENABLED")) {
                    continue;
                }
                PrefEntry prefEntry = new PrefEntry(entry.getKey(), entry.getValue().toString());
                entries.add(prefEntry);
            }
        }

        // As with EVERGAGE, every key other than TIMESTAMP_USER_LOGOUT is listed.
        if (getPrefsName().equals("PILOT_PREFS")) {
            for (Map.Entry<String, ?> entry : preferences.entrySet()) {
                if (entry.getKey().equals("TIMESTAMP_USER_LOGOUT")) {
                    continue;
                }
                PrefEntry prefEntry = new PrefEntry(entry.getKey(), entry.getValue().toString());
                entries.add(prefEntry);
            }
        }
    }

    /**
     * Launch this activity for the given shared preferences
     * @param prefsName The shared preferences name to launch this activity with
     */
    public static void launch(Activity activity, String prefsName) {
        Bundle data = new Bundle();
        data.putString(prefsNameExtra, prefsName);
        ActivityNavigator.start(activity, SharedPrefsActivity.class, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shared_prefs);

        setToolbarTitle(getString(R.string.shared_prefs));

        loadEntries();

        RecyclerView recyclerView = findViewById(R.id.sharedPrefsRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the prefs name together with the same list that loadEntries() filled.
        recyclerView.setAdapter(new SharedPrefsAdapter(getPrefsName(), entries));
    }

    /**
     * The shared prefs name for the activity
     * @return The shared preferences name
     */
    private String getPrefsName() {
        // Read again from the launching intent on every call, and loadEntries() calls it several
        // times.
        return getIntent().getStringExtra(prefsNameExtra);
    }
}
