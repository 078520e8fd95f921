/*
 * Checks how a gift card row binds a stored-value card. A selected card with a deduction shows its
 * balance, name and negative amount, the edit and delete controls, and a check icon. An unselected
 * card hides the deduction and delete and shows an empty radio icon. Binding null turns the row
 * into the loyalty card entry. The activity and the row are instance fields, so each test gets a
 * fresh pair built when the test instance is created.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.giftcards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GiftCardViewTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Inflating with a null parent leaves the row unattached and drops the layout params of its
     * XML root; the test only reads the row's children and content description.
     */
    private final GiftCardView view = (GiftCardView) LayoutInflater.from(activity).inflate(R.layout.view_gift_card, null);

    private String text(int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private int imageOf(int id) {
        // Reads back the drawable resource the image view was given, through the shadow of its
        // drawable, so assertions compare resource ids instead of images.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsACardItsSelectionAndDeductionAndTheLoyaltyCard() {
        StoreValueCard card = new StoreValueCard();
        card.setCardName("Lunch money");
        card.setBalance(12.5);
        card.setImage("https://images.example.invalid/cards/classic.png");
        card.setSelected(true);

        // The deduction of 5 is shown as "-$5.00" and the balance of 12.5 as "$12.50", both with
        // two decimals and a dollar sign.
        view.bindWithSelection(card, 5, true);
        assertEquals("Balance: $12.50", text(R.id.cardAmount));
        assertEquals("Lunch money", text(R.id.cardName));
        assertEquals("-$5.00", text(R.id.deductionAmount));
        assertEquals(View.VISIBLE, view.findViewById(R.id.deductionAmount).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.delete).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.edit).getVisibility());
        assertEquals(R.drawable.ic_check_circle, imageOf(R.id.checkImageView));
        // Right after binding, the card image still shows the loading drawable even though the
        // card has an image URL.
        assertEquals(R.drawable.card_loading, imageOf(R.id.cardImage));
        // The accessibility text joins the name, the signed deduction and the selection state in
        // that order.
        assertEquals("Lunch money -$5.00, selected", view.getContentDescription().toString());

        card.setSelected(false);
        // The same card object is rebound with selection off, so only the state the flags control
        // should change.
        view.bindWithSelection(card, 5, false);
        assertEquals(View.GONE, view.findViewById(R.id.deductionAmount).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.delete).getVisibility());
        assertEquals(R.drawable.ic_radio_button_unchecked_black_5, imageOf(R.id.checkImageView));

        // A null card selects the loyalty card layout, whose texts are fixed and which has no edit
        // control.
        view.bind(null);
        assertEquals("Loyalty Card", text(R.id.cardAmount));
        assertEquals("Use your rewards", text(R.id.cardName));
        assertEquals(View.GONE, view.findViewById(R.id.edit).getVisibility());
    }
}
