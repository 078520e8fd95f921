/*
 * Inflates a layout with two text views and turns each into an HTML-formatted label that opens the
 * terms of use or the privacy policy through the link helper when tapped. The view's context must
 * be an Activity, because each tap casts it before handing it to the link helper.
 */
package com.seltatix.apps.nomnomstock.views.generic

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.mobilaurus.wingstopandroid.R

import utils.InfoLinks as LinkNavigator

class TermsAndConditionsCollapsedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
{
    /**
     * setupViews has to run after inflate, because findViewById only finds the two text views once
     * the layout is attached to this view.
     */
    init {
        inflate(context, R.layout.terms_confitions_collapsed_layout, this)
        setupViews()
    }

    /**
     * The cast is evaluated on every tap, not at construction, so a context that is not an
     * Activity only fails when a label is tapped.
     */
    private val activity: Activity
        get() = context as Activity

    private fun bindClickableText(
        textView: TextView,
        text: String,
        onClick: () -> Unit
    ) {
        // The whole text view reacts to the tap, not individual links inside the HTML, so any
        // markup in the string only changes how it looks.
        textView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
        textView.setOnClickListener { onClick() }
    }

    private fun setupViews() {
        bindClickableText(
            textView = findViewById(R.id.termsOfUseTextView),
            text = resources.getString(R.string.message_terms_and_conditions_2),
            onClick = {
                LinkNavigator.openTermsOfUse(activity)
            }
        )

        bindClickableText(
            textView = findViewById(R.id.privacyPolicyTextView),
            text = resources.getString(R.string.message_terms_and_conditions_4),
            onClick = {
                LinkNavigator.openPrivacyPolicy(activity)
            }
        )
    }
}
