/*
 * Exposes the fly-buy block: its container, the instructions area, the state text, the action
 * button and the arriving link. It can be inflated alone or into a parent, or bound to an existing
 * include such as the one in OrderDetailContentBinding. Every path ends in bind and the private
 * constructor.
 */
package com.mobilaurus.wingstopandroid.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.mobilaurus.wingstopandroid.R;

/** View binding of layout/view_fly_buy.xml, written by hand in the form the binding generator gives. */
public final class ViewFlyBuyBinding {

    private final LinearLayout rootView;
    public final LinearLayout flyBuyContainer;
    public final LinearLayout flyBuyInstructionsLinearLayout;
    public final TextView flyBuyStateInstructionTextView;
    public final Button flyBuyActionButton;
    public final TextView flyBuyArrivingLinkTextView;

    private ViewFlyBuyBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        // The container is the root view itself, so flyBuyContainer and getRoot return the same
        // object.
        this.flyBuyContainer = (LinearLayout) rootView;
        this.flyBuyInstructionsLinearLayout = rootView.findViewById(R.id.flyBuyInstructionsLinearLayout);
        this.flyBuyStateInstructionTextView = rootView.findViewById(R.id.flyBuyStateInstructionTextView);
        this.flyBuyActionButton = rootView.findViewById(R.id.flyBuyActionButton);
        this.flyBuyArrivingLinkTextView = rootView.findViewById(R.id.flyBuyArrivingLinkTextView);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewFlyBuyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewFlyBuyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A non-null parent supplies layout params without attaching; when attachToParent is true
        // parent must be non-null, and adding the view here keeps the returned binding rooted at
        // the layout's own top view.
        View root = inflater.inflate(R.layout.view_fly_buy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewFlyBuyBinding bind(View rootView) {
        return new ViewFlyBuyBinding(rootView);
    }
}
