/*
 * Holds the legal screen's root and its four text views. The views are found by id when the
 * binding is built, and here the lookups happen inside the private constructor, so bind only casts
 * the root and delegates.
 */
package com.mobilaurus.wingstopandroid.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mobilaurus.wingstopandroid.R;

/** View binding of layout/activity_legal_info.xml. */
public final class ActivityLegalInfoBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView termsOfUse;
    @NonNull
    public final TextView privacyPolicy;
    @NonNull
    public final TextView doNotSell;
    @NonNull
    public final TextView dataCollection;

    /**
     * Each lookup searches the root's subtree, and findViewById returns null when the id is
     * absent, so the layout must contain all four ids for these fields to be usable.
     */
    private ActivityLegalInfoBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.termsOfUse = rootView.findViewById(R.id.termsOfUse);
        this.privacyPolicy = rootView.findViewById(R.id.privacyPolicy);
        this.doNotSell = rootView.findViewById(R.id.doNotSell);
        this.dataCollection = rootView.findViewById(R.id.dataCollection);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLegalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_legal_info, null, false));
    }

    @NonNull
    public static ActivityLegalInfoBinding bind(@NonNull View rootView) {
        return new ActivityLegalInfoBinding((LinearLayout) rootView);
    }
}
