/*
 * Lets the user pick a payment method to add: gift card, credit card or pay at restaurant. Each
 * row is shown, dimmed or hidden according to boolean flags that start packs into the launch
 * extras and the private getters read back by the same keys. A credit card tap goes either to the
 * Fiserv card screen through the activity-result launcher or to the card form, depending on the
 * Fiserv flag. When a launched screen returns RESULT_OK, its data becomes this screen's result and
 * the screen closes, so the caller that started it with a request code receives the new payment.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.apps.nomnomstock.features.fiserv.views.FiServAddCreditCardActivity;

import enums.DeliveryMode;
import navigation.ActivityNavigator;
import base.BaseActivity;
import payment.PaymentConfig;

/**
 * Screen for choosing which payment method to add.
 */
public class AddPaymentActivity extends BaseActivity {
    private com.mobilaurus.wingstopandroid.databinding.ActivityAddPaymentBinding binding;

    /**
     * Registering in a field initializer happens while the activity is constructed; androidx
     * requires registration before the activity is STARTED, and the later launch from a click is
     * then allowed.
     */
    private ActivityResultLauncher<Intent> paymentResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> handleFiservResult(result));

    private void configureViews() {
        setToolbarTitle(getString(R.string.addPaymentHeaderText));

        // Bundle.getBoolean returns false for a missing key, so a flag that start did not write
        // hides or dims its option.
        boolean isGiftCardAllowed = isGiftCardAllowed();
        boolean isCreditCardAllowed = isCreditCardAllowed();
        boolean isPayInStoreSupported = isPayInStoreSupported();
        if (!isGiftCardAllowed)
            binding.giftCardRow.setVisibility(View.GONE);
        if (isCreditCardAllowed) {
            // The row gets normal colours, no arrow and a click listener only when credit cards
            // are allowed and no Fiserv card is saved. In both other branches it is dimmed with
            // the arrow visible and has no listener, so taps do nothing.
            if (!isFiservCardAdded()) {
                updateCreditCardRow(R.drawable.credit_card, R.color.textColor, View.GONE);
                binding.creditCardRow.setOnClickListener(v -> onCreditCardClicked(v));
            } else {
                updateCreditCardRow(R.drawable.ic_credit_card_black_50, R.color.blackWingstop50, View.VISIBLE);
            }
        } else {
            updateCreditCardRow(R.drawable.ic_credit_card_black_50, R.color.blackWingstop50, View.VISIBLE);
        }
        // Outside pickup mode the pay-at-restaurant row is always hidden; in pickup mode it shows,
        // dimmed when the store does not take payment there.
        if (!isPickupMode()) {
            binding.payAtRestaurantRow.setVisibility(View.GONE);
        } else if (isPayInStoreSupported) {
            binding.payAtRestaurantRow.setVisibility(View.VISIBLE);
        } else {
            binding.payAtRestaurantText.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.blackWingstop50));
            binding.payAtRestaurantIcon.setImageResource(R.drawable.pay_at_restaurant_50);
        }
        // A GONE row cannot be tapped, so this listener matters only when gift cards are allowed.
        binding.giftCardRow.setOnClickListener(this::openAddGiftCardScreen);
    }

    public static void start(Activity activity, boolean isAVSRequired, boolean isCreditCard, boolean isGiftCard, boolean isPayAtRestaurantSupported, DeliveryMode mode , boolean isFiservSupport ,PaymentConfig paymentConfig , boolean isFiservCardAdded) {
        // A null or finishing caller launches nothing. mode must not be null, because its val is
        // read below.
        if (activity != null && !activity.isFinishing()) {
            Bundle args = new Bundle();

            // These keys must match the ones the private getters read; a mismatched key would read
            // back as false or null.
            args.putBoolean("isCreditCardAllowed", isCreditCard);
            args.putBoolean("isGiftCardAllowed", isGiftCard);
            args.putBoolean("isPayInStoreSupported", isPayAtRestaurantSupported);
            args.putBoolean("isAVSRequired", isAVSRequired);
            args.putString("DeliveryMode", mode.val);
            args.putBoolean("isFiservSupport", isFiservSupport);
            args.putBoolean("isFiservCardAdded", isFiservCardAdded);
            // Stored as Serializable and cast back in readPaymentConfig.
            args.putSerializable("PaymentConfig", paymentConfig);

            // The request code depends only on isFiservSupport.
            int requestCode = isFiservSupport ? CheckoutActivity.REQUEST_ADD_PAYMENT_FISERV : CheckoutActivity.REQUEST_ADD_PAYMENT;

            ActivityNavigator.startForResult(activity, AddPaymentActivity.class, args, requestCode);
        }
    }

    /**
     * Used for both the enabled and dimmed credit card states. imageId is a drawable resource,
     * textColor a colour resource resolved here, and arrowVisibility one of the View visibility
     * constants.
     */
    private void  updateCreditCardRow(int imageId, int textColor, int arrowVisibility){
        binding.creditCardIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, imageId));
        binding.creditCardText.setTextColor(androidx.core.content.ContextCompat.getColor(this, textColor));
        binding.creditCardArrow.setVisibility(arrowVisibility);
    }
    private boolean isFiservCardAdded() {
        return ActivityNavigator.getExtras(this).getBoolean( "isFiservCardAdded");
    }

    private boolean isAvsRequired() {
        return ActivityNavigator.getExtras(this).getBoolean("isAVSRequired");
    }

    private boolean isCreditCardAllowed() {
        return ActivityNavigator.getExtras(this).getBoolean("isCreditCardAllowed");
    }

    private boolean isFiservSupported() {
        return ActivityNavigator.getExtras(this).getBoolean("isFiservSupport");
    }

    private boolean isGiftCardAllowed() {
        return ActivityNavigator.getExtras(this).getBoolean("isGiftCardAllowed");
    }
    private void handleFiservResult(ActivityResult result){
        // Any other result code, such as a cancel, leaves the user on this screen to choose again.
        if(result.getResultCode() == Activity.RESULT_OK){
            setResult(Activity.RESULT_OK, result.getData());
            onBackPressed();
        }
    }
    private PaymentConfig readPaymentConfig() {
        return (PaymentConfig) ActivityNavigator.getExtras(this).getSerializable("PaymentConfig");
    }


    private void onCreditCardClicked(View v) {
        // The Fiserv path uses the launcher, so its result arrives in handleFiservResult.
        // Otherwise the card form is started through CheckoutCreditCardActivity.launchWithAvs with
        // the AVS flag from the extras.
        if(isFiservSupported()){
            Intent intent = FiServAddCreditCardActivity.Companion.createIntent(this, readPaymentConfig());
            paymentResultLauncher.launch(intent);
        } else {
            CheckoutCreditCardActivity.launchWithAvs(this, isAvsRequired());
        }
    }

    /**
     * A card form's RESULT_OK is forwarded with the returned data, and the screen closes; on cancel
     * the user stays here. A Fiserv result was already handled by the launcher, which closed the
     * screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The isFinishing check keeps a result from being set and the screen closed a second time
        // once it is already closing.
        if (resultCode != Activity.RESULT_OK || isFinishing()) return;
        setResult(Activity.RESULT_OK, data);
        super.onBackPressed();
    }

    @Override
    protected boolean shouldShowBackButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before configureViews, which reaches every row through it.
        binding = com.mobilaurus.wingstopandroid.databinding.ActivityAddPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        configureViews();
    }
    private boolean isPickupMode() {
        switch (getDeliveryMode()) {
            case Pickup:
                return true;
            default:
                return false;
        }
    }

    private DeliveryMode getDeliveryMode() {
        // Turns the string written from mode.val in start back into a DeliveryMode.
        return DeliveryMode.fromString(ActivityNavigator.getExtras(this).getString("DeliveryMode"));
    }

    private boolean isPayInStoreSupported() {
        return ActivityNavigator.getExtras(this).getBoolean("isPayInStoreSupported");
    }

    public void openAddGiftCardScreen(final View v) {
        // The gift card screen receives the same Fiserv flag this screen was started with.
        CheckoutGiftCardActivity.launchForNewCard(this, isFiservSupported());

    }


}
