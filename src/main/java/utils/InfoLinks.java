/*
 * Each named opener reads one URL string resource from the activity and passes it to open. That
 * method starts an ACTION_VIEW intent, so the system picks the app that shows the page. openUrl
 * takes the same path for an address the caller already holds.
 */
package utils;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.mobilaurus.wingstopandroid.R;

/**
 * Opens the chain's web pages (legal, nutrition and allergens, contact, promotions, accessibility)
 * in the browser; their addresses are settings (string resources).
 */
public final class InfoLinks {

    /**
     * The class holds static helpers only, so the private constructor keeps it from being
     * instantiated.
     */
    private InfoLinks() {
    }

    public static void openTermsOfUse(Activity activity) {
        open(activity, activity.getString(R.string.terms_of_use_url));
    }

    public static void openPrivacyPolicy(Activity activity) {
        open(activity, activity.getString(R.string.privacy_policy_url));
    }

    public static void openDoNotSellInfo(Activity activity) {
        open(activity, activity.getString(R.string.do_not_sell_url));
    }

    public static void openDataCollection(Activity activity) {
        open(activity, activity.getString(R.string.data_collection_url));
    }

    public static void openNutritionalInfo(Activity activity) {
        open(activity, activity.getString(R.string.nutritional_info_url));
    }

    public static void openAllergenInfo(Activity activity) {
        open(activity, activity.getString(R.string.allergen_info_url));
    }

    public static void openContactUs(Activity activity) {
        open(activity, activity.getString(R.string.contact_us_url));
    }

    public static void openPromotions(Activity activity) {
        open(activity, activity.getString(R.string.promotions_url));
    }

    public static void openAccessibility(Activity activity) {
        open(activity, activity.getString(R.string.accessibility_url));
    }

    /**
     * A null url makes Uri.parse throw before any intent is built.
     */
    public static void openUrl(Activity activity, String url) {
        open(activity, url);
    }

    /**
     * Callers get ActivityNotFoundException from startActivity when no installed app can view the
     * address.
     */
    private static void open(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
