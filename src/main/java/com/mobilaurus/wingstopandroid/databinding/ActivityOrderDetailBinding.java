/*
 * Binds the order detail screen, a scroll view whose content comes from an included layout that is
 * exposed as a nested binding.
 */
package com.mobilaurus.wingstopandroid.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import com.mobilaurus.wingstopandroid.R;

/** View binding of layout/activity_order_detail.xml, written by hand in the form the binding generator gives. */
public final class ActivityOrderDetailBinding {

    private final ScrollView rootView;
    public final OrderDetailContentBinding mainInclude;

    private ActivityOrderDetailBinding(View rootView) {
        this.rootView = (ScrollView) rootView;
        // The view with id mainInclude becomes the root of the nested binding, so its children are
        // reached through mainInclude and are not looked up by this class.
        this.mainInclude = OrderDetailContentBinding.bind(rootView.findViewById(R.id.mainInclude));
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the root take layout params from
        // that parent, while still returning the layout root rather than the parent; addView then
        // attaches it only when asked.
        View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityOrderDetailBinding bind(View rootView) {
        return new ActivityOrderDetailBinding(rootView);
    }
}
