package com.seltatix.apps.nomnomstock.views.components

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import com.mobilaurus.wingstopandroid.R
import com.seltatix.apps.nomnomstock.views.orderahead.wingcalculator.WingstopCalculatorActivity
import analytics.Analytics

/**
 * Banner view for opening the **Wing Calculator**.
 *
 * This component extends [WingstopBannerView] and provides a tappable banner
 * that launches the [WingstopCalculatorActivity].
 *
 * **Behavior**
 * - Displays a title (`R.string.wingstop_calculator_banner_title`).
 * - Opens the calculator on click via:
 *     - Fires an analytics event (`Analytics.getInstance().welcomeOrderTap()`)
 *     - Launches [WingstopCalculatorActivity].
 *
 * @param context Context used to inflate the view; must be an [Activity].
 * @param attrs Optional XML attributes.
 * @param defStyleAttr Default style attribute from theme.
 */
class WingstopCalculatorBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : WingstopBannerView(context, attrs, defStyleAttr) {

    init {
        // Banner title
        binding.titleText.text = context.getString(R.string.wingstop_calculator_banner_title)

        // Open the Wing Calculator screen on tap
        setOnClickListener {
            // The analytics event fires before the screen starts, so a tap is still counted even
            // if the launch fails.
            Analytics.getInstance().welcomeOrderTap()
            // This cast throws ClassCastException when the view was inflated with a non-Activity
            // context, such as a wrapped or application context. The two zeros are passed as
            // given.
            WingstopCalculatorActivity.launch(context as Activity, 0, 0)
        }
    }
}
