/*
 * Exposes the delivery address form: six text inputs for building, street, city, zip, phone and
 * instructions, plus a search button and a submit button. inflate builds the layout with no
 * parent, bind casts its root to LinearLayout, and the constructor resolves every control once by
 * id. Reading the inputs and handling the buttons is left entirely to the caller.
 */
package com.mobilaurus.wingstopandroid.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mobilaurus.wingstopandroid.R;

/** View binding of layout/search_delivery_address.xml. */
public final class SearchDeliveryAddressBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText buildingInput;
    @NonNull
    public final EditText streetInput;
    @NonNull
    public final EditText cityInput;
    @NonNull
    public final EditText zipInput;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final EditText instructionsInput;
    @NonNull
    public final Button searchButton;
    @NonNull
    public final Button submitButton;

    /**
     * Each lookup searches this form's subtree by an id matching the field name; an id missing
     * from the layout leaves its field null.
     */
    private SearchDeliveryAddressBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.buildingInput = rootView.findViewById(R.id.buildingInput);
        this.streetInput = rootView.findViewById(R.id.streetInput);
        this.cityInput = rootView.findViewById(R.id.cityInput);
        this.zipInput = rootView.findViewById(R.id.zipInput);
        this.phoneInput = rootView.findViewById(R.id.phoneInput);
        this.instructionsInput = rootView.findViewById(R.id.instructionsInput);
        this.searchButton = rootView.findViewById(R.id.searchButton);
        this.submitButton = rootView.findViewById(R.id.submitButton);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.search_delivery_address, null, false));
    }

    @NonNull
    public static SearchDeliveryAddressBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the given root is not a LinearLayout.
        return new SearchDeliveryAddressBinding((LinearLayout) rootView);
    }
}
