/*
 * Renders a row of five tip buttons on the checkout screen and reports the chosen tip back to the
 * attached CheckoutActivity. attach stores the activity, picks dollar or percentage mode from the
 * basket subtotal, binds each button from the preset table for the basket's delivery mode, and
 * shows the free-form amount field when the other button is selected. Clicking a preset calls
 * setTipAmount or setTipPercentage on the activity; clicking the last button shows the free-form
 * field, whose value is sent on the Done key or the apply button. The basket is read from the
 * BasketManager singleton on each bind, and customTipSelected carries the other-tip choice across
 * rebinds.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.Basket;

import enums.DeliveryMode;

import java.util.Locale;

import utils.TipInputFilter;

import formatting.MoneyFormatter;

import logging.Logger;

import managers.BasketManager;

public class CheckoutTipView extends LinearLayout {

  /**
   * Each table has five entries matching the five tipLayoutIds, with -1 in the last slot marking
   * the free-form other button. bindDollarTips and bindPercentTips index tipLayoutIds by preset
   * position, so a table longer than five would run past the ids.
   */
  final static int[] deliveryPercentPresets = {15, 18, 20, 25, -1};
  final static int[] deliveryDollarPresets = {3, 4, 5, 6, -1};
  final static int[] pickupPercentPresets = {0, 15, 18, 20, -1};
  final static int[] pickupDollarPresets = {0, 3, 4, 5, -1};

  final int[] tipLayoutIds =
      new int[]{R.id.first, R.id.second, R.id.third, R.id.fourth, R.id.fifth};

  CheckoutActivity activity;
  private ViewGroup otherTipContainer;
  private EditText otherTipInput;
  private Button applyButton;

  /**
   * Replaced by refreshTipMode on every attach; this initial dollar mode is kept only while no
   * basket exists.
   */
  private TipMode tipMode = TipMode.MODE_DOLLAR;
  /**
   * Set when the other button is picked and cleared by any preset click; while set, no preset is
   * drawn as selected even if its value matches the basket tip.
   */
  private boolean customTipSelected;

  /**
   * Delivery and Dispatch share one table, Pickup and Curbside another; any other mode gets an
   * empty array, for which no button is bound.
   */
  public static int[] presetsFor(TipMode mode, DeliveryMode type) {
    if (mode == TipMode.MODE_PERCENTAGE) {
      if (type == DeliveryMode.Delivery || type == DeliveryMode.Dispatch) {
        return deliveryPercentPresets;
      } else if (type == DeliveryMode.Pickup || type == DeliveryMode.Curbside) {
        return pickupPercentPresets;
      }
    } else if (mode == TipMode.MODE_DOLLAR) {
      if (type == DeliveryMode.Delivery || type == DeliveryMode.Dispatch) {
        return deliveryDollarPresets;
      } else if (type == DeliveryMode.Pickup || type == DeliveryMode.Curbside) {
        return pickupDollarPresets;
      }
    }
    return new int[]{};
  }

  /**
   * Returns 1 for Delivery or Dispatch and 0 for every other mode, in either tip mode.
   */
  public static int getDeliveryIndex(TipMode mode, DeliveryMode type) {
    if (mode == TipMode.MODE_PERCENTAGE) {
      if (type == DeliveryMode.Delivery || type == DeliveryMode.Dispatch) {
        return 1;
      }
      return 0;
    }
    if (mode == TipMode.MODE_DOLLAR) {
      if (type == DeliveryMode.Delivery || type == DeliveryMode.Dispatch) {
        return 1;
      }
      return 0;
    }
    return 0;
  }

  public CheckoutTipView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Empty or unparsable text, such as the empty field setOtherTipAmount writes for a zero tip,
   * falls back to 0 after the parse error is logged.
   */
  private double getOtherTipAmount() {
    double result;
    try {
      result = Double.valueOf(otherTipInput.getText().toString());
    } catch (NumberFormatException e) {
      Logger.e(e);
      result = 0;
    }
    return result;
  }

  // The last preset is the "other" slot (-1) and is not compared.
  private boolean containsPreset(int[] presets, double value) {
    for (int i = 0; i < presets.length - 1; i++) {
      // The int preset is compared with the double tip, so 3.0 matches preset 3 but 2.5 matches
      // none; e.g. pickup dollar presets {0, 3, 4, 5, -1} with a tip of 2.5 return false.
      if (presets[i] == value) {
        return true;
      }
    }
    return false;
  }

  private void onDollarTipClicked(double value, View sender) {
    hideOtherTipInput();
    customTipSelected = false;
    activity.setTipAmount(value);
  }

  /**
   * Fills and shows the free-form field and clears the basket percentage, so the percentage rebind
   * treats the tip as a custom amount. It then re-runs attach so every button redraws with other
   * selected; the tip itself changes only when the typed value is applied.
   */
  private void onOtherTipClicked(Basket basket, View sender) {
    setOtherTipAmount(basket);
    showOtherTipInput();
    basket.tipPercentage = 0;
    customTipSelected = true;
    attach(activity);
  }

  private void onPercentTipClicked(int value, View sender) {
    hideOtherTipInput();
    customTipSelected = false;
    activity.setTipPercentage(value);
  }

  private void bindDollarTip(
      Basket basket, ViewGroup tipContainer, TextView amountField, TextView percentField, double value) {
    // Exact double equality; the int presets convert exactly, so a stored tip of 4.0 selects the 4
    // button.
    boolean active = value == basket.tip && !customTipSelected;

    if (active) {
      applySelectedStyle(tipContainer, amountField, percentField);
    } else {
      applyUnselectedStyle(tipContainer, amountField, percentField);
    }

    // Dollar buttons show their value only in the percentage field, e.g. preset 3 is shown as the
    // two-place formatted amount with a $ prefix.
    amountField.setVisibility(GONE);
    percentField.setVisibility(VISIBLE);
    percentField.setText(String.format("$%s", MoneyFormatter.format(value, 2)));

    tipContainer.setOnClickListener(v -> onDollarTipClicked(value, v));
  }

  private void bindDollarTips(Basket basket, int[] presets) {
    for (int index = 0; index < presets.length; index++) {
      RelativeLayout tipContainer = findViewById(tipLayoutIds[index]);
      TextView amountField = tipContainer.findViewById(R.id.amount);
      TextView percentField = tipContainer.findViewById(R.id.percentage);

      int value = presets[index];
      if (value == -1) {
        // The other button is selected when the tip matches none of the preset amounts, or when it
        // was picked.
        boolean otherTipActive = !containsPreset(presets, basket.tip) || customTipSelected;
        bindOtherTip(basket, tipContainer, amountField, percentField, otherTipActive);
      } else {
        bindDollarTip(basket, tipContainer, amountField, percentField, value);
      }
    }
  }

  private void applyUnselectedStyle(
      ViewGroup tipButtonContainer, TextView amountField, TextView percentField) {
    amountField.setTextColor(ContextCompat.getColor(getContext(), R.color.inactiveText));
    percentField.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
    tipButtonContainer.setBackground(
        ContextCompat.getDrawable(getContext(), R.drawable.empty_primary_button));
  }

  private void bindOtherTip(
      Basket basket, ViewGroup tipContainer, TextView amountField, TextView percentField, boolean active) {
    if (active) {
      applySelectedStyle(tipContainer, amountField, percentField);
    } else {
      applyUnselectedStyle(tipContainer, amountField, percentField);
    }

    amountField.setVisibility(GONE);
    percentField.setText(getContext().getString(R.string.option_tip_other));

    tipContainer.setOnClickListener(v -> onOtherTipClicked(basket, v));
  }

  private void bindPercentTip(
      Basket basket, ViewGroup tipContainer, TextView amountField, TextView percentField, int value) {
    // basket.calculateTip turns the percentage into the dollar amount shown under it and used in
    // the match test below.
    double tipAmount = basket.calculateTip(value);

    // Both the percentage and its computed amount must match the basket, so a stored percentage
    // whose amount no longer equals the tip leaves the button unselected.
    boolean active =
        value == basket.tipPercentage && tipAmount == basket.tip && !customTipSelected;
    if (active) {
      applySelectedStyle(tipContainer, amountField, percentField);
    } else {
      applyUnselectedStyle(tipContainer, amountField, percentField);
    }

    percentField.setText(String.format(Locale.getDefault(), "%d%%", value));
    amountField.setVisibility(VISIBLE);
    amountField.setText(String.format("$%s", MoneyFormatter.format(tipAmount, 2)));

    tipContainer.setOnClickListener(v -> onPercentTipClicked(value, v));
  }

  private void setOtherTipAmount(Basket basket) {
    // A zero tip shows an empty field instead of "0.00". The amount is written with a "." as the
    // decimal mark in every locale, so getOtherTipAmount can parse it back.
    String amount = basket.tip == 0 ? "" : String.format(Locale.US, "%.2f", basket.tip);
    otherTipInput.setText(amount);
  }

  private void bindPercentTips(Basket basket, int[] presets) {
    for (int index = 0; index < presets.length; index++) {
      RelativeLayout tipContainer = findViewById(tipLayoutIds[index]);
      TextView amountField = tipContainer.findViewById(R.id.amount);
      TextView percentField = tipContainer.findViewById(R.id.percentage);

      int value = presets[index];
      if (value == -1) {
        // && binds tighter than ||: other is selected when a nonzero tip has no percentage, as
        // onOtherTipClicked leaves the basket, or when other was picked.
        boolean otherTipActive =
            basket.tipPercentage == 0 && basket.tip != 0
                || customTipSelected;
        bindOtherTip(basket, tipContainer, amountField, percentField, otherTipActive);
      } else {
        bindPercentTip(basket, tipContainer, amountField, percentField, value);
      }
    }
  }

  private void applySelectedStyle(
      ViewGroup tipButtonContainer, TextView amountField, TextView percentField) {
    amountField.setTextColor(ContextCompat.getColor(getContext(), R.color.whiteBlackWingstop));
    percentField.setTextColor(ContextCompat.getColor(getContext(), R.color.whiteBlackWingstop));
    tipButtonContainer.setBackground(
        ContextCompat.getDrawable(getContext(), R.drawable.primary_button));
  }

  private void refreshTipMode() {
    Basket basket = BasketManager.getInstance().getBasket();
    if (basket == null) {
      return;
    }

    // A subtotal under 20 uses dollar presets and 20 or more uses percentages, e.g. 19.99 gives
    // dollars and 20.00 gives percentages.
    tipMode = basket.subtotal < 20 ? TipMode.MODE_DOLLAR : TipMode.MODE_PERCENTAGE;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    otherTipContainer = findViewById(R.id.otherTipContainer);
    otherTipInput = findViewById(R.id.tipEditText);
    otherTipInput.setFilters(new InputFilter[] {new TipInputFilter()});
    applyButton = findViewById(R.id.applyButton);

    otherTipInput.setOnEditorActionListener(
        (v, actionId, event) -> {
          return onEditorAction(v, actionId, event);
        });

    applyButton.setOnClickListener(v -> onApplyClicked(v));
  }

  /**
   * Rebinds the buttons from the current basket using the tip mode last set by attach; it does not
   * re-read the subtotal, and does nothing without a basket.
   */
  public void updateTipButtons() {
    Basket basket = BasketManager.getInstance().getBasket();
    if (basket == null) {
      return;
    }
    DeliveryMode type = basket.getDeliveryMode();

    if (tipMode == TipMode.MODE_PERCENTAGE) {
      bindPercentTips(basket, presetsFor(TipMode.MODE_PERCENTAGE, type));
    } else if (tipMode == TipMode.MODE_DOLLAR) {
      bindDollarTips(basket, presetsFor(TipMode.MODE_DOLLAR, type));
    }
  }

  /**
   * Must run before any button is clicked, since every click handler reports to the activity
   * stored here. refreshTipMode runs before updateTipButtons so the buttons are bound with the
   * mode for the current subtotal.
   */
  public void attach(CheckoutActivity parent) {
    activity = parent;
    Basket basket = BasketManager.getInstance().getBasket();

    if (basket == null) {
      return;
    }
    refreshTipMode();
    updateTipButtons();

    int[] presets = presetsFor(tipMode, basket.getDeliveryMode());

    // Combines the mode-specific other checks from the two bind loops, so the free-form field is
    // shown when the other button is drawn selected.
    boolean otherTipActive =
        tipMode == TipMode.MODE_PERCENTAGE && basket.tipPercentage == 0 && basket.tip != 0
            || tipMode == TipMode.MODE_DOLLAR && !containsPreset(presets, basket.tip)
            || customTipSelected;
    if (otherTipActive) {
      showOtherTipInput();
      setOtherTipAmount(basket);
    } else {
      hideOtherTipInput();
    }
  }

  private void hideOtherTipInput() {
    otherTipContainer.setVisibility(GONE);
  }

  private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    boolean handled = false;

    // Only the Done action applies the typed amount and consumes the event; other actions return
    // false and keep their default handling.
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      activity.setTipAmount(getOtherTipAmount());
      handled = true;
    }
    return handled;
  }

  private void onApplyClicked(View v) {
    activity.setTipAmount(getOtherTipAmount());
  }

  private void showOtherTipInput() {
    otherTipContainer.setVisibility(VISIBLE);
  }

  public enum TipMode {
    MODE_PERCENTAGE,
    MODE_DOLLAR
  }
}
