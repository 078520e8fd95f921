/*
 * Wraps the inflated dashboard layout and keeps direct references to its two buttons, a tap
 * counter view and a container frame. inflate builds the view tree with no parent and hands it to
 * bind, which looks up each child by id once and passes the results to the private constructor, so
 * callers read fields instead of searching the tree again.
 */
package com.mobilaurus.wingstopandroid.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mobilaurus.wingstopandroid.R;

/** View binding of layout/activity_dashboard.xml. */
public final class ActivityDashboardBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button menuButton;
    @NonNull
    public final Button storesButton;
    @NonNull
    public final View tapCounterView;
    @NonNull
    public final FrameLayout dashboardContainer;

    private ActivityDashboardBinding(@NonNull LinearLayout rootView, @NonNull Button menuButton,
                                     @NonNull Button storesButton, @NonNull View tapCounterView,
                                     @NonNull FrameLayout dashboardContainer) {
        this.rootView = rootView;
        this.menuButton = menuButton;
        this.storesButton = storesButton;
        this.tapCounterView = tapCounterView;
        this.dashboardContainer = dashboardContainer;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root's own layout_ attributes are not turned into layout
        // params, so the caller has to supply those when it attaches the root.
        return bind(inflater.inflate(R.layout.activity_dashboard, null, false));
    }

    @NonNull
    public static ActivityDashboardBinding bind(@NonNull View rootView) {
        return new ActivityDashboardBinding((LinearLayout) rootView, rootView.findViewById(R.id.menuButton),
                rootView.findViewById(R.id.storesButton), rootView.findViewById(R.id.tapCounterView),
                rootView.findViewById(R.id.dashboardContainer));
    }
}
