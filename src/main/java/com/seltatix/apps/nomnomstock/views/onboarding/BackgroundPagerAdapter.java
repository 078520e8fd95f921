/*
 * Supplies the pager with one full-size, center-cropped image view per drawable in a fixed table,
 * so the page count and each page's image both come from that table. The view is also the page's
 * key: it is added to the container on creation, removed on destroy, and matched by identity.
 */
package com.seltatix.apps.nomnomstock.views.onboarding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.mobilaurus.wingstopandroid.R;

/** The backgrounds behind the onboarding pages, one per page. */
public class BackgroundPagerAdapter extends PagerAdapter {

    /**
     * The order here is the page order, and the position indexes the table directly; getCount
     * keeps positions within it.
     */
    private static final int[] BACKGROUNDS = {
            R.drawable.onboarding_background_welcome,
            R.drawable.onboarding_background_notifications,
            R.drawable.onboarding_background_location,
            R.drawable.onboarding_background_order_ahead
    };

    @Override
    public int getCount() {
        return BACKGROUNDS.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(BACKGROUNDS[position]);
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This matches because instantiateItem returns the very view it added.
        return view == object;
    }
}
