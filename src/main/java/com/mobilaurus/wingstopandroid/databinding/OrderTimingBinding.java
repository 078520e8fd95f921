/*
 * Exposes the order timing picker: two spinners for day and time and a confirm button. inflate
 * builds the layout with no parent, and bind casts the root. The constructor finds the three
 * controls, leaving adapters and listeners to the caller.
 */
package com.mobilaurus.wingstopandroid.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import com.mobilaurus.wingstopandroid.R;

/** View binding of layout/order_timing.xml. */
public final class OrderTimingBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Spinner daySpinner;
    @NonNull
    public final Spinner timeSpinner;
    @NonNull
    public final Button confirmButton;

    private OrderTimingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.daySpinner = rootView.findViewById(R.id.daySpinner);
        this.timeSpinner = rootView.findViewById(R.id.timeSpinner);
        this.confirmButton = rootView.findViewById(R.id.confirmButton);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderTimingBinding inflate(@NonNull LayoutInflater inflater) {
        // The root gets no parent layout params; the caller sizes it when adding it to a container
        // or dialog.
        return bind(inflater.inflate(R.layout.order_timing, null, false));
    }

    @NonNull
    public static OrderTimingBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new OrderTimingBinding((LinearLayout) rootView);
    }
}
