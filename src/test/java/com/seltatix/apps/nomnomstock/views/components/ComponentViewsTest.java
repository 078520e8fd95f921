package com.seltatix.apps.nomnomstock.views.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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

import fonts.FontManager;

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
        assertEquals("Order ", label.getText().toString());
        assertTrue(label.isAllCaps());
        assertSame(FontManager.getInstance().getTypeface(activity, "FuturaStd-Medium.otf"), label.getTypeface());
        assertNotNull(((ImageView) button.findViewById(R.id.icon)).getDrawable());
    }

    @Test
    public void bannerShowsItsTitle() {
        WingstopBannerView banner = new WingstopBannerView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.title, "Order now").build());
        assertEquals("Order now", ((TextView) banner.findViewById(R.id.titleText)).getText().toString());
    }

    @Test
    public void locationTypesToggleBetweenListAndMapAndTellTheListener() {
        WingstopLocationTypesView view = new WingstopLocationTypesView(activity);
        List<LocationType> chosen = new ArrayList<>();
        view.setLocationTypeListener(chosen::add);
        TextView text = view.findViewById(R.id.locationTypeText);
        assertEquals(activity.getString(R.string.action_location_type_map_view), text.getText().toString());

        view.findViewById(R.id.locationTypeButton).performClick();
        assertEquals(activity.getString(R.string.action_location_type_list_view), text.getText().toString());
        view.findViewById(R.id.locationTypeButton).performClick();

        assertEquals(List.of(LocationType.MAP, LocationType.LIST), chosen);
        assertEquals(activity.getString(R.string.action_location_type_map_view), text.getText().toString());
    }
}
