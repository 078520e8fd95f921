/*
 * Checks that both terms views open the right pages. In the collapsed view, the terms and privacy
 * text views each start an intent for their URL string resource. The expanded view renders its
 * termsMessage attribute as HTML with the tags removed, and its anchor becomes a clickable span
 * that opens the href.
 */
package com.seltatix.apps.nomnomstock.views.generic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.mobilaurus.wingstopandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TermsAndConditionsViewsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void collapsedViewOpensTheTermsAndThePrivacyPages() {
        // A null attribute set is enough to build the collapsed view.
        TermsAndConditionsCollapsedView view = new TermsAndConditionsCollapsedView(activity, null);
        view.findViewById(R.id.termsOfUseTextView).performClick();
        assertEquals(activity.getString(R.string.terms_of_use_url), shadowOf(activity).getNextStartedActivity().getDataString());
        view.findViewById(R.id.privacyPolicyTextView).performClick();
        assertEquals(activity.getString(R.string.privacy_policy_url), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void expandedViewShowsItsMessageWithWorkingLinks() {
        String terms = activity.getString(R.string.terms_of_use_url);
        TermsAndConditionsExpandedView view = new TermsAndConditionsExpandedView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.termsMessage, "Read our <a href=\"" + terms + "\">Terms of Use</a>.").build());
        TextView message = view.findViewById(R.id.termsAndConditionsTextView);
        assertEquals("Read our Terms of Use.", message.getText().toString());

        ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class)[0].onClick(message);
        // Here the href is the terms URL itself, so the opened intent's data must equal it
        // exactly.
        assertEquals(terms, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
