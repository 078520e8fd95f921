/*
 * Checks the child views that the horizontal and vertical order trackers build from a list of step
 * names and a current step. texts collects the text of every TextView child from a given index
 * onward. The horizontal tracker is expected to have exactly one text, the current step's label.
 * Each call to setSteps replaces the previous children, which is why the counts go from 7 to 3 to
 * 0. The vertical tracker makes one step view per step, selects the current one, and hides the top
 * line of the first step and the bottom line of the last.
 */
package com.seltatix.apps.nomnomstock.views.components.ordertracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.mobilaurus.wingstopandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderTrackersTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static List<String> texts(View tracker, int from) {
        List<String> texts = new ArrayList<>();
        // The tracker is cast to ViewGroup; only its direct children are read, not nested ones.
        android.view.ViewGroup group = (android.view.ViewGroup) tracker;
        for (int i = from; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) texts.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void horizontalTrackerLabelsTheCurrentStepAlsoWhenThereIsOnlyOneAndStaysEmptyWithNone() {
        WingstopHorizontalOrderTracker tracker = new WingstopHorizontalOrderTracker(activity, null);
        tracker.setSteps(List.of("Placed", "Cooking", "Ready"), "Cooking");
        // With three steps there are 3 icons, 2 joining lines, a pointer and a label, which makes
        // 7 children. The label is the only TextView.
        assertEquals(7, tracker.getChildCount()); // 3 icons, 2 lines, the pointer and the label
        assertEquals(List.of("Cooking"), texts(tracker, 0));

        tracker.setSteps(List.of("Delivered"), "Delivered");
        // A single step still gets its pointer and label but no lines.
        assertEquals(3, tracker.getChildCount()); // the icon, the pointer and the label
        assertEquals(List.of("Delivered"), texts(tracker, 0));

        // An empty step list leaves no children at all, even though a current step is named.
        tracker.setSteps(List.of(), "Delivered");
        assertEquals(0, tracker.getChildCount());
    }

    @Test
    public void verticalTrackerMarksTheCurrentStep() {
        WingstopVerticalOrderTracker tracker = new WingstopVerticalOrderTracker(activity, null);
        tracker.populate(List.of("Placed", "Cooking", "Ready"), "Cooking");
        // populate adds one OrderTrackerStepView per step, in the order the steps are given.
        assertEquals(3, tracker.getChildCount());
        OrderTrackerStepView first = (OrderTrackerStepView) tracker.getChildAt(0);
        OrderTrackerStepView current = (OrderTrackerStepView) tracker.getChildAt(1);
        assertEquals("Cooking", ((TextView) current.findViewById(R.id.stepLabel)).getText().toString());
        assertTrue(current.isSelected());
        assertFalse(first.isSelected());
        // The first step has nothing above it, so its top line is hidden; its bottom line joins it
        // to the next step.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.topLine).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.bottomLine).getVisibility());
        // The last step's bottom line is hidden because nothing follows it.
        assertEquals(View.INVISIBLE, tracker.getChildAt(2).findViewById(R.id.bottomLine).getVisibility());
    }
}
