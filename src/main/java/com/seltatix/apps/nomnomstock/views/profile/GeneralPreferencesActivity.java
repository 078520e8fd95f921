package com.seltatix.apps.nomnomstock.views.profile;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.mobilaurus.wingstopandroid.R;

import base.BaseActivity;
import common.PreferenceStore;

/** The app's general settings, kept in the UserDefaults preferences. */
public class GeneralPreferencesActivity extends BaseActivity {

    public static final String KEY_ORDER_NOTIFICATIONS = "orderNotifications";
    public static final String KEY_OFFERS_NOTIFICATIONS = "offersNotifications";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_preferences);
        setToolbarTitle(getString(R.string.general_settings));
        bind(R.id.orderNotificationsSwitch, KEY_ORDER_NOTIFICATIONS);
        bind(R.id.offersNotificationsSwitch, KEY_OFFERS_NOTIFICATIONS);
    }

    private void bind(int switchId, String key) {
        CompoundButton toggle = findViewById(switchId);
        toggle.setChecked(PreferenceStore.getBoolean(key, true));
        toggle.setOnCheckedChangeListener((button, checked) -> PreferenceStore.putBoolean(key, checked));
    }
}
