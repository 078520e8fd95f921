/*
 * Builds three custom views directly in a bare activity and checks their results. An
 * IconableButton is configured only through an attribute set covering its label, left icon, font
 * and all-caps setting. WingstopLocationTypesView flips its text on each tap and reports the
 * chosen type to its listener. In WrapSwipeLayout, a hand-made drag moves the top child left only
 * as far as the width of the view underneath it.
 */
package com.seltatix.apps.nomnomstock.views.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.apps.nomnomstock.views.components.WingstopLocationTypesView.LocationType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import utils.FontManager;

@RunWith(RobolectricTestRunner.class)
public class ComponentViewsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void iconableButtonShowsItsIconAndLabelFromItsAttributes() {
        IconableButton button = new IconableButton(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.label, "Order")
                .addAttribute(R.attr.iconLeft, "@drawable/ic_map_green")
                .addAttribute(R.attr.labelFont, "FuturaStd-Medium.otf")
                .addAttribute(android.R.attr.textAllCaps, "true").build());
        TextView label = button.findViewById(R.id.label);
        // The expected label text ends with a space after the attribute's value.
        assertEquals("Order ", label.getText().toString());
        assertTrue(label.isAllCaps());
        // assertSame needs FontManager to return the same cached Typeface instance for the same
        // font name.
        assertSame(FontManager.getInstance().getTypeface(activity, "FuturaStd-Medium.otf"), label.getTypeface());
        assertNotNull(((ImageView) button.findViewById(R.id.icon)).getDrawable());
    }

    @Test
    public void locationTypesToggleBetweenListAndMapAndTellTheListener() {
        WingstopLocationTypesView view = new WingstopLocationTypesView(activity);
        List<LocationType> chosen = new ArrayList<>();
        view.setLocationTypeListener(chosen::add);
        TextView text = view.findViewById(R.id.locationTypeText);
        // Before any tap, the text offers the map view.
        assertEquals(activity.getString(R.string.action_location_type_map_view), text.getText().toString());

        view.findViewById(R.id.locationTypeButton).performClick();
        assertEquals(activity.getString(R.string.action_location_type_list_view), text.getText().toString());
        view.findViewById(R.id.locationTypeButton).performClick();

        // The first tap reports MAP and switches the text to the list-view action. The second
        // reports LIST and switches it back.
        assertEquals(List.of(LocationType.MAP, LocationType.LIST), chosen);
        assertEquals(activity.getString(R.string.action_location_type_map_view), text.getText().toString());
    }

    @Test
    public void swipingTheRowUncoversTheViewUnderIt() {
        WrapSwipeLayout row = new WrapSwipeLayout(activity, null);
        // Children added earlier are drawn underneath, so this 80-wide view pinned to the end is
        // the one the drag uncovers, and the 300-wide surface added next covers it.
        row.addView(new View(activity), new FrameLayout.LayoutParams(80, 50, Gravity.END));
        View surface = new View(activity);
        row.addView(surface, new FrameLayout.LayoutParams(300, 50));
        // Measuring and laying out by hand at 300 by 50 gives the children real positions without
        // attaching the row to a window.
        row.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 300, 50);

        long now = SystemClock.uptimeMillis();
        // The drag goes from x 250 to x 120, 130 pixels in all. The surface stops at -80, the
        // width of the view under it, rather than following the full 130.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 250, 25, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 200, 25, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 120, 25, 0));
        assertEquals(-80, surface.getLeft());
    }
}
