package com.seltatix.apps.nomnomstock.views.splash

import androidx.appcompat.app.AppCompatActivity

/** The splash screen's base: a plain activity without the app's toolbar, which Hilt can inject. */
open class SplashBaseActivity : AppCompatActivity()
