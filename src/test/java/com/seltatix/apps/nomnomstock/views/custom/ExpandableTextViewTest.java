/*
 * Builds an ExpandableTextView from an attribute set holding a short collapsed text and an HTML
 * full text. It checks that the view starts trimmed and shows the collapsed text. After expand,
 * the anchor tags are gone from the shown text and a clickable span stands in their place.
 * Clicking that span starts a VIEW intent, and collapse brings the collapsed text back.
 */
package com.seltatix.apps.nomnomstock.views.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.mobilaurus.wingstopandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpandableTextViewTest {

    @Test
    public void collapsesAndExpandsAndThePrivacyLinkOpensThePrivacyPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExpandableTextView view = new ExpandableTextView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.collapsedText, "We use your data...")
                .addAttribute(android.R.attr.text, "We use your data as our <a href=\"/privacy\">Privacy Policy</a> says.")
                .build());
        assertEquals("We use your data...", view.getText().toString());
        assertTrue(view.getTrim());

        view.expand();
        assertFalse(view.getTrim());
        assertEquals("We use your data as our Privacy Policy says.", view.getText().toString());
        // The cast to Spanned works because the expanded text keeps the span built from the
        // anchor, and links[0] is the only anchor in the full text.
        ClickableSpan[] links = ((Spanned) view.getText()).getSpans(0, view.getText().length(), ClickableSpan.class);
        links[0].onClick(view);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The href in the text is the relative "/privacy", yet the opened intent carries the
        // privacy_policy_url string resource, so the privacy link is resolved from resources and
        // not from the href.
        assertEquals(activity.getString(R.string.privacy_policy_url), opened.getDataString());

        view.collapse();
        assertEquals("We use your data...", view.getText().toString());
    }
}
