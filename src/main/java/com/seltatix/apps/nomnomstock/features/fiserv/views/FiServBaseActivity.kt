package com.seltatix.apps.nomnomstock.features.fiserv.views

import base.BaseActivity
import com.mobilaurus.wingstopandroid.R

/** The base of the payment processor's screens: the app's base screen, titled for adding a card. */
open class FiServBaseActivity : BaseActivity() {

    /** Called once the content is set. */
    protected open fun setupViews() {
        // An override that skips super loses this title.
        setToolbarTitle(getString(R.string.checkoutSheetAddCreditCard))
    }
}
