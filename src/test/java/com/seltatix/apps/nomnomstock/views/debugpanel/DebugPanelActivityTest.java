/*
 * Tests the debug panel by clicking its buttons and reading what they start, show or change. The
 * checks cover the configuration text and the two preference viewers, and clearing preferences and
 * cache before a restart at the start screen. They also cover sharing a log export through the
 * app's file provider, and saving the Realm file to external storage depending on whether that
 * storage is mounted.
 */
package com.seltatix.apps.nomnomstock.views.debugpanel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.apps.nomnomstock.views.profile.GeneralPreferencesActivity;
import com.seltatix.apps.nomnomstock.views.splash.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import services.AddressService;
import services.AddressServiceTest;

@RunWith(RobolectricTestRunner.class)
public class DebugPanelActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance of the test class for each test, so each test gets a freshly
     * set-up panel.
     */
    private final DebugPanelActivity panel = Robolectric.buildActivity(DebugPanelActivity.class).setup().get();

    private void click(int button) {
        panel.findViewById(button).performClick();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void showsTheConfigurationAndOpensThePreferenceViewers() {
        assertTrue(((TextView) panel.findViewById(R.id.configText)).getText().toString().contains("accounts: on"));

        click(R.id.userDefaultsButton);
        Intent viewer = nextStarted();
        assertEquals(SharedPrefsActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer learns which preferences file to show from the
        // "SharedPrefsActivity.shared_prefs_tag" extra, here UserDefaults.
        assertEquals("UserDefaults", viewer.getStringExtra("SharedPrefsActivity.shared_prefs_tag"));

        click(R.id.generalPrefsButton);
        assertEquals(GeneralPreferencesActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void clearsTheDataAndRestartsTheApp() throws Exception {
        // Seeds one preference and a cache file inside a subfolder. The checks below then prove
        // that clearing empties the preferences and leaves the cache directory with no entries at
        // all.
        app.getSharedPreferences("UserDefaults", 0).edit().putString("auth_token", "t-1").commit();
        File cached = new File(app.getCacheDir(), "images/card.png");
        cached.getParentFile().mkdirs();
        cached.createNewFile();

        click(R.id.clearDataButton);
        assertTrue(app.getSharedPreferences("UserDefaults", 0).getAll().isEmpty());
        assertEquals(0, app.getCacheDir().listFiles().length);
        assertEquals(app.getString(R.string.data_cleared), ShadowToast.getTextOfLatestToast());
        Intent restart = nextStarted();
        assertEquals(StartActivity.class.getName(), restart.getComponent().getClassName());
        // The restart intent must carry FLAG_ACTIVITY_CLEAR_TASK, and the panel finishes itself as
        // well.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(panel.isFinishing());
    }

    @Test
    public void sharesTheExportThroughTheAppsFileProviderAndSavesTheRealmFile() {
        AddressService.getInstance().createAccount(AddressServiceTest.newUser("ann.debug@example.com"));
        click(R.id.shareLogsButton);
        // The started intent wraps the send intent in EXTRA_INTENT, as a chooser does. The inner
        // intent is addressed to the signed-in user's email and carries the export as a stream
        // URI.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertArrayEquals(new String[] {"ann.debug@example.com"}, share.getStringArrayExtra(Intent.EXTRA_EMAIL));
        Uri export = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The export URI's authority is the package name plus ".fileprovider", so the file is
        // shared through that content provider and not as a file path.
        assertEquals(app.getPackageName() + ".fileprovider", export.getAuthority());
        AddressService.getInstance().logOut();

        File saved = new File(app.getExternalFilesDir(null), "default.realm");
        // Deletes the target first, so that only the clicks below can create it.
        saved.delete();
        // While storage is unmounted the save writes nothing and shows the storage error toast.
        // After mounting, the same button writes default.realm and shows the success toast.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        click(R.id.saveRealmButton);
        assertFalse(saved.exists());
        assertEquals(app.getString(R.string.phone_storage_error), ShadowToast.getTextOfLatestToast());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(R.id.saveRealmButton);
        assertTrue(saved.exists());
        assertEquals(app.getString(R.string.phone_storage), ShadowToast.getTextOfLatestToast());
    }
}
