/*
 * Fills name and email from the current user once in onCreate; with no user the fields keep their
 * layout text. Log out signs out through the same service, then returns RESULT_OK with a true
 * boolean extra.
 */
package com.seltatix.apps.nomnomstock.views.profile;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.User;

import base.BaseActivity;
import services.AddressService;

/** The signed-in user's account; "log out" signs out and tells the caller through resultLogout. */
public class AccountSettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_settings);
        setToolbarTitle(getString(R.string.profileAccountTitle));
        User user = AddressService.getInstance().getUser();
        if (user != null) {
            ((TextView) findViewById(R.id.accountName)).setText(getString(R.string.accountName, user.getFirstName(), user.getLastName()));
            ((TextView) findViewById(R.id.accountEmail)).setText(user.getEmailAddress());
        }
        findViewById(R.id.logOutButton).setOnClickListener(v -> logOut());
    }

    private void logOut() {
        AddressService.getInstance().logOut();
        // The extra's key is the resultLogout resource's text, so the caller must read it with the
        // same resource.
        setResult(RESULT_OK, new Intent().putExtra(getString(R.string.resultLogout), true));
        finish();
    }
}
