/*
 * Binds the carryout store panel, a linear root with text views for a store's name, address,
 * schedule, distance, phone and a from label, plus a row view. inflate inflates against the parent
 * and adds the root itself when asked. It then calls bind, which runs seven id lookups and hands
 * the results to the constructor in a fixed order.
 */
package com.mobilaurus.wingstopandroid.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.mobilaurus.wingstopandroid.R;

/** View binding of layout/carryout_from_view.xml, written by hand in the form the binding generator gives. */
public final class CarryoutFromViewBinding {

    private final LinearLayout rootView;
    public final TextView storeNameText;
    public final TextView addressText;
    public final TextView scheduleText;
    public final TextView milesAwayText;
    public final TextView phoneText;
    public final TextView fromLabel;
    /**
     * Held as a plain View, so only View methods such as setVisibility are available on the phone
     * row without a cast.
     */
    public final View phoneRow;

    /**
     * The arguments are positional and six of them share the TextView type, so swapping two of
     * them in bind would still compile but would wire the wrong views.
     */
    private CarryoutFromViewBinding(LinearLayout rootView, TextView storeNameText, TextView addressText, TextView scheduleText, TextView milesAwayText, TextView phoneText, TextView fromLabel, View phoneRow) {
        this.rootView = rootView;
        this.storeNameText = storeNameText;
        this.addressText = addressText;
        this.scheduleText = scheduleText;
        this.milesAwayText = milesAwayText;
        this.phoneText = phoneText;
        this.fromLabel = fromLabel;
        this.phoneRow = phoneRow;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static CarryoutFromViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.carryout_from_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CarryoutFromViewBinding bind(View rootView) {
        return new CarryoutFromViewBinding((LinearLayout) rootView,
                rootView.<TextView>findViewById(R.id.storeNameText),
                rootView.<TextView>findViewById(R.id.addressText),
                rootView.<TextView>findViewById(R.id.scheduleText),
                rootView.<TextView>findViewById(R.id.milesAwayText),
                rootView.<TextView>findViewById(R.id.phoneText),
                rootView.<TextView>findViewById(R.id.fromLabel),
                rootView.<View>findViewById(R.id.phoneRow));
    }
}
