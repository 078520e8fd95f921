/*
 * Binds a button built from a constraint layout root with an icon and a label. inflate builds the
 * tree and optionally attaches it, and bind fills the fields.
 */
package com.mobilaurus.wingstopandroid.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mobilaurus.wingstopandroid.R;

/** View binding of layout/iconable_button.xml, written by hand in the form the binding generator gives. */
public final class IconableButtonBinding {

    private final ConstraintLayout rootView;
    /**
     * container refers to the root itself: bind passes the same cast view for both, so getRoot()
     * and container return one object.
     */
    public final ConstraintLayout container;
    public final ImageView icon;
    public final TextView label;

    private IconableButtonBinding(ConstraintLayout rootView, ConstraintLayout container, ImageView icon, TextView label) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.label = label;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static IconableButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params even when attachToParent is false; the root is added to
        // it only through the explicit addView.
        View root = inflater.inflate(R.layout.iconable_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IconableButtonBinding bind(View rootView) {
        return new IconableButtonBinding((ConstraintLayout) rootView,
                (ConstraintLayout) rootView,
                rootView.<ImageView>findViewById(R.id.icon),
                rootView.<TextView>findViewById(R.id.label));
    }
}
