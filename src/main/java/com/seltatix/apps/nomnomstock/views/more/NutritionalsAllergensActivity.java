/*
 * Shows the nutrition and allergen screen with two rows. Each row is labelled for accessibility
 * from the shared external-link format plus its own title, and is wired to an InfoLinks opener.
 * The layout is inflated and set as content first, so that the rows can be read from the binding.
 */
package com.seltatix.apps.nomnomstock.views.more;

import android.os.Bundle;
import android.view.View;

import com.mobilaurus.wingstopandroid.R;

import utils.InfoLinks;

import com.mobilaurus.wingstopandroid.databinding.ActivityNutritionalsAllergensBinding;

import base.BaseActivity;
import utils.AccessibilityHelper;

public class NutritionalsAllergensActivity extends BaseActivity {

    private ActivityNutritionalsAllergensBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNutritionalsAllergensBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle(getString(R.string.nutritionals));

        // This uses the same format resource as the legal screen; only the inserted title differs
        // between the two rows.
        AccessibilityHelper.setAccessibilityText(this, binding.nutritionals, R.string.message_info_accessibility_external_link_format, getString(R.string.nutritional_info));
        AccessibilityHelper.setAccessibilityText(this, binding.allergens, R.string.message_info_accessibility_external_link_format, getString(R.string.allergen_info));

        binding.nutritionals.setOnClickListener(this::onNutritionalClick);
        binding.allergens.setOnClickListener(this::onAllergenClick);
    }

    public void onAllergenClick(View view) {
        InfoLinks.openAllergenInfo(this);
    }
    public void onNutritionalClick(View view) {
        InfoLinks.openNutritionalInfo(this);
    }
}
