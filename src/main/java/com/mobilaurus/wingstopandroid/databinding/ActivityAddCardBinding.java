/*
 * Gives typed access to the add-card screen's FrameLayout root and its WebView. inflate inflates
 * with no parent and passes the result to bind, which casts the root and finds the web view by id.
 */
package com.mobilaurus.wingstopandroid.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.mobilaurus.wingstopandroid.R;

/** View binding of layout/activity_add_card.xml. */
public final class ActivityAddCardBinding {

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final WebView webView;

    private ActivityAddCardBinding(@NonNull FrameLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no layout parameters are made from the root's XML, so whatever view
        // takes this root supplies its own.
        return bind(inflater.inflate(R.layout.activity_add_card, null, false));
    }

    @NonNull
    public static ActivityAddCardBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout, and the web view must carry the webView id.
        return new ActivityAddCardBinding((FrameLayout) rootView, rootView.findViewById(R.id.webView));
    }
}
