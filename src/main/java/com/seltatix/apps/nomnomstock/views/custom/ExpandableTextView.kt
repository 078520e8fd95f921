/*
 * Shows a short text from a layout attribute and can switch to the full text the layout gave the
 * view, rendered as HTML. The full text is captured once at construction, and collapse and expand
 * swap between the two strings, with trim recording which one is shown. Expanding parses the HTML
 * and swaps each link for a click handler that reacts only to the privacy link.
 */
package com.seltatix.apps.nomnomstock.views.custom

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import utils.InfoLinks
import utils.findActivity
import com.mobilaurus.wingstopandroid.R.styleable as AppStyleables

class ExpandableTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private var fullText: String = ""
    private var collapsedText: String = ""
    var trim = true
        private set

    init {
        val ta = context.obtainStyledAttributes(attrs, AppStyleables.ExpandableTextView)
        collapsedText = ta.getString(AppStyleables.ExpandableTextView_collapsedText) ?: ""
        // Read before collapse() replaces the text; later text changes never update fullText.
        fullText = text.toString() // capture original layout text
        ta.recycle()
        // The view starts collapsed, showing an empty string if the attribute is missing.
        collapse()
    }

    private fun toClickableText(line: CharSequence): SpannableStringBuilder {
        val html: Spanned = HtmlCompat.fromHtml(line.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        val builder = SpannableStringBuilder(html)
        builder.getSpans(0, html.length, URLSpan::class.java)
            .forEach { replaceUrlSpan(builder, it) }

        // Without a LinkMovementMethod, ClickableSpan clicks are not delivered; it stays set after
        // collapse.
        movementMethod = LinkMovementMethod.getInstance()
        return builder
    }

    private fun replaceUrlSpan(builder: SpannableStringBuilder, span: URLSpan) {
        val start = builder.getSpanStart(span)
        val end = builder.getSpanEnd(span)
        val flags = builder.getSpanFlags(span)
        // The new span takes the link's exact range and flags before the old span is removed.
        builder.setSpan(UrlClickSpan(span), start, end, flags)
        builder.removeSpan(span)
    }

    // Opens the privacy screen when a "/privacy" link is clicked
    private class UrlClickSpan(private val span: URLSpan?) : ClickableSpan() {
        override fun onClick(view: View) {
            // A missing URL becomes an empty string, which never matches, so any other link does
            // nothing.
            val url = span?.url ?: ""
            if (url == "/privacy") {
                val activity: Activity? = view.context.findActivity()
                if (activity != null) {
                    InfoLinks.openPrivacyPolicy(activity)
                }
            }
        }
    }

    fun collapse() {
        trim = true
        text = collapsedText
    }

    fun expand() {
        trim = false
        text = toClickableText(fullText)
    }

    companion object
}
