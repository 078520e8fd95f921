/*
 * Shows the order home's welcome header, which has a greeting line and a tagline that depends on
 * the time of day. At construction, the view inflates its layout into itself, picks the tagline
 * from the DateFormatter time checks, and sets the greeting from the AddressService login state.
 * The tagline is set only once, at construction. The greeting can be set again later through
 * updateGreeting.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.home

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import com.mobilaurus.wingstopandroid.R
import com.seltatix.NomNomUISDK.Views.NomNomTextView
import services.AddressService
import com.mobilaurus.wingstopandroid.R.id as ViewIds
import utils.DateFormatter

class OrderHomeWelcomeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int = 0) : LinearLayoutCompat(context, attrs, defStyle) {
    /**
     * The layout must be inflated before anything else, because every step after it looks up child
     * text views by id. Without it, those lookups would return null.
     */
    init {
        inflate(context, R.layout.fragment_order_home_welcome_view, this)
        orientation = VERTICAL
        showDayPartTagline()
        // Uses the same greeting logic as updateGreeting: a signed-in user gets a greeting
        // formatted with their first name, and anyone else gets the generic one.
        if (AddressService.getInstance().isLoggedIn()) {
            val user = AddressService.getInstance().getUser()
            findViewById<NomNomTextView>(ViewIds.greetingTextView)
                    .text = context.getString(R.string.hi_format, user.getFirstName())
        } else {
            findViewById<NomNomTextView>(ViewIds.greetingTextView)
                    .setText(context.getString(R.string.hey_there))
        }
    }

    /**
     * The checks run in a fixed order, and the first match wins, so if two time windows overlap,
     * lunch beats dinner and dinner beats late night. If no window matches, the usual tagline is
     * shown.
     */
    private fun showDayPartTagline() {
        if (DateFormatter.isLunchTime()) {
            showLunchTagline()
        } else if (DateFormatter.isDinnerTime()) {
            showDinnerTagline()
        } else if (DateFormatter.isLateNightTime()) {
            showLateNightTagline()
        } else {
            showUsualTagline()
        }
    }

    /**
     * Lets the owner refresh the greeting after the login state or the user changes, without
     * rebuilding the view.
     */
    fun updateGreeting() {
        if (AddressService.getInstance().isLoggedIn()) {
            val user = AddressService.getInstance().getUser()
            findViewById<NomNomTextView>(ViewIds.greetingTextView)
                    .text = context.getString(R.string.hi_format, user.getFirstName())
        } else {
            findViewById<NomNomTextView>(ViewIds.greetingTextView)
                    .setText(context.getString(R.string.hey_there))
        }
    }

    private fun showUsualTagline() {
        setDayPartText(R.string.want_the_usual)
    }

    private fun showDinnerTagline() {
        setDayPartText(R.string.dinner_tagline)
    }

    private fun showLateNightTagline() {
        setDayPartText(R.string.late_night_tagline)
    }

    private fun showLunchTagline() {
        setDayPartText(R.string.lunch_tagline)
    }

    /**
     * Every tagline path ends here, so all taglines are written to the same text view.
     */
    private fun setDayPartText(@StringRes textRes: Int) {
        findViewById<NomNomTextView>(ViewIds.dayPartTextView).setText(textRes)
    }
}
