/*
 * Holds the views of the accessible_edit_text layout: its ConstraintLayout root, the edit text, an
 * action icon and an error text. inflate inflates without attaching and then adds the root to the
 * parent itself when asked. bind finds the three children by id, so if the layout lacks one of
 * them, that field is null.
 */
package com.mobilaurus.wingstopandroid.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mobilaurus.wingstopandroid.R;
import com.seltatix.apps.nomnomstock.views.materialedittext.AnotherMaterialEditText;

/** View binding of layout/accessible_edit_text.xml, written by hand in the form the binding generator gives. */
public final class AccessibleEditTextBinding {

    private final ConstraintLayout rootView;
    public final AnotherMaterialEditText editText;
    public final ImageView actionIcon;
    public final TextView errorText;

    private AccessibleEditTextBinding(ConstraintLayout rootView, AnotherMaterialEditText editText, ImageView actionIcon, TextView errorText) {
        this.rootView = rootView;
        this.editText = editText;
        this.actionIcon = actionIcon;
        this.errorText = errorText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AccessibleEditTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached means the returned view is the layout's own root rather than the
        // parent, which is the view bind has to cast.
        View root = inflater.inflate(R.layout.accessible_edit_text, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static AccessibleEditTextBinding bind(View rootView) {
        // rootView must be the layout's ConstraintLayout root, or the cast throws
        // ClassCastException.
        return new AccessibleEditTextBinding((ConstraintLayout) rootView,
                rootView.<AnotherMaterialEditText>findViewById(R.id.editText),
                rootView.<ImageView>findViewById(R.id.actionIcon),
                rootView.<TextView>findViewById(R.id.errorText));
    }
}
