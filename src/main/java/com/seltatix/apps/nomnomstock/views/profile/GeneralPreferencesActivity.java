/*
 * Shows whether the app may post notifications and offers a button that opens the settings page
 * where that choice is changed.
 */
package com.seltatix.apps.nomnomstock.views.profile;

import android.os.Bundle;
import android.widget.TextView;

import com.mobilaurus.wingstopandroid.R;

import base.BaseActivity;
import utils.NotificationSettings;

/** The app's general settings: whether it may notify, and the system page that changes it. */
public class GeneralPreferencesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_preferences);
        setToolbarTitle(getString(R.string.general_settings));
        findViewById(R.id.notificationSettingsButton).setOnClickListener(v -> NotificationSettings.open(this));
    }

    @Override
    protected void onResume() {
        // The status is read on every resume rather than once in onCreate, so coming back from the
        // settings page shows the state the user just chose.
        super.onResume();
        ((TextView) findViewById(R.id.notificationsStatusText)).setText(NotificationSettings.isEnabled(this)
                ? R.string.notificationsOn : R.string.notificationsOff);
    }
}
