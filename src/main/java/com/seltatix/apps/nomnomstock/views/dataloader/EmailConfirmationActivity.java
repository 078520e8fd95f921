/*
 * Screen that waits for the signed-in user to confirm their email address. On creation it either
 * shows the address with a resend button or, if no verification is pending, hands straight over to
 * the dashboard. Each resume checks verification on a background task and leaves for the dashboard
 * once the address is confirmed. A failed check or a back press also leaves, but first sets the
 * skip-verification flag. The resend button repeats the send on a background task and reports
 * success or the error in a dialog.
 */
package com.seltatix.apps.nomnomstock.views.dataloader;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Errors.NotImplementedException;
import com.seltatix.NomNomCoreSDK.Errors.UserNotAuthenticated;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.views.dashboard.DashboardActivity;

import loading.LoadingDialog;

import broadcast.BroadcastHelper;

import datasource.ScheduleDataSource;

import utils.ActivityUtils;

import services.AddressService;

import common.BackgroundExecutor;

import org.json.JSONException;

import navigation.ActivityNavigator;
import utils.AlertDialogHelper;
import utils.ViewUtils;

import base.BaseActivity;

public class EmailConfirmationActivity extends BaseActivity implements
        View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_confirmation);

        setToolbarTitle(getString(R.string.emailVerificationTitle));

        setupConfirmationView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        checkEmailVerified();
    }

    @Override
    protected boolean shouldShowBackButton() {
        return true;
    }

    /**
     * Polls the user on every resume, for example when the user returns from their mail app. If
     * the email is now verified, the session broadcast is sent, the session is marked
     * authenticated and this screen gives way to the dashboard.
     */
    private void checkEmailVerified() {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        // A one-element array, because the anonymous task cannot assign a captured local; the task
        // sets it and the callback reads it after the task ends.
        final boolean[] verified = {false};

        BackgroundExecutor.execute(new BackgroundExecutor.Task() {
            @Override
            public void run() throws UserNotAuthenticated, JSONException {
                User user = AddressService.getInstance().getUser();
                if (user != null) {
                    if (AddressService.getInstance().getUserData(user, ScheduleDataSource.OriginalData).hasEmailVerified()) {
                        BroadcastHelper.send(NomNomApplication.getInstance(), new Intent(getString(R.string.BRSessionCreated)));
                        ActivityUtils.setAuthenticated(EmailConfirmationActivity.this, true);
                        verified[0] = true;
                    }
                }
            }
        }, new BackgroundExecutor.TaskCallback() {
            @Override
            public void onComplete(Exception e) {
                LoadingDialog.dismiss();

                // Any failure in the check, including UserNotAuthenticated or JSONException from
                // run, sends the user to the dashboard with verification skipped. A null user or
                // an unverified email raises no error and leaves verified false, so the screen
                // stays open.
                if (e != null) {
                    goToDashboard();
                } else if (verified[0]) {
                    ActivityNavigator.start(EmailConfirmationActivity.this, DashboardActivity.class);
                    finish();
                }

            }
        });
    }

    /**
     * In the pending case, user.communicationEmail() is formatted into the message and the resend
     * button is revealed. Otherwise finish() runs inside onCreate, which on Android skips
     * onResume, so no verification check is started.
     */
    private void setupConfirmationView() {
        if (AddressService.getInstance().isEmailVerificationPending()) {
            User user = AddressService.getInstance().getUser();

            TextView emailTextView = findViewById(R.id.emailTextView);
            ViewUtils.setText(emailTextView, String.format(getString(R.string.emailConfirmation), user.communicationEmail()));

            Button resendButton = findViewById(R.id.resendButton);
            resendButton.setOnClickListener(this);
            ViewUtils.show(resendButton);
        } else {
            ActivityNavigator.start(this, DashboardActivity.class);
            finish();
        }
    }

    /**
     * Records the skip flag on AddressService before leaving, which the verified path does not do.
     * overridePendingTransition(0, 0) turns off the transition animation.
     */
    private void goToDashboard(){
        AddressService.getInstance().setSkipEmailVerification(true);
        ActivityNavigator.start(this, DashboardActivity.class);
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void onBackPressed() {
        // After the base back handling, the dashboard is started and this activity finished, with
        // verification marked as skipped.
        super.onBackPressed();

        goToDashboard();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.resendButton:
                // The loading dialog stays up until the send finishes. Errors go to showError, and
                // success shows the check-your-email message.
                LoadingDialog.show(EmailConfirmationActivity.this, getString(R.string.pleaseWait));

                BackgroundExecutor.execute(new BackgroundExecutor.Task() {
                    @Override
                    public void run() throws NotImplementedException {
                        AddressService.getInstance().resendVerificationEmail();
                    }
                }, new BackgroundExecutor.TaskCallback() {
                    @Override
                    public void onComplete(Exception e) {
                        LoadingDialog.dismiss();

                        if (e != null) {
                            ActivityUtils.showError(EmailConfirmationActivity.this, e);
                        } else {
                            AlertDialogHelper.showMessage(EmailConfirmationActivity.this, getString(R.string.pleaseCheckEmail), getString(R.string.emailConfirmationSent));
                        }

                    }
                });
                break;
        }
    }
}
