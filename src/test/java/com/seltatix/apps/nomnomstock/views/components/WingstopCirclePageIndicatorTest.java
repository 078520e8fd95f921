/*
 * Checks where WingstopCirclePageIndicator draws its dots as a three-page ViewPager moves.
 * drawnCentres draws the indicator onto a Canvas subclass that records the x centre of each filled
 * circle, which yields the page dots first and the highlighted dot last. The mdpi qualifier makes
 * one dp equal one pixel, so radius 4 and spacing 6 put the centres 14 pixels apart in a
 * 100-pixel-wide indicator. The highlight is checked on the first page, on the last page, and
 * halfway through a scroll.
 */
package com.seltatix.apps.nomnomstock.views.components;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "mdpi")
public class WingstopCirclePageIndicatorTest {

    /** Centres of the dots drawn, the highlighted one last. */
    private static List<Float> drawnCentres(View indicator) {
        List<Float> centres = new ArrayList<>();
        indicator.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                // Only FILL-style circles are recorded; circles drawn with any other style are
                // skipped.
                if (paint.getStyle() == Paint.Style.FILL) centres.add(cx);
            }
        });
        return centres;
    }

    @Test
    public void rightAlignedDotsFollowTheViewPager() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(activity);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // The anonymous subclass exists so its instance initializer, which runs after the
        // constructor, can reach pageFillPaint.
        WingstopCirclePageIndicator indicator = new WingstopCirclePageIndicator(activity, null) {
            {
                pageFillPaint.setAlpha(255); // Robolectric's Paint keeps alpha apart from the colour
            }
        };
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        // The indicator is 100 pixels wide and sits above the pager, so right alignment ends the
        // dots at x 100.
        screen.addView(indicator, new LinearLayout.LayoutParams(100, 20));
        screen.addView(pager, new LinearLayout.LayoutParams(300, 300));
        activity.setContentView(screen);
        indicator.setViewPager(pager);
        // Idling after the views are attached and the pager is linked lets the pending layout run,
        // so the indicator has its size before it is drawn.
        shadowOf(Looper.getMainLooper()).idle();

        // radius 4 and spacing 6 at mdpi: the last dot touches the right edge
        assertEquals(List.of(68f, 82f, 96f, 68f), drawnCentres(indicator));
        // Passing false changes the page without animation, so the highlight sits on the third dot
        // at x 96 straight away.
        pager.setCurrentItem(2, false);
        assertEquals(96f, drawnCentres(indicator).get(3), 0.01f);

        // Position 1 at offset 0.5 puts the highlight halfway between the second and third dots:
        // 82 plus 0.5 times 14 equals 89.
        indicator.onPageScrolled(1, 0.5f, 150); // half way from the second page to the third
        assertEquals(89f, drawnCentres(indicator).get(3), 0.01f);
    }
}
