/*
 * Checks the custom views' XML attributes by building AttributeSets in code and constructing the
 * views against a real Robolectric activity. One test ties fontName to the Typeface that
 * FontManager returns. The other ties aspectRatio to the measured height, including the layout's
 * switch that turns the ratio off.
 */
package com.seltatix.NomNomUISDK.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View.MeasureSpec;

import com.mobilaurus.wingstopandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utils.FontManager;

@RunWith(RobolectricTestRunner.class)
public class NomNomViewsTest {

    /**
     * Created as an instance field, so each test method gets its own fully set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void textViewAndButtonUseTheFontNamedByFontName() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.fontName, "OpenSans-Regular.ttf").build();
        // assertSame below requires FontManager to return the same Typeface instance for the same
        // name, so the views must use that shared instance.
        Typeface font = FontManager.getInstance().getTypeface(activity, "OpenSans-Regular.ttf");
        assertNotNull(font);
        assertSame(font, new NomNomTextView(activity, attrs).getTypeface());
        assertSame(font, new NomNomButton(activity, attrs).getTypeface());
    }

    @Test
    public void imageViewAndRelativeLayoutTakeTheirHeightFromTheAspectRatio() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.aspectRatio, "1.5").build();
        NomNomImageView image = new NomNomImageView(activity, attrs);
        // Width is fixed at 300 and height is left unspecified. 300 / 1.5 = 200, so the ratio is
        // width divided by height.
        image.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(200, image.getMeasuredHeight());

        NomNomRelativeLayout layout = new NomNomRelativeLayout(activity, attrs);
        int height = MeasureSpec.makeMeasureSpec(50, MeasureSpec.EXACTLY);
        // An exact height of 50 is overridden by the aspect ratio and becomes 200. With
        // ignoreAspectRatio set, the exact 50 is kept.
        layout.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), height);
        assertEquals(200, layout.getMeasuredHeight());
        layout.ignoreAspectRatio = true;
        layout.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), height);
        assertEquals(50, layout.getMeasuredHeight());
    }
}
