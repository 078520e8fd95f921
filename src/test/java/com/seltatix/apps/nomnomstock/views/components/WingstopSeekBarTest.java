/*
 * Builds WingstopSeekBar from min, max and default attributes, then checks how the buttons, the
 * clamping and the drag affect what is reported to the listener. With min 2, max 10 and a start of
 * 9, the inner SeekBar's maximum is 10. The reported list gains an entry only when a button
 * changes the value or a drag ends.
 */
package com.seltatix.apps.nomnomstock.views.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.SeekBar;

import com.mobilaurus.wingstopandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WingstopSeekBarTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Integer> reported = new ArrayList<>();

    /**
     * Each bar shares one reported list owned by the test instance; JUnit creates that instance
     * afresh for every test.
     */
    private WingstopSeekBar seekBar(int min, int max, int start) {
        WingstopSeekBar view = new WingstopSeekBar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.minValue, String.valueOf(min))
                .addAttribute(R.attr.maxValue, String.valueOf(max))
                .addAttribute(R.attr.defaultValue, String.valueOf(start)).build());
        view.setListener(value -> reported.add((Integer) value));
        return view;
    }

    @Test
    public void minusPlusAndDragStayBetweenMinAndMaxAndReportTheValue() {
        WingstopSeekBar view = seekBar(2, 10, 9);
        SeekBar bar = view.findViewById(R.id.seekBar);
        assertEquals(10, bar.getMax());
        // The thumb is expected to be a bitmap drawable set by the view, not the platform's
        // default thumb.
        assertTrue(bar.getThumb() instanceof BitmapDrawable);

        view.findViewById(R.id.incrementButton).performClick();
        // The first press goes from 9 to 10 and is reported; the second press at the maximum adds
        // no entry, and the value stays 10.
        view.findViewById(R.id.incrementButton).performClick();
        assertEquals(10, view.getProgress());
        // Going down from 10 to 9 is reported.
        view.findViewById(R.id.decrementButton).performClick();

        // Setting the bar to 0 reads back as 2, clamped to the minimum. Neither this programmatic
        // change nor the minus press at 2 adds an entry.
        bar.setProgress(0);
        assertEquals(2, view.getProgress());
        view.findViewById(R.id.decrementButton).performClick();
        bar.setProgress(7);
        // Only the end of the drag reports the dragged value, 7, which gives the final list 10, 9,
        // 7.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);

        assertEquals(List.of(10, 9, 7), reported);
    }
}
