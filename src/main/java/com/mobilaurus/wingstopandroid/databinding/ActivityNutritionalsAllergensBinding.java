/*
 * Binds the nutrition and allergen screen. inflate creates the tree without a parent, bind casts
 * its root, and the constructor resolves the two text views by id.
 */
package com.mobilaurus.wingstopandroid.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mobilaurus.wingstopandroid.R;

/** View binding of layout/activity_nutritionals_allergens.xml. */
public final class ActivityNutritionalsAllergensBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView nutritionals;
    @NonNull
    public final TextView allergens;

    private ActivityNutritionalsAllergensBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.nutritionals = rootView.findViewById(R.id.nutritionals);
        this.allergens = rootView.findViewById(R.id.allergens);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNutritionalsAllergensBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_nutritionals_allergens, null, false));
    }

    @NonNull
    public static ActivityNutritionalsAllergensBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the given view is not a LinearLayout, so bind only
        // accepts a tree whose root has that type.
        return new ActivityNutritionalsAllergensBinding((LinearLayout) rootView);
    }
}
