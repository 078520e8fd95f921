package jb;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.mobilaurus.wingstopandroid.R;

/** Opens the chain's information pages (terms of use, privacy policy) and other links in the browser. */
public final class InfoLinks {

    private InfoLinks() {
    }

    public static void openTermsOfUse(Activity activity) {
        open(activity, activity.getString(R.string.terms_of_use_url));
    }

    public static void openPrivacyPolicy(Activity activity) {
        open(activity, activity.getString(R.string.privacy_policy_url));
    }

    public static void openUrl(Activity activity, String url) {
        open(activity, url);
    }

    private static void open(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
