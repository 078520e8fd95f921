/*
 * Shows one gift card as a row: its image, balance, name and edit link, plus an optional selection
 * check, deduction amount and delete icon. onFinishInflate() finds the child views after the XML
 * is inflated, so bind() and bindWithSelection() work only after inflation. bind() fills the row
 * from a card, or shows loyalty-card content when the card is null, and remembers the last image
 * URL so the same image is not reloaded. bindWithSelection() calls bind() and then adds the
 * selection state and the accessibility text.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.giftcards;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mobilaurus.wingstopandroid.R;
import com.squareup.picasso.Picasso;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.NomNomApplication;

import formatting.MoneyFormatter;

import utils.AccessibilityHelper;

/**
 * Single gift card view
 */
public class GiftCardView extends RelativeLayout {

    ImageView cardImage;
    NomNomTextView amountText;
    protected NomNomTextView nameText;
    ImageView checkImage;
    ImageView deleteImage;
    NomNomTextView editText;
    NomNomTextView deductionText;

    protected StoreValueCard card;
    /**
     * URL of the image last passed to Picasso; binding again with the same URL skips the load.
     */
    String imageUrl;

    public GiftCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // In the layout editor preview nothing is looked up, so every view field stays null.
        if (isInEditMode())
            return;

        cardImage = findViewById(R.id.cardImage);
        amountText = findViewById(R.id.cardAmount);
        nameText = findViewById(R.id.cardName);
        deductionText = findViewById(R.id.deductionAmount);
        editText = findViewById(R.id.edit);
        // OR-ing the flag keeps the existing paint flags and adds the underline.
        editText.setPaintFlags(editText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        checkImage = findViewById(R.id.checkImageView);
        // The check and delete images start hidden, and only bindWithSelection() shows them.
        checkImage.setVisibility(View.GONE);
        deleteImage = findViewById(R.id.delete);
        deleteImage.setVisibility(View.GONE);

        LayoutParams layoutParams = (LayoutParams) nameText.getLayoutParams();
        // The name text is kept to the left of the check image, so long names do not run under the
        // check mark.
        layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.checkImageView);
        nameText.setLayoutParams(layoutParams);
    }

    public void bind(StoreValueCard card) {
        this.card = card;
        if (card != null) {
            // The formatted balance gets a "$" prefix before it is placed into
            // gift_card_balance_format.
            amountText.setText(getContext().getString(R.string.gift_card_balance_format, String.format("$%s", MoneyFormatter.format(card.getBalance(), 2))));
            nameText.setText(card.getCardName());
            String newImageUrl = card.getImage();
            // An empty URL loads nothing, leaving the previous image and imageUrl in place.
            if (!newImageUrl.isEmpty()) {
                if (imageUrl == null || !imageUrl.equals(newImageUrl)) {
                    Picasso.with(cardImage.getContext()).load(newImageUrl).placeholder(R.drawable.card_loading).into(cardImage);
                    this.imageUrl = newImageUrl;
                }
            }

            // Saved billing accounts hide the edit link.
            if (card.isSavedBillingAccount()) {
                editText.setVisibility(View.GONE);
            } else {
                editText.setVisibility(View.VISIBLE);
            }
        } else {
            // A null card stands for the loyalty card, shown with fixed text and a bundled
            // drawable.
            amountText.setText(R.string.loyalty_card);
            nameText.setText(R.string.giftCardLoyaltyUse);
            Picasso.with(NomNomApplication.getInstance()).load(R.drawable.loyalty_card).placeholder(R.drawable.card_loading).into(cardImage);
            editText.setVisibility(GONE);
        }
    }

    public void bindWithSelection(StoreValueCard card, double cost, boolean isCartCard) {
        bind(card);
        if (isCartCard) {
            deleteImage.setVisibility(View.VISIBLE);
        } else {
            deleteImage.setVisibility(View.GONE);
        }

        checkImage.setVisibility(View.VISIBLE);
        // card must not be null here, even though bind() accepts null. When selected, the row
        // shows "-$" plus the cost to two decimals and a filled check; otherwise the deduction is
        // hidden and an empty radio icon is shown.
        if (card.isSelected()) {
            deductionText.setText("-$" + MoneyFormatter.format(cost, 2));
            deductionText.setVisibility(VISIBLE);
            checkImage.setImageResource(R.drawable.ic_check_circle);
        } else {
            deductionText.setVisibility(View.GONE);
            checkImage.setImageResource(R.drawable.ic_radio_button_unchecked_black_5);
        }
        // The spoken text is the card name, a space, and whatever text deductionText currently
        // holds.
        AccessibilityHelper.setAccessibilityText(getContext(),
                this, card.isSelected() ? R.string.message_info_accessibility_card_selected : R.string.message_info_accessibility_card_not_selected,
                card.getCardName() + " " + deductionText.getText());
    }

    /**
     * Returns the card last passed to bind(), or null for the loyalty card.
     */
    public StoreValueCard getCard() {
        return card;
    }
}
