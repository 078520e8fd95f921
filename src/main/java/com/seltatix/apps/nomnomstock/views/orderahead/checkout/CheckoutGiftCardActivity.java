/*
 * Collects a gift card number and PIN at checkout, looks up the card's balance off the main
 * thread, and hands the loaded card back to the launching screen as an activity result. launch
 * packs the optional existing card, its list index and a boolean flag into extras, which the
 * get...Arg helpers read back. Tapping apply validates both fields, builds a fresh card from their
 * text and passes it to loadCard. The lookup reports to onCardLoaded or onCardLoadError, and both
 * end in finishWithCard, which dismisses the loading dialog and either shows an alert or returns
 * the card and closes.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;

import org.parceler.Parcels;

import utils.ActivityUtils;

import services.AddressService;
import managers.BasketManager;

import rx.Single;
import rx.SingleSubscriber;

import rx.android.schedulers.AndroidSchedulers;

import navigation.ActivityNavigator;
import utils.AlertDialogHelper;

import base.BaseActivity;

import loading.LoadingDialog;

import logging.Logger;

import rx.schedulers.Schedulers;

import payments.PaymentProcessor;

import requests.PaymentRequest;

import com.mobilaurus.wingstopandroid.databinding.CheckoutGiftCardBinding;

public class CheckoutGiftCardActivity extends BaseActivity implements View.OnClickListener {

    private CheckoutGiftCardBinding binding;

    PaymentProcessor paymentProcessor;

    /**
     * Does nothing when the caller is null or already finishing. The card and its index are only
     * put in the extras when a card is given, so for a new card getCardIndexArg falls back to -1
     * and getGiftCardArg finds no card extra.
     */
    public static void launch(final Activity from, @Nullable StoreValueCard card, int index, boolean isFiservSupported) {
        if (from == null || from.isFinishing()) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putBoolean("isFiservSupported", isFiservSupported);
        if (card != null) {
            extras.putParcelable("giftCard", Parcels.wrap(card));
            extras.putInt("cardIndex", index);
        }

        // The caller must match this request code in its result handling.
        ActivityNavigator.startForResult(from, CheckoutGiftCardActivity.class, extras, CheckoutActivity.REQUEST_GIFT_CARD);
    }

    public static void launchForNewCard(final Activity from, boolean isFiservSupported) {
        launch(from, null, -1, isFiservSupported);
    }

    /**
     * Returns an empty string rather than null when the field has no text, so validatePin and the
     * card builder in onClick can call length and use the value without checks.
     */
    @NonNull
    private String getPinText() {
        Editable editablePin = binding.pinInput.getText();
        return editablePin != null ? editablePin.toString() : "";
    }

    private void onCardLoadError(StoreValueCard card, Throwable ex) {
        finishWithCard(card, ex);
    }

    /**
     * Names the card after the last four characters of its number when the number is longer than
     * four characters; e.g. a 19-character number ending in 4321 gets the resource format applied
     * to "4321". Shorter or empty numbers keep whatever name the card already had.
     */
    private void onCardLoaded(StoreValueCard card) {
        if (!ActivityUtils.isEmpty(card.getCardNumber()) && card.getCardNumber().length() > 4) {
            String lastFourDigits = card.getCardNumber().substring(card.getCardNumber().length() - 4);
            card.setCardName(getString(R.string.gift_card_name_format, lastFourDigits));
        }
        finishWithCard(card, null);
    }

    /**
     * Runs on the io scheduler and returns early if the subscriber has already unsubscribed. Any
     * Throwable raised inside the try is logged and delivered through onError, so it reaches the
     * error callback set up in loadCard instead of escaping the Single.
     */
    private void fetchCardBalance(StoreValueCard card, SingleSubscriber subscriber) {
        if (subscriber.isUnsubscribed()) {
            return;
        }
        try {
            if (isFiservSupported()) {
                PaymentRequest request = new PaymentRequest(getCardNumberText(), "USD", getPinText(), "YOUR_FISERV_ID");
                paymentProcessor.process(request);
                StoreValueCard giftCard = new StoreValueCard();
                // This path never delivers a card; the error is reported to the subscriber below.
                throw new NullPointerException();
            } else {
                // The lookup blocks this worker thread; the card it returns, not the input card,
                // is what onCardLoaded receives.
                subscriber.onSuccess(BasketManager.getInstance().fetchBalance(card));
            }
        } catch (Throwable err) {
            Logger.e(err);
            subscriber.onError(err);
        }
    }

    /**
     * Shows the loading dialog first; finishWithCard dismisses it on both the success and the
     * error path. Work runs on Schedulers.io and callbacks on the Android main thread, since both
     * callbacks touch dialogs and the activity result. The error callback passes the input card
     * because no loaded card exists then.
     */
    private void loadCard(StoreValueCard card) {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        Single.create(subscriber -> fetchCardBalance(card, (SingleSubscriber) subscriber))
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(loadedCard -> onCardLoaded((StoreValueCard) loadedCard), err -> onCardLoadError(card, err));
    }

    @Override
    protected boolean shouldShowBackButton() {
        return true;
    }

    private void updateFeatureVisibility() {
        if (!AddressService.getInstance().isEnabled()) {
            binding.featureView.setVisibility(View.GONE);

        } else {
            binding.featureView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must run after the binding is inflated in onCreate. The toolbar title depends on whether a
     * card came in the extras: editing an existing card or adding a new one.
     */
    private void setupViews() {
        binding.applySection.applyButton.setOnClickListener(this);
        binding.applySection.applyButton.findViewById(R.id.arrow).setVisibility(View.GONE);
        NomNomTextView title = binding.applySection.applyButton.findViewById(R.id.title);
        title.setText(R.string.giftCardCheckoutApply);

        if (getGiftCardArg() != null) {
            setToolbarTitle(getString(R.string.giftCardEditCard));
        } else {
            setToolbarTitle(getString(R.string.giftCardAddANewCard));
        }

        fillFieldsFromCard();
        updateFeatureVisibility();
    }

    /**
     * Three outcomes: an error shows its message and keeps the screen open; a zero balance shows
     * the null-balance dialog and also keeps it open so another card can be entered; otherwise the
     * card and the launch index are returned with RESULT_OK under the "giftcard" and "cardIndex"
     * keys, and the screen closes through super.onBackPressed.
     */
    private void finishWithCard(StoreValueCard card, Throwable error) {
        LoadingDialog.dismiss();
        if (error != null) {
            AlertDialogHelper.showMessage(this, error.getMessage());
        } else if (card.getBalance() == 0) {
            showNullBalanceError();
        } else {
            Intent data = new Intent();
            final Bundle extras = new Bundle();
            extras.putParcelable("giftcard", Parcels.wrap(card));
            extras.putInt("cardIndex", getCardIndexArg());
            data.putExtras(extras);
            setResult(RESULT_OK, data);
            super.onBackPressed();
        }
    }

    private boolean isFormValid() {
        // Uses the non-short-circuit & so both validators run and both fields can show their
        // errors at once; with && a bad card number would leave a bad PIN unmarked.
        return validateCardNumber() & validatePin();
    }

    private void showNullBalanceError() {
        AlertDialogHelper.showDialog(this, getString(R.string.message_error_gift_card_with_null_balance), getString(R.string.message_error_gift_card_with_null_balance_title),
                getString(R.string.got_it_with_exclamation_mark), (dialog, id) -> dismissDialog(dialog, id), false);
    }

    private boolean validateCardNumber() {
        // A number counts as valid only at exactly 19 characters; no digit or checksum test is
        // made here.
        boolean isCardNumberValid = getCardNumberText().length() == 19;
        if (!isCardNumberValid) {
            binding.cardNumberInput.setError(getString(R.string.validateNeedCardNumber));
        }
        return isCardNumberValid;
    }

    private boolean validatePin() {
        // Exactly 4 characters; anything else puts the error on the PIN field.
        boolean isPinValid = getPinText().length() == 4;
        if (!isPinValid) {
            binding.pinInput.setError(getString(R.string.validateNeedPin));
        }
        return isPinValid;
    }

    private void fillFieldsFromCard() {
        StoreValueCard card = getGiftCardArg();
        if (card != null) {
            binding.cardNumberInput.setText(card.getCardNumber());
            binding.pinInput.setText(card.getCardPin());
        }
    }

    @NonNull
    private String getCardNumberText() {
        Editable editableNumber = binding.cardNumberInput.getText();
        return editableNumber != null ? editableNumber.toString() : "";
    }


    @Nullable
    protected StoreValueCard getGiftCardArg() {
        return Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable("giftCard"));
    }

    /**
     * -1 when launched without a card, and finishWithCard echoes this value back in the result.
     */
    protected int getCardIndexArg() {
        return ActivityNavigator.getExtras(this).getInt("cardIndex", -1);
    }

    protected boolean isFiservSupported() {
        return ActivityNavigator.getExtras(this).getBoolean("isFiservSupported", false);
    }

    @Override
    public void onClick(View v) {
        // Only the apply button is handled. A fresh card is built from the field text, so data of
        // a card passed in the extras, other than what fillFieldsFromCard put in the fields, is
        // not carried into the lookup.
        if (v.equals(binding.applySection.applyButton) && isFormValid()) {
            StoreValueCard card = new StoreValueCard();
            card.setCardNumber(getCardNumberText());
            card.setCardPin(getPinText());
            loadCard(card);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupViews, which reads every view through it.
        binding = CheckoutGiftCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
    }

    private static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
