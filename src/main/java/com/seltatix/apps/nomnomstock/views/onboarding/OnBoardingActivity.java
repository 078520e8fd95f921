/*
 * Runs a walkthrough made of four page models in a foreground ViewPager, with a background pager
 * stepped alongside it and a skip button. onCreate builds the pagers and fills the shared pages
 * list, then creates a LaunchHandler. That handler is attached and given the launch intent in each
 * onStart, and detached in onStop. Page callbacks from OnBoardingPageListener either advance both
 * pagers or report the selected page. Reaching the order-ahead page, or pressing skip, starts the
 * dashboard and finishes this activity.
 */
package com.seltatix.apps.nomnomstock.views.onboarding;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.apps.nomnomstock.views.dashboard.DashboardActivity;

import java.util.ArrayList;
import java.util.List;

import utils.PagerTouchForwarder;

import navigation.ActivityNavigator;

import com.mobilaurus.wingstopandroid.databinding.ActivityOnBoardingBinding;

import base.BaseActivity;

import analytics.Analytics;

public class OnBoardingActivity extends BaseActivity implements OnBoardingPageListener {

    private LaunchHandler launchHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        binding = ActivityOnBoardingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
        Analytics.getInstance().trackOnboardingStart();

        // The handler is created in onCreate, so it exists before onStart first calls attach on
        // it.
        launchHandler = new LaunchHandler();
    }

    @Override
    protected void onStart() {
        super.onStart();
        launchHandler.attach(this);
        launchHandler.handleIntent(getIntent());
    }

    @Override
    protected void onStop() {
        super.onStop();
        launchHandler.detach();
    }

    private void setupViews() {
        binding.skipButton.setText(String.format("%s ", getString(R.string.skip)));
        setupPagers();
        populatePages();
        binding.skipButton.setOnClickListener(this::onSkipClicked);
    }

    /**
     * setupPagers hands this same list object to the pager adapter. populatePages later refills it
     * in place and then notifies the adapter.
     */
    private List pages = new ArrayList<>();
    private ActivityOnBoardingBinding binding;

    private void setupPagers() {
        binding.indicator.setSnap(true);
        binding.viewPager.setAdapter(new OnBoardingPagerAdapter(getSupportFragmentManager(), pages, this));
        binding.indicator.setViewPager(binding.viewPager);
        binding.backgroundPager.setAdapter(new BackgroundPagerAdapter());
        binding.backgroundPager.setPageTransformer(false, new DepthPageTransformer());
        binding.viewPager.setOnTouchListener(new PagerTouchForwarder(binding.backgroundPager));
    }

    private void populatePages() {
        // Clearing first stops a repeated call from duplicating pages. The add order sets the page
        // positions: welcome 0, notifications 1, location 2, orderAhead 3.
        pages.clear();

        // Pages that never call setType keep the builder's DEFAULT type. This page also sets no
        // button text, so its buttonText is null.
        OnBoardingViewPagerModel welcomePage = new OnBoardingViewPagerModel.Builder("welcome")
                .setHeadingText(getString(R.string.onboardingWelcomeTitle))
                .setDescriptionText(getString(R.string.onboardingWelcomeDescription))
                .build();
        pages.add(welcomePage);

        OnBoardingViewPagerModel notificationsPage = new OnBoardingViewPagerModel.Builder("notifications")
                .setHeadingText(getString(R.string.onboardingDoNotMissOutTitle))
                .setDescriptionText(getString(R.string.onboardingEnableNotificationDescription))
                .setButtonText(getString(R.string.onboardingEnableNotificationsBtn))
                .setType(PageType.NOTIFICATION)
                .build();
        pages.add(notificationsPage);

        OnBoardingViewPagerModel locationPage = new OnBoardingViewPagerModel.Builder("findWingstop")
                .setHeadingText(getString(R.string.onboardingFindWingstopTitle))
                .setDescriptionText(getString(R.string.onboardingFindWingstopDescription))
                .setButtonText(getString(R.string.onboardingFindWingstopBtn))
                .setType(PageType.LOCATION)
                .build();
        pages.add(locationPage);

        OnBoardingViewPagerModel orderAheadPage = new OnBoardingViewPagerModel.Builder("orderAhead")
                .setHeadingText(getString(R.string.onboardingOrderAheadTitle))
                .setDescriptionText(getString(R.string.onboardingOrderAheadDescription))
                .setButtonText(getString(R.string.get_started))
                .build();
        pages.add(orderAheadPage);

        // This reads the adapter installed by setupPagers, so setupPagers must run first.
        binding.viewPager.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onNextPage() {
        ViewPager viewPager = binding.viewPager;
        // Each pager steps one past its own current item, for example from 1 to 2. The two stay
        // aligned only if they were aligned before the call.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        ViewPager backgroundPager = binding.backgroundPager;
        backgroundPager.setCurrentItem(backgroundPager.getCurrentItem() + 1);
    }

    /**
     * The skip event is recorded before leaving, because openDashboard finishes this activity.
     */
    void onSkipClicked(View view) {
        Analytics.getInstance().trackOnboardingSkip();
        openDashboard();
    }

    public void openDashboard() {
        ActivityNavigator.start(this, DashboardActivity.class);
        finish();
    }

    @Override
    public void onPageSelected(OnBoardingViewPagerModel page) {
        // The check goes by name rather than type, because the last page keeps the DEFAULT type. A
        // null page is ignored, and selecting the page named orderAhead opens the dashboard at
        // once.
        if (page != null && "orderAhead".equals(page.getName())) {
            openDashboard();
        }
    }
}
