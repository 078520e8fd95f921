/*
 * Checks that each row on the legal screen and the nutrition screen opens its URL string resource
 * in a view intent, and that a legal row's content description presents it as an external link.
 * assertOpens clicks one row and then takes the next started activity from the screen's shadow.
 * Rows are checked one after another, so each check reads the intent its own click produced.
 */
package com.seltatix.apps.nomnomstock.views.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.mobilaurus.wingstopandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    @Test
    public void eachLegalRowOpensItsPage() {
        LegalInfoActivity screen = Robolectric.buildActivity(LegalInfoActivity.class).setup().get();
        assertOpens(screen, R.id.termsOfUse, R.string.terms_of_use_url);
        assertOpens(screen, R.id.privacyPolicy, R.string.privacy_policy_url);
        assertOpens(screen, R.id.doNotSell, R.string.do_not_sell_url);
        assertOpens(screen, R.id.dataCollection, R.string.data_collection_url);
        // The expected description is the external-link format filled with the row's visible title
        // string.
        assertEquals(screen.getString(R.string.message_info_accessibility_external_link_format, screen.getString(R.string.termsOfUse)),
                screen.findViewById(R.id.termsOfUse).getContentDescription());
    }

    @Test
    public void eachNutritionRowOpensItsPage() {
        NutritionalsAllergensActivity screen = Robolectric.buildActivity(NutritionalsAllergensActivity.class).setup().get();
        assertOpens(screen, R.id.nutritionals, R.string.nutritional_info_url);
        assertOpens(screen, R.id.allergens, R.string.allergen_info_url);
    }

    private static void assertOpens(Activity screen, int rowId, int urlId) {
        screen.findViewById(rowId).performClick();
        // getNextStartedActivity removes the intent it returns, so the next assertOpens call sees
        // only the next row's intent.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The data string must equal the URL resource exactly, so the check fails if the link is
        // rebuilt or changed.
        assertEquals(screen.getString(urlId), opened.getDataString());
    }
}
