/*
 * Exposes the retry button of the offline screen. inflate builds the layout with no parent and
 * passes it to bind, which finds the button and hands root and button to the constructor; the
 * caller attaches a listener to retryButton and shows getRoot.
 */
package com.mobilaurus.wingstopandroid.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mobilaurus.wingstopandroid.R;

/** View binding of layout/no_internet_connection.xml. */
public final class NoInternetConnectionBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageButton retryButton;

    private NoInternetConnectionBinding(@NonNull LinearLayout rootView, @NonNull ImageButton retryButton) {
        this.rootView = rootView;
        this.retryButton = retryButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoInternetConnectionBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.no_internet_connection, null, false));
    }

    @NonNull
    public static NoInternetConnectionBinding bind(@NonNull View rootView) {
        // The button is looked up before the constructor runs, and the root must be a LinearLayout
        // or the cast throws ClassCastException.
        return new NoInternetConnectionBinding((LinearLayout) rootView, rootView.findViewById(R.id.retryButton));
    }
}
