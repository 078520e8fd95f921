/*
 * Binds the onboarding screen, whose frame root holds two pagers, a page indicator and a skip text
 * view. inflate and bind both end in the private constructor, which finds each child by id once
 * and keeps it in a final field.
 */
package com.mobilaurus.wingstopandroid.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.apps.nomnomstock.views.components.WingstopCirclePageIndicator;

/** View binding of layout/activity_on_boarding.xml. */
public final class ActivityOnBoardingBinding {

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ViewPager backgroundPager;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final WingstopCirclePageIndicator indicator;
    @NonNull
    public final TextView skipButton;

    /**
     * The lookups run after the root is stored, and their order among themselves does not matter
     * because none of them depends on another.
     */
    private ActivityOnBoardingBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.backgroundPager = rootView.findViewById(R.id.backgroundPager);
        this.viewPager = rootView.findViewById(R.id.viewPager);
        this.indicator = rootView.findViewById(R.id.indicator);
        this.skipButton = rootView.findViewById(R.id.skipButton);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_on_boarding, null, false));
    }

    @NonNull
    public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
        return new ActivityOnBoardingBinding((FrameLayout) rootView);
    }
}
