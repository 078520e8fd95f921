package com.seltatix.apps.nomnomstock.views.orderahead.product;

import base.BaseActivity;

/** The modifier screens' base: the app's screen with its toolbar, back arrow, loading and error messages. */
public class ModifierBaseActivity extends BaseActivity {
}
