/*
 * Binds an already inflated create-user backdrop. This class has only bind, so the caller supplies
 * the root view, which is cast to LinearLayout and searched for two password inputs and two text
 * views.
 */
package com.mobilaurus.wingstopandroid.databinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.apps.nomnomstock.views.components.WingstopAccessibleEditText;

/** View binding of layout/fragment_backdrop_create_user.xml. */
public final class FragmentBackdropCreateUserBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final WingstopAccessibleEditText passwordEditText;
    @NonNull
    public final WingstopAccessibleEditText repeatPasswordEditText;
    @NonNull
    public final TextView savePasswordTextView;
    @NonNull
    public final TextView loginText;

    /**
     * The lookups run in the constructor, so they see the tree as it is when bind is called; views
     * added later are not picked up.
     */
    private FragmentBackdropCreateUserBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        passwordEditText = rootView.findViewById(R.id.passwordEditText);
        repeatPasswordEditText = rootView.findViewById(R.id.repeatPasswordEditText);
        savePasswordTextView = rootView.findViewById(R.id.savePasswordTextView);
        loginText = rootView.findViewById(R.id.loginText);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBackdropCreateUserBinding bind(@NonNull View rootView) {
        // The view passed in must be this layout's root and not a parent holding it, because of
        // the cast.
        return new FragmentBackdropCreateUserBinding((LinearLayout) rootView);
    }
}
