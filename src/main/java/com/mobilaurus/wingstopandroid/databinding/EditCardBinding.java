/*
 * Binds the card editing form, a linear root with a name input, a radio group and a save button.
 * bind casts the root, and each child is then found by id in the private constructor.
 */
package com.mobilaurus.wingstopandroid.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.mobilaurus.wingstopandroid.R;

/** View binding of layout/edit_card.xml. */
public final class EditCardBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText cardNameText;
    /**
     * Holding the group rather than its buttons lets callers read the checked id through
     * getCheckedRadioButtonId, which returns -1 when no button is checked.
     */
    @NonNull
    public final RadioGroup designGroup;
    @NonNull
    public final Button saveButton;

    private EditCardBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.cardNameText = rootView.findViewById(R.id.cardNameText);
        this.designGroup = rootView.findViewById(R.id.designGroup);
        this.saveButton = rootView.findViewById(R.id.saveButton);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditCardBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.edit_card, null, false));
    }

    @NonNull
    public static EditCardBinding bind(@NonNull View rootView) {
        return new EditCardBinding((LinearLayout) rootView);
    }
}
