package com.seltatix.apps.nomnomstock.views.onboarding;

/** What the onboarding pages tell their screen: go on to the next page, or a page's button was chosen. */
public interface OnBoardingPageListener {
    /**
     * Called once a permission request is answered, whether or not it was granted.
     */
    void onNextPage();

    void onPageSelected(OnBoardingViewPagerModel page);
}
