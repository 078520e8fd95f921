/*
 * Fills WingstopHorizontalRectangleRadioGroup with three items and checks its children and
 * selection. The group lays the items out with a separator between each neighbouring pair, so the
 * item views sit at child indices 0, 2 and 4. A tap on an item must report it to the listener,
 * make it the selected item, and swap the text colours between it and the item that was selected
 * before. The second argument to setItems, 2, is expected to select Hungry.
 */
package com.seltatix.apps.nomnomstock.views.components;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.apps.nomnomstock.views.components.WingstopHorizontalRectangleRadioGroup.DefaultRadioItem;
import com.seltatix.apps.nomnomstock.views.components.WingstopHorizontalRectangleRadioGroup.RadioItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WingstopHorizontalRectangleRadioGroupTest {

    @Test
    public void showsTheItemsWithOneSelectedAndReportsATappedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WingstopHorizontalRectangleRadioGroup group = new WingstopHorizontalRectangleRadioGroup(activity, null);
        List<RadioItem> reported = new ArrayList<>();
        // The listener receives the tapped item, which the test casts back to RadioItem and
        // records.
        group.setRadioGroupSelectedItemListener(item -> reported.add((RadioItem) item));
        group.setItems(List.of(new DefaultRadioItem(1, "Snack"), new DefaultRadioItem(2, "Hungry"),
                new DefaultRadioItem(3, "Starving")), 2);

        assertEquals(5, group.getChildCount()); // three items with a line between each two
        assertEquals("Hungry", group.getSelectedItem().getLabel());

        // Child 4 is the third item, Starving, since separators take indices 1 and 3.
        TextView starving = (TextView) group.getChildAt(4);
        starving.performClick();

        // Starving's value of 3 must reach the listener and also become the group's selection.
        assertEquals(3, reported.get(0).getValue());
        assertEquals(3, group.getSelectedItem().getValue());
        int selectedText = ContextCompat.getColor(activity, R.color.wingstop_calculator_hungry_text_color_selected);
        assertEquals(selectedText, starving.getCurrentTextColor());
        // Child 2, Hungry, was selected before the tap and must now show the unselected colour.
        assertEquals(ContextCompat.getColor(activity, R.color.wingstop_calculator_hungry_text_color_unselected),
                ((TextView) group.getChildAt(2)).getCurrentTextColor());
    }
}
