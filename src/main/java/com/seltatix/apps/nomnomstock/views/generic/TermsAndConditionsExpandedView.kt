/*
 * Reads a termsMessage string from the view's XML attributes, inflates its layout and hands the
 * message to the showLink helper on the inner text view.
 */
package com.seltatix.apps.nomnomstock.views.generic

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import com.mobilaurus.wingstopandroid.R

import helpers.showLink

import com.mobilaurus.wingstopandroid.R.styleable as AppStyleables

class TermsAndConditionsExpandedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // A missing termsMessage attribute becomes an empty message rather than null.
        val typedArray = context.obtainStyledAttributes(attrs, AppStyleables.TermsAndConditionsExpandedView)
        val message = typedArray.getString(AppStyleables.TermsAndConditionsExpandedView_termsMessage).orEmpty()
        // The attribute value is copied into message before recycling, since a recycled TypedArray
        // must not be read again.
        typedArray.recycle()
        inflate(context, R.layout.terms_confitions_expanded_layout, this)

        // When the attribute is absent, showLink receives an empty string.
        findViewById<TextView>(R.id.termsAndConditionsTextView).showLink(message)
    }
}
