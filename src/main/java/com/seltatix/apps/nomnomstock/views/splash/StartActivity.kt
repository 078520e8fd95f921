/*
 * Runs the splash screen's startup gate, then passes control to StartPresenter. In onStart, the
 * activity attaches itself as the presenter's view, then checks the AppGate rules. It either
 * proceeds to handleStart or shows a blocking dialog that cannot be cancelled. The presenter calls
 * back into the StartView methods to send the user to the dashboard, email confirmation or
 * onboarding, or to close the screen. In every case the splash activity finishes.
 */
package com.seltatix.apps.nomnomstock.views.splash

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.mobilaurus.wingstopandroid.R
import com.seltatix.apps.nomnomstock.views.dashboard.DashboardActivity
import com.seltatix.apps.nomnomstock.views.dataloader.EmailConfirmationActivity
import com.seltatix.apps.nomnomstock.views.onboarding.OnBoardingActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.ActivityNavigator
import pilot.PilotLogoutService
import services.AddressService
import startup.StartPresenter
import startup.StartView
import utils.AppGate

@AndroidEntryPoint(SplashBaseActivity::class)
class StartActivity : Hilt_StartActivity(), StartView {
    /**
     * This field is not injected. It is built in onCreate from the injected logout service.
     */
    lateinit var startPresenter: StartPresenter

    @Inject lateinit var pilotLogoutService: PilotLogoutService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come after super.onCreate. For a Hilt activity, the @Inject fields are set
        // during that call, so the presenter would otherwise read an uninitialized
        // pilotLogoutService.
        startPresenter = StartPresenter(pilotLogoutService)
        // Lets the splash layout draw behind the system bars.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setContentView(R.layout.activity_splash)
    }

    override fun onStart() {
        super.onStart()
        // The view is attached before the gate checks, so the presenter can call back as soon as
        // proceed runs.
        startPresenter.attachView(this)
        // The order matters. A bypass wins over everything, and the block checks run before the
        // allow check, so a blocked device or environment never proceeds even if it is also
        // allowed. A device that is neither bypassed, blocked nor allowed also gets the dialog,
        // which leaves the user on the splash screen.
        if (AppGate.isGateBypassed(this)) {
            proceed()
        } else if (AppGate.isDeviceBlocked(this) || AppGate.isEnvironmentBlocked(this)) {
            AlertDialog.Builder(this).setTitle(R.string.blocker_dialog_title)
                .setMessage(R.string.blocker_dialog_message).setCancelable(false).create().show()
        } else if (AppGate.isDeviceAllowed(this)) {
            proceed()
        } else {
            AlertDialog.Builder(this).setTitle(R.string.blocker_dialog_title)
                .setMessage(R.string.blocker_dialog_message).setCancelable(false).create().show()
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with attachView in onStart, so the presenter holds no view while the activity is
        // stopped.
        startPresenter.detachView()
    }

    override fun navigateToDashboard() {
        // A signed-in user whose email address is not confirmed yet is asked to confirm it first.
        val home = if (AddressService.getInstance().isEmailVerificationPending()) EmailConfirmationActivity::class.java
            else DashboardActivity::class.java
        ActivityNavigator.start(this, home)
        // Finishing removes the splash screen from the back stack.
        finish()
    }

    override fun navigateToOnBoarding() {
        ActivityNavigator.start(this, OnBoardingActivity::class.java)
        finish()
    }

    private fun proceed() {
        // Passes in whether this activity is the root of its task, together with the launch
        // intent.
        startPresenter.handleStart(isTaskRoot, intent, this)
    }

    override fun close() {
        finish()
    }

}
