/*
 * Builds the charity row inside a caller-supplied parent and exposes its title, info button and
 * check box. Because the layout merges into parent, the binding's root is parent itself, not a
 * view of this layout.
 */
package com.mobilaurus.wingstopandroid.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mobilaurus.wingstopandroid.R;

/** View binding of layout/view_charity.xml (a merge layout: the parent is its root). */
public final class ViewCharityBinding {

    @NonNull
    private final View rootView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final ImageButton infoButton;
    @NonNull
    public final CheckBox charityCheckBox;

    private ViewCharityBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.titleTextView = rootView.findViewById(R.id.titleTextView);
        this.infoButton = rootView.findViewById(R.id.infoButton);
        this.charityCheckBox = rootView.findViewById(R.id.charityCheckBox);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCharityBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // attachToParent is not read: the layout is always inflated into parent. parent then
        // becomes the root, so the three lookups search parent's whole subtree, including any
        // views it held before.
        inflater.inflate(R.layout.view_charity, parent, true);
        return new ViewCharityBinding(parent);
    }
}
