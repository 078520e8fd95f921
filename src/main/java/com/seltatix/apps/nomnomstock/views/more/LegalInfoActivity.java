/*
 * Shows the legal screen with four rows: terms of use, privacy policy, do-not-sell information and
 * data collection. Each row gets an accessibility label and a click listener that passes the
 * activity to the matching InfoLinks opener. The binding is inflated and set as content before any
 * row is touched, because every later step reads its views from it.
 */
package com.seltatix.apps.nomnomstock.views.more;

import android.os.Bundle;
import android.view.View;

import com.mobilaurus.wingstopandroid.R;

import utils.InfoLinks;

import com.mobilaurus.wingstopandroid.databinding.ActivityLegalInfoBinding;

import base.BaseActivity;
import utils.AccessibilityHelper;

public class LegalInfoActivity extends BaseActivity {

    private ActivityLegalInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLegalInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle(getString(R.string.legal));

        // All four rows fill the same format resource with their own title string. The inserted
        // title is the only thing that differs between these calls.
        AccessibilityHelper.setAccessibilityText(this, binding.termsOfUse, R.string.message_info_accessibility_external_link_format, getString(R.string.termsOfUse));
        AccessibilityHelper.setAccessibilityText(this, binding.privacyPolicy, R.string.message_info_accessibility_external_link_format, getString(R.string.privacyPolicy));
        AccessibilityHelper.setAccessibilityText(this, binding.doNotSell, R.string.message_info_accessibility_external_link_format, getString(R.string.doNotSellInfo));
        AccessibilityHelper.setAccessibilityText(this, binding.dataCollection, R.string.message_info_accessibility_external_link_format, getString(R.string.dataCollection));

        // Handlers are set here in code, after the binding is inflated; before that the binding is
        // null.
        binding.termsOfUse.setOnClickListener(this::onTermsOfUseClicked);
        binding.privacyPolicy.setOnClickListener(this::onPrivacyPolicyClicked);
        binding.doNotSell.setOnClickListener(this::onDoNotSellInfoClicked);
        binding.dataCollection.setOnClickListener(this::onDataCollectionClicked);
    }

    /**
     * Each handler ignores the tapped View, which it takes only to fit the listener signature. The
     * link is chosen by which InfoLinks method the handler calls.
     */
    public void onDataCollectionClicked(View view) {
        InfoLinks.openDataCollection(this);
    }

    public void onDoNotSellInfoClicked(View view) {
        InfoLinks.openDoNotSellInfo(this);
    }

    public void onPrivacyPolicyClicked(View view) {
        InfoLinks.openPrivacyPolicy(this);
    }

    public void onTermsOfUseClicked(View view) {
        InfoLinks.openTermsOfUse(this);
    }
}
