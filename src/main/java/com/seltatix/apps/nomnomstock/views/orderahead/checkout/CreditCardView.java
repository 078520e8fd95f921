/*
 * Shows one payment card in a row: a suffix-based name, an optional expiry, a brand icon, and an
 * edit link for cards that are not saved. bindCard fills these from a CreditCard and keeps it for
 * getCard; bindSelection adds the selected state, the amount deducted from the order, an optional
 * delete icon and accessibility text. Child views are found in onFinishInflate, so binding only
 * works after inflation outside the layout editor.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.CreditCard;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;

import java.util.Date;
import java.util.Locale;

import formatting.MoneyFormatter;

import utils.AccessibilityHelper;
import utils.DateFormatter;

import cards.CreditCardType;

public class CreditCardView extends RelativeLayout {

  protected CreditCard card;

  ImageView cardImageView;
  NomNomTextView cardNameView;
  NomNomTextView cardExpView;
  NomNomTextView deductionView;
  NomNomTextView editView;
  ImageView deleteView;
  ImageView checkImageView;

  public CreditCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // In the layout editor preview the lookups and rule changes are skipped, leaving the view
    // fields null.
    if (isInEditMode()) {
      return;
    }

    cardImageView = findViewById(R.id.cardImage);
    cardNameView = findViewById(R.id.cardName);
    cardExpView = findViewById(R.id.cardExp);
    deductionView = findViewById(R.id.deductionAmount);
    editView = findViewById(R.id.edit);
    editView.setPaintFlags(editView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

    deleteView = findViewById(R.id.delete);
    deleteView.setVisibility(View.GONE);

    checkImageView = findViewById(R.id.checkImageView);

    // Lays the name out to the left of the check icon so its text does not run under the icon.
    LayoutParams params = (LayoutParams) cardNameView.getLayoutParams();
    params.addRule(RelativeLayout.LEFT_OF, R.id.checkImageView);
    cardNameView.setLayoutParams(params);
  }

  /**
   * Builds the key used to look up the brand icon: "American Express" maps to "amex", other names
   * lose their spaces and are lowercased, e.g. "Master Card" becomes "mastercard". Locale.ROOT
   * keeps the lowercasing the same whatever the device language.
   */
  private String getCardTypeKey(String cardType) {
    switch (cardType) {
      case "American Express":
        return "amex";
    }
    return cardType.replace(" ", "").toLowerCase(Locale.ROOT);
  }

  /**
   * Parses a year-month value and rewrites it as two-digit month, slash, two-digit year; empty or
   * null input gives an empty string.
   */
  private String formatExpiration(String expiration) {
    String formattedExpiration = "";
    if (!TextUtils.isEmpty(expiration)) {
      Date expirationDate = DateFormatter.parse(expiration, "yyyy-MM");
      formattedExpiration = DateFormatter.format(expirationDate, "MM/yy");
    }
    return formattedExpiration;
  }

  public void bindCard(final CreditCard card) {
    this.card = card;
    // A null card is stored, so getCard returns null, but the views keep their previous content.
    if (card != null) {
      String expiration = formatExpiration(card.getExpiration());
      cardNameView.setText(String.format(getContext().getString(R.string.ccCardName), card.getCardSuffix()));

      if (TextUtils.isEmpty(card.getExpiration())) {
        cardExpView.setVisibility(View.GONE);
      } else {
        cardExpView.setVisibility(View.VISIBLE);
        cardExpView.setText(
            getContext().getString(R.string.credit_card_expires_format, expiration));
      }

      String cardType = getCardTypeKey(card.getCardType());
      CreditCardType creditCardType = CreditCardType.getCreditCardTypeBySerializedName(cardType);
      // An unrecognised brand key leaves the current image in place.
      if (creditCardType != null) {
        cardImageView.setImageResource(creditCardType.getDrawableId());
      }
      editView.setVisibility(card.isSavedCard() ? View.GONE : View.VISIBLE);
    }
  }

  /**
   * Unlike bindCard, this reads card.isSelected() directly, so card must not be null here.
   */
  public void bindSelection(final CreditCard card, double deductionAmount, boolean withDelete) {
    bindCard(card);
    if (withDelete) {
      deleteView.setVisibility(View.VISIBLE);
    } else {
      deleteView.setVisibility(View.GONE);
    }
    if (card.isSelected()) {
      // The deduction appears only on the selected card, as a minus sign, dollar sign and
      // two-place amount.
      deductionView.setText("-$" + MoneyFormatter.format(deductionAmount, 2));
      deductionView.setVisibility(View.VISIBLE);
      checkImageView.setImageResource(R.drawable.ic_check_circle);

      AccessibilityHelper.setAccessibilityText(
          getContext(),
          this,
          R.string.message_info_accessibility_card_selected,
          card.getDescription());
    } else {
      deductionView.setVisibility(View.GONE);
      checkImageView.setImageResource(R.drawable.ic_radio_button_unchecked_black_5);

      AccessibilityHelper.setAccessibilityText(
          getContext(),
          this,
          R.string.message_info_accessibility_card_not_selected,
          card.getDescription());
    }
  }

  public CreditCard getCard() {
    return card;
  }
}
