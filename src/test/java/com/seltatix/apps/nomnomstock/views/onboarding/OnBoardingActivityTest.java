/*
 * Walks the onboarding pager. It has four pages; the button on the second page requests the
 * notification permission, and the button on the fourth opens the dashboard and finishes
 * onboarding. Skip opens the dashboard from any point. Each page's button is taken from the
 * fragment the adapter returns for the current position, after the main looper has run so the page
 * change has taken effect.
 */
package com.seltatix.apps.nomnomstock.views.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.apps.nomnomstock.views.dashboard.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {

    @Test
    public void fourPagesAskForTheirPermissionsAndGetStartedOpensTheDashboard() {
        OnBoardingActivity screen = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());

        // Index 1 is the second page; smooth scrolling is off, so the switch happens at once.
        pager.setCurrentItem(1, false);
        // Idling the main looper lets pending fragment work finish before the page's view is read.
        shadowOf(Looper.getMainLooper()).idle();
        currentButton(screen, pager).performClick();
        // Only the last permission request is inspected, and its list has to contain notification
        // posting.
        assertTrue(Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.POST_NOTIFICATIONS));

        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        currentButton(screen, pager).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), opened.getComponent().getClassName());
        // Getting started also finishes onboarding, so back does not return to it.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void skipOpensTheDashboard() {
        OnBoardingActivity screen = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        screen.findViewById(R.id.skipButton).performClick();
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static Button currentButton(OnBoardingActivity screen, ViewPager pager) {
        OnBoardingPagerAdapter adapter = (OnBoardingPagerAdapter) pager.getAdapter();
        // The adapter's item for the current position is cast to a fragment; requireView throws if
        // that fragment has no view yet, which is why each test idles the looper first.
        return ((androidx.fragment.app.Fragment) adapter.instantiateItem(pager, pager.getCurrentItem()))
                .requireView().findViewById(R.id.button);
    }
}
