package com.seltatix.apps.nomnomstock.views.profile;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.mobilaurus.wingstopandroid.R;

import base.BaseActivity;

/** The app's general settings, kept in the UserDefaults preferences. */
public class GeneralPreferencesActivity extends BaseActivity {

    public static final String PREFERENCES = "UserDefaults";
    public static final String KEY_ORDER_NOTIFICATIONS = "orderNotifications";
    public static final String KEY_OFFERS_NOTIFICATIONS = "offersNotifications";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_preferences);
        setToolbarTitle(getString(R.string.general_settings));
        SharedPreferences preferences = getSharedPreferences(PREFERENCES, MODE_PRIVATE);
        bind(preferences, R.id.orderNotificationsSwitch, KEY_ORDER_NOTIFICATIONS);
        bind(preferences, R.id.offersNotificationsSwitch, KEY_OFFERS_NOTIFICATIONS);
    }

    private void bind(SharedPreferences preferences, int switchId, String key) {
        CompoundButton toggle = findViewById(switchId);
        toggle.setChecked(preferences.getBoolean(key, true));
        toggle.setOnCheckedChangeListener((button, checked) -> preferences.edit().putBoolean(key, checked).apply());
    }
}
