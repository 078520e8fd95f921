/*
 * Email and password sign-in screen. The button checks that both fields are filled, shows a
 * loading dialog, and runs the session service's logIn on a background executor. The completion
 * callback dismisses the dialog and then either shows the error message or returns RESULT_OK to
 * the caller.
 */
package com.seltatix.apps.nomnomstock.views.login;

import android.os.Bundle;
import android.widget.EditText;

import com.mobilaurus.wingstopandroid.R;

import base.BaseActivity;
import common.BackgroundExecutor;
import loading.LoadingDialog;
import services.AddressService;

/** Signs in with email and password through the session service; RESULT_OK once signed in. */
public class LogInActivity extends BaseActivity {

    private EditText emailText;
    private EditText passwordText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in);
        setToolbarTitle(getString(R.string.logInTitle));
        emailText = findViewById(R.id.emailText);
        passwordText = findViewById(R.id.passwordText);
        findViewById(R.id.logInButton).setOnClickListener(v -> logIn());
    }

    private void logIn() {
        // Only the email is trimmed. Spaces in a password are kept as typed.
        String email = emailText.getText().toString().trim();
        String password = passwordText.getText().toString();
        // An empty field stops here, before any dialog or background work starts.
        if (email.isEmpty() || password.isEmpty()) {
            showErrorMessage(getString(R.string.logInMissingFields));
            return;
        }
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        // The second lambda receives the failure, or null on success.
        BackgroundExecutor.execute(() -> AddressService.getInstance().logIn(email, password), error -> {
            LoadingDialog.dismiss();
            if (error != null) {
                showErrorMessage(error.getMessage());
            } else {
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
