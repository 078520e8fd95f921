/*
 * Binds a banner whose frame root holds one title text view. inflate builds the tree and
 * optionally attaches it, and bind finds the title by id.
 */
package com.mobilaurus.wingstopandroid.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.mobilaurus.wingstopandroid.R;

/** View binding of layout/banner_view.xml, written by hand in the form the binding generator gives. */
public final class BannerViewBinding {

    private final FrameLayout rootView;
    public final TextView titleText;

    private BannerViewBinding(FrameLayout rootView, TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static BannerViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // For example, inflate(inflater, list, false) gives a root with layout params built for
        // list but leaves it detached, so the caller can add it later.
        View root = inflater.inflate(R.layout.banner_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BannerViewBinding bind(View rootView) {
        return new BannerViewBinding((FrameLayout) rootView,
                rootView.<TextView>findViewById(R.id.titleText));
    }
}
