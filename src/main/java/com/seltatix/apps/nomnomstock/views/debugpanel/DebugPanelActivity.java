/*
 * Gives a debug screen that shows fixed API settings and the loaded config, and wires nine buttons
 * to debug actions. Clearing data empties the UserDefaults preferences, the cache directory and
 * the default Realm, then finishes the dashboard and restarts the app. Sharing logs and saving the
 * Realm both call FileExporter.export(), but only sharing uses the file it returns. The preference
 * buttons open SharedPrefsActivity, and how that screen lists a file depends on the exact name
 * passed here.
 */
package com.seltatix.apps.nomnomstock.views.debugpanel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.apps.nomnomstock.views.dashboard.DashboardActivity;
import com.seltatix.apps.nomnomstock.views.profile.GeneralPreferencesActivity;

import utils.FileExporter;

import helpers.ContextHolder;

import io.realm.Realm;

import java.io.File;

import utils.ActivityUtils;

import services.AddressService;

import com.mobilaurus.wingstopandroid.databinding.DebugPanelBinding;

import logging.Logger;

import base.BaseActivity;

import config.ConfigHolder;

/**
 * Debug panel for inspecting and clearing app data, sharing logs and exporting the database file,
 * as well as presenting configuration values such as the API URLs.
 */
public class DebugPanelActivity extends BaseActivity {

    /**
     * The view binding for this view.
     */
    private DebugPanelBinding binding;

    /**
     * Must match userDefaultsName in SharedPrefsActivity exactly, or GUEST_PREFERENCES is not
     * listed together with this file.
     */
    private String userDefaultsPrefsName = "UserDefaults";
    private String secretMenuPrefsName = "SecretMenu";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DebugPanelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setToolbarTitle(getString(R.string.debug_panel));

        // These are literal values shown as they are; only configText reads live state, from
        // ConfigHolder.config.
        binding.coreApiUrlText.setText("https://api.restaurant.example");
        binding.oloApiUrlText.setText("https://ordering.api.olo.com/v1.1");
        binding.appIdText.setText("");
        binding.oloVendorText.setText("YOUR_OLO_VENDOR_ID");
        binding.configText.setText(ConfigHolder.config.getValue());

        binding.clearDataButton.setOnClickListener(this::onClearDataClick);
        binding.shareLogsButton.setOnClickListener(this::onShareLogsClick);
        binding.saveRealmButton.setOnClickListener(this::onSaveRealmClick);
        binding.userDefaultsButton.setOnClickListener(this::onUserDefaultsClick);
        binding.secretMenuButton.setOnClickListener(this::onSecretMenuClick);
        binding.evergagePrefsButton.setOnClickListener(this::onEvergagePrefsClick);
        binding.generalPrefsButton.setOnClickListener(this::onGeneralPrefsClick);
        binding.pilotPrefsButton.setOnClickListener(this::onPilotPrefsClick);
        binding.crashButton.setOnClickListener(this::onCrashClick);
    }

    void onClearDataClick(View v) {
        // Only this file is cleared, so SecretMenu, GUEST_PREFERENCES and the other preference
        // files keep their data. apply() empties the in-memory values at once and writes to disk
        // in the background.
        SharedPreferences preferences = ContextHolder.context.getSharedPreferences(userDefaultsPrefsName, Context.MODE_PRIVATE);
        preferences.edit().clear().apply();

        // Delete cache files
        File cacheDir = getCacheDir();
        // Each top-level entry is removed in turn, so the cache directory itself stays.
        for (File f : cacheDir.listFiles()) {
            deleteRecursively(f);
        }

        // Clear all Realm data
        Realm realm = Realm.getDefaultInstance();
        // The transaction is opened before deleteAll() and commitTransaction() run, so the delete
        // happens inside it.
        realm.beginTransaction();
        // Removes the objects of every model class in the default Realm.
        realm.deleteAll();
        realm.commitTransaction();
        // Each getDefaultInstance() must be paired with close(), so the instance is released
        // before the restart.
        realm.close();

        // Show success
        Toast.makeText(this, R.string.data_cleared, Toast.LENGTH_LONG).show();
        // Runs only after the preferences, cache and Realm have been cleared.
        DashboardActivity.finishDashboard();
        ActivityUtils.restartApp(this);
    }

    void onEvergagePrefsClick(View v) {
        // This exact name selects a branch in SharedPrefsActivity.loadEntries that lists every key
        // except TEST_USER_ENABLED.
        SharedPrefsActivity.launch(this, "EVERGAGE_PREFS");
    }

    void onGeneralPrefsClick(View v) {
        startActivity(new Intent(this, GeneralPreferencesActivity.class));
    }
    void onPilotPrefsClick(View v) {
        // This exact name selects the branch that lists every key except TIMESTAMP_USER_LOGOUT.
        SharedPrefsActivity.launch(this, "PILOT_PREFS");
    }

    void onShareLogsClick(View v) {
        FileExporter exporter = new FileExporter();
        // The file returned here is the one attached below; a signed-in user's communication email
        // fills in the recipient.
        File file = exporter.export();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        User user = AddressService.getInstance().getUser();
        if (user != null) {
            shareIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { user.communicationEmail() });
        } else {
            shareIntent.putExtra(Intent.EXTRA_EMAIL, "");
        }
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject));
        shareIntent.putExtra(Intent.EXTRA_TEXT, "");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(this, String.format(getString(R.string.file_provider), getPackageName()), file);
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        }
        startActivity(Intent.createChooser(shareIntent, ""));
    }

    void onSaveRealmClick(View v) {
        FileExporter exporter = new FileExporter();
        if (isExternalStorageMounted()) {
            // The returned file is not used here; the mounted check only chooses which toast is
            // shown.
            exporter.export();
            Toast.makeText(this, R.string.phone_storage, Toast.LENGTH_LONG).show();
        } else {
            Logger.warn("Realm Storage: Not enough external storage available to write Realm file");
            Toast.makeText(this, R.string.phone_storage_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * True only for MEDIA_MOUNTED; a read-only mount gives false.
     */
    public boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    void onSecretMenuClick(View v) {
        SharedPrefsActivity.launch(this, secretMenuPrefsName);
    }

    void onUserDefaultsClick(View v) {
        SharedPrefsActivity.launch(this, userDefaultsPrefsName);
    }

    /// Deliberately crash the app
    void onCrashClick(View view) {
        // Integer division by zero throws ArithmeticException, which nothing on this click path
        // catches, so the process ends.
        int i = 1/0;
    }

    /// Delete directory and subdirectories
    private void deleteRecursively(final File path) {
        // Children are deleted first because File.delete() fails on a non-empty directory; for
        // a/b/c.txt the order is c.txt, then b, then a. A delete that fails is passed over without
        // any error.
        if (path.isDirectory()) {
            for (final File f : path.listFiles()) {
                deleteRecursively(f);
            }
        }
        path.delete();
    }
}
