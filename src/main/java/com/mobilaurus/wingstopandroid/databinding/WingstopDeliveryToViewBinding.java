/*
 * Exposes the delivery summary views: store name and address, delivery address, driver name and
 * phone, and a call button. inflate builds the layout, optionally attaches it, and calls bind.
 * bind looks up every child first and passes them, with the cast root, to the constructor, which
 * only stores them.
 */
package com.mobilaurus.wingstopandroid.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.mobilaurus.wingstopandroid.R;

/** View binding of layout/wingstop_delivery_to_view.xml, written by hand in the form the binding generator gives. */
public final class WingstopDeliveryToViewBinding {

    private final LinearLayout rootView;
    public final TextView storeNameText;
    public final TextView storeAddressText;
    public final TextView deliveryAddressText;
    public final TextView driverNameText;
    public final TextView driverPhoneText;
    public final View callDriverButton;

    /**
     * Only stores what bind found; no lookups or checks happen here.
     */
    private WingstopDeliveryToViewBinding(LinearLayout rootView, TextView storeNameText, TextView storeAddressText, TextView deliveryAddressText, TextView driverNameText, TextView driverPhoneText, View callDriverButton) {
        this.rootView = rootView;
        this.storeNameText = storeNameText;
        this.storeAddressText = storeAddressText;
        this.deliveryAddressText = deliveryAddressText;
        this.driverNameText = driverNameText;
        this.driverPhoneText = driverPhoneText;
        this.callDriverButton = callDriverButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static WingstopDeliveryToViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, provides layout params; attaching is a separate step below.
        View root = inflater.inflate(R.layout.wingstop_delivery_to_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WingstopDeliveryToViewBinding bind(View rootView) {
        // The explicit type arguments fix each lookup's type, so callDriverButton can be any view
        // class; the root must be a LinearLayout or the cast throws.
        return new WingstopDeliveryToViewBinding((LinearLayout) rootView,
                rootView.<TextView>findViewById(R.id.storeNameText),
                rootView.<TextView>findViewById(R.id.storeAddressText),
                rootView.<TextView>findViewById(R.id.deliveryAddressText),
                rootView.<TextView>findViewById(R.id.driverNameText),
                rootView.<TextView>findViewById(R.id.driverPhoneText),
                rootView.<View>findViewById(R.id.callDriverButton));
    }
}
