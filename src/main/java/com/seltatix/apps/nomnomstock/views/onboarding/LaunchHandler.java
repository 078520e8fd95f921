package com.seltatix.apps.nomnomstock.views.onboarding;

import android.app.Activity;
import android.content.Intent;

import com.seltatix.apps.nomnomstock.views.dashboard.DashboardActivity;

/**
 * Hands a deep link or a push notification that opened the app during onboarding on to the
 * dashboard, which leaves onboarding.
 */
public class LaunchHandler {

    static final String EXTRA_PUSH_NOTIFICATION = "IS_PUSH_NOTIFICATION";

    private Activity activity;

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void detach() {
        activity = null;
    }

    public void handleIntent(Intent intent) {
        // The call does nothing before attach or after detach.
        if (activity == null || intent == null) return;
        // Only a data URI or the push flag is forwarded. A plain launch stays in onboarding.
        if (intent.getData() == null && !intent.getBooleanExtra(EXTRA_PUSH_NOTIFICATION, false)) return;
        Intent forward = new Intent(activity, DashboardActivity.class).setData(intent.getData());
        // The extras are copied, so the dashboard also sees the push flag.
        if (intent.getExtras() != null) forward.putExtras(intent.getExtras());
        activity.startActivity(forward);
        // Finishing removes onboarding from the back stack.
        activity.finish();
    }
}
