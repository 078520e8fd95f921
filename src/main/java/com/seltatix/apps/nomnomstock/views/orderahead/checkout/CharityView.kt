/*
 * A checkout row offering a charity round-up: the title shows the amount, a checkbox records the
 * opt-in and an info button opens an explanatory dialog. setCharityAmount and setChecked rebuild
 * the checkbox's spoken description from the stored amount and the checked state. They do this by
 * swapping its accessibility delegate. The companion computes the round-up amount from an order
 * total.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import analytics.Analytics

import com.mobilaurus.wingstopandroid.R
import com.mobilaurus.wingstopandroid.databinding.ViewCharityBinding

import dialogs.CharityInfoDialog

import kotlin.math.roundToInt

class CharityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
{

    /**
     * One dialog per view, reused. The isShowing check keeps a second tap from showing it again.
     */
    private val infoDialog: CharityInfoDialog = CharityInfoDialog(context)
    private val binding: ViewCharityBinding = ViewCharityBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Kept so that setChecked can rebuild the description without being given the amount.
     */
    private var charityAmount: Double = 0.0

    init {
        // The title is formatted with 0.0 until setCharityAmount supplies a real amount.
        binding.titleTextView.text = context.getString(
            R.string.charities_title,
            0.0
        )
        binding.infoButton.setOnClickListener(::onInfoClicked)
    }

    /**
     * The listener only sees checkbox clicks. The accessibility description is rebuilt only
     * through setCharityAmount and setChecked.
     */
    fun setChangesListener(listener: OnClickListener) {
        binding.charityCheckBox.setOnClickListener(listener)
    }


    fun setCharityAmount(amount: Double) {
        charityAmount = amount
        binding.titleTextView.text = context.getString(R.string.charities_title, amount)
        updateContentDescription(amount)
    }

    fun setChecked(checked: Boolean) {
        binding.charityCheckBox.isChecked = checked
        updateContentDescription(charityAmount)
    }

    fun getAmount(): Double = charityAmount
    fun isOptedIn(): Boolean = binding.charityCheckBox.isChecked

    private fun onInfoClicked(view: View) {
        Analytics.getInstance().trackCharityInfoClicked()
        if (!infoDialog.isShowing) {
            infoDialog.show()
        }
    }

    private fun updateContentDescription(amount: Double) {
        // The branch follows the checkbox's current state, so setChecked must update isChecked
        // before calling this.
        when (isOptedIn()) {
            false -> {
                val description = context.getString(
                    R.string.charities_checkbox_content_description_unchecked,
                    amount
                )
                setContentDescription(description)
            }

            true -> {
                val description = context.getString(
                    R.string.charities_checkbox_content_description_checked,
                    amount
                )
                setContentDescription(description)
            }
        }
    }

    private fun setContentDescription(contentDescription: String) {
        ViewCompat.setAccessibilityDelegate(
            binding.charityCheckBox,
            CharityAccessibilityDelegate(contentDescription)
        )
    }

    /**
     * Removes the node's own text and keeps only the description, so screen readers announce the
     * amount sentence instead of the checkbox label.
     */
    private class CharityAccessibilityDelegate(private val description: String) : AccessibilityDelegateCompat()
    {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat)
        {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.setText(null)
            info.setContentDescription(description)
        }
    }

    companion object AmountCalculator
    {
        // Amount that rounds the given value up to the next whole unit; a full unit when nothing is left to round.
        fun changeFor(amount: Double): Double
        {
            // For 12.34, the fractional part 0.34 gives 1 - 0.34 = 0.66. For 12.00, the result is
            // 1 - 0 = 1.0. For 12.996, the fraction rounds to 1.00, so 1 - 1.00 gives 0, which
            // becomes the default 1.0.
            return orDefaultAmount(roundToCents(1 - roundToCents(amount - amount.toInt())))
        }

        private fun roundToCents(number: Double): Double
        {
            // Removes floating-point noise; for example, 0.33999999 becomes 34 cents, which is
            // 0.34.
            return (number * 100).roundToInt() / 100.0
        }

        private fun orDefaultAmount(number: Double): Double
        {
            // Zero or negative results fall back to a full unit.
            return if (number > 0) number else 1.0
        }
    }
}
