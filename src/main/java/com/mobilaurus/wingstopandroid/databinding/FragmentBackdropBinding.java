/*
 * Binds the backdrop layout, whose root frame is the only view it exposes.
 */
package com.mobilaurus.wingstopandroid.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.mobilaurus.wingstopandroid.R;

/** View binding of layout/fragment_backdrop.xml, written by hand in the form the binding generator gives. */
public final class FragmentBackdropBinding {

    private final FrameLayout rootView;
    public final FrameLayout bottomSheetContainer;

    private FragmentBackdropBinding(View rootView) {
        this.rootView = (FrameLayout) rootView;
        // bottomSheetContainer is the same object as rootView, so views added to one appear in the
        // other, and no child lookup takes place.
        this.bottomSheetContainer = (FrameLayout) rootView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentBackdropBinding inflate(LayoutInflater inflater) {
        // The one-argument form passes a null parent and false, so it never reaches addView.
        return inflate(inflater, null, false);
    }

    public static FragmentBackdropBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_backdrop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBackdropBinding bind(View rootView) {
        return new FragmentBackdropBinding(rootView);
    }
}
