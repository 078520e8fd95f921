/*
 * Exercises checkout and the screens it starts: paying with a gift card and placing the order as a
 * guest, tip presets and a typed tip, the charity round-up, the payment chooser passing a card
 * form's result back, credit card validation and formatting, and gift card entry. Each screen is
 * opened through its own start method on a host activity and then built from the intent that host
 * sent. The default locale is saved when the test instance is made and restored after each test,
 * because the tip test switches it.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import static com.seltatix.apps.nomnomstock.views.orderahead.OrderingTesting.waitFor;
import static com.seltatix.apps.nomnomstock.views.orderahead.checkout.CheckoutTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.CreditCard;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.apps.nomnomstock.views.components.WingstopAccessibleEditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import dialogs.CharityInfoDialog;
import enums.DeliveryMode;
import managers.BasketManager;
import managers.CheckoutHelper;
import services.AddressServiceTest;

@RunWith(RobolectricTestRunner.class)
public class CheckoutScreensTest {

    /**
     * Captured per test instance, before any test body can change it.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void checkoutTakesAGiftCardAndPlacesTheOrder() {
        basketWith(1);
        Activity caller = host();
        CheckoutHelper.startCheckout(caller, null, CheckoutHelper.FulfillmentOption.Pickup, false);
        CheckoutActivity checkout = started(caller, CheckoutActivity.class);
        // One basket product gives one row in the checkout summary.
        assertEquals(1, ((LinearLayout) checkout.findViewById(R.id.productsContainer)).getChildCount());

        checkout.findViewById(R.id.addPaymentButton).performClick();
        Intent chooser = shadowOf(checkout).getNextStartedActivityForResult().intent;
        assertEquals(AddPaymentActivity.class.getName(), chooser.getComponent().getClassName());
        StoreValueCard card = new StoreValueCard();
        card.setCardNumber("6006491234567890123");
        card.setCardPin("1234");
        card.setCardName("Gift card 0123");
        card.setBalance(25);
        // The chooser's reply is delivered straight to checkout as an activity result, so the
        // chooser screen itself is never built.
        shadowOf(checkout).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("giftcard", Parcels.wrap(card)));
        assertTrue(((TextView) checkout.findViewById(R.id.paymentText)).getText().toString().contains("Gift card 0123"));

        // signed out: the guest's details are asked for, and a missing last name is refused
        ((EditText) checkout.findViewById(R.id.guestFirstNameText)).setText("Ann");
        ((EditText) checkout.findViewById(R.id.guestEmailText)).setText("guest.checkout@example.com");
        checkout.findViewById(R.id.placeOrderButton).performClick();
        // The refusal is the message of the latest dialog; the basket is still there afterwards,
        // so no order was placed.
        TextView refusal = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(checkout.getString(R.string.checkoutGuestMissingFields), refusal.getText().toString());
        assertNotNull(BasketManager.getInstance().getBasket());
        ((EditText) checkout.findViewById(R.id.guestLastNameText)).setText("Lee");
        checkout.findViewById(R.id.placeOrderButton).performClick();
        waitFor(checkout::isFinishing);
        // A placed order clears the basket, and checkout starts the success screen with the order
        // as a parcelable extra.
        assertNull(BasketManager.getInstance().getBasket());
        Intent confirmation = shadowOf(checkout).getNextStartedActivity();
        assertEquals(CheckoutSuccessActivity.class.getName(), confirmation.getComponent().getClassName());
        assertNotNull(confirmation.getExtras().getParcelable("KEY_ORDER"));
    }

    @Test
    public void tipsAreDollarsUnderTwentyAndPercentagesAboveAndOtherTakesATypedAmount() {
        // Dollar presets start at 3 for delivery and at 0 for pickup; percentage presets start at
        // 15 for dispatch, and 15 is the second preset for curbside.
        assertEquals(3, CheckoutTipView.presetsFor(CheckoutTipView.TipMode.MODE_DOLLAR, DeliveryMode.Delivery)[0]);
        assertEquals(0, CheckoutTipView.presetsFor(CheckoutTipView.TipMode.MODE_DOLLAR, DeliveryMode.Pickup)[0]);
        assertEquals(15, CheckoutTipView.presetsFor(CheckoutTipView.TipMode.MODE_PERCENTAGE, DeliveryMode.Dispatch)[0]);
        assertEquals(15, CheckoutTipView.presetsFor(CheckoutTipView.TipMode.MODE_PERCENTAGE, DeliveryMode.Curbside)[1]);

        // A one-product basket keeps the tips in dollars, so the second button reads "$3.00".
        basketWith(1);
        Activity caller = host();
        CheckoutActivity.start(caller, null, false, null);
        CheckoutActivity checkout = started(caller, CheckoutActivity.class);
        View second = checkout.findViewById(R.id.second);
        assertEquals("$3.00", ((TextView) second.findViewById(R.id.percentage)).getText().toString());
        second.performClick();
        // Tapping a preset writes its amount straight to the basket's tip.
        assertEquals(3.0, BasketManager.getInstance().getBasket().tip, 0.001);

        // The "Other" field shows the tip with a "." in every locale, so Apply keeps it.
        Locale.setDefault(Locale.GERMANY);
        // The fifth button opens the typed-tip field, filled with the tip already chosen.
        checkout.findViewById(R.id.fifth).performClick();
        EditText other = checkout.findViewById(R.id.tipEditText);
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.otherTipContainer).getVisibility());
        // Under the German locale a localized 3.00 would read "3,00", yet the field shows "3.00",
        // so parsing it back gives the same amount.
        assertEquals("3.00", other.getText().toString());
        other.setText("4.25");
        checkout.findViewById(R.id.applyButton).performClick();
        assertEquals(4.25, BasketManager.getInstance().getBasket().tip, 0.001);

        // Three products push the basket into percentage tips, so the second preset reads "15%".
        basketWith(3);
        CheckoutActivity.start(caller, null, false, null);
        checkout = started(caller, CheckoutActivity.class);
        assertEquals("15%", ((TextView) checkout.findViewById(R.id.second).findViewById(R.id.percentage)).getText().toString());
    }

    @Test
    public void charityRoundsUpToTheNextDollarAndExplainsItself() {
        // The round-up is the change to the next whole dollar: 12.30 gives 0.70, and an exact
        // 12.00 gives a full 1.00, never 0.
        assertEquals(0.70, CharityView.AmountCalculator.changeFor(12.30), 0.0001);
        assertEquals(1.00, CharityView.AmountCalculator.changeFor(12.00), 0.0001);

        basketWith(1);
        Activity caller = host();
        CheckoutActivity.start(caller, null, false, null);
        CheckoutActivity checkout = started(caller, CheckoutActivity.class);
        CharityView charity = checkout.findViewById(R.id.charityView);
        Basket basket = BasketManager.getInstance().getBasket();
        // The charity amount follows the basket total that checkout shows.
        assertEquals(CharityView.AmountCalculator.changeFor(basket.total), charity.getAmount(), 0.0001);
        charity.findViewById(R.id.charityCheckBox).performClick();
        assertTrue(charity.isOptedIn());
        // Opting in adds the round-up to the total text in the checkout total format.
        assertEquals(checkout.getString(R.string.checkoutTotalFormat, basket.total + charity.getAmount()),
                ((TextView) checkout.findViewById(R.id.totalText)).getText().toString());
        charity.findViewById(R.id.infoButton).performClick();
        // The info button shows the charity dialog, so the latest dialog must be of that type and
        // showing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CharityInfoDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void addPaymentForwardsTheCardFormsResultAndACancelStaysACancel() {
        Activity caller = host();
        // With these arguments the chooser hides the gift card row and, for a pickup, offers
        // paying at the restaurant.
        AddPaymentActivity.start(caller, true, true, false, true, DeliveryMode.Pickup, false, null, false);
        // peekNextStartedActivityForResult leaves the intent in place, so the chooser can still be
        // built from it on the next line.
        assertEquals(7079, shadowOf(caller).peekNextStartedActivityForResult().requestCode);
        AddPaymentActivity chooser = started(caller, AddPaymentActivity.class);
        assertEquals(View.GONE, chooser.findViewById(R.id.giftCardRow).getVisibility());
        // a pickup at a store that takes payment there offers it
        assertEquals(View.VISIBLE, chooser.findViewById(R.id.payAtRestaurantRow).getVisibility());

        chooser.findViewById(R.id.creditCardRow).performClick();
        Intent form = shadowOf(chooser).getNextStartedActivityForResult().intent;
        assertEquals(CheckoutCreditCardActivity.class.getName(), form.getComponent().getClassName());
        // The card form is started with the AVS extra set to true.
        assertTrue(form.getBooleanExtra("AVS", false));
        // A cancelled form leaves the chooser open; only a card returned with RESULT_OK finishes
        // it and passes the card back under the same key.
        shadowOf(chooser).receiveResult(form, Activity.RESULT_CANCELED, null);
        assertFalse(chooser.isFinishing());

        Intent card = new Intent().putExtra("creditcard", Parcels.wrap(new CreditCard()));
        shadowOf(chooser).receiveResult(form, Activity.RESULT_OK, card);
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertTrue(shadowOf(chooser).getResultIntent().hasExtra("creditcard"));
    }

    @Test
    public void creditCardFormShowsEachFieldsErrorAndReturnsAValidCard() {
        Activity caller = host();
        // Launched without AVS, the form hides its AVS container.
        CheckoutCreditCardActivity.launchWithAvs(caller, false);
        CheckoutCreditCardActivity form = started(caller, CheckoutCreditCardActivity.class);
        WingstopAccessibleEditText number = form.findViewById(R.id.cardNumberText);
        WingstopAccessibleEditText expiry = form.findViewById(R.id.expiryText);
        WingstopAccessibleEditText cvv = form.findViewById(R.id.cvvText);
        WingstopAccessibleEditText zip = form.findViewById(R.id.zipText);
        assertEquals(View.GONE, form.findViewById(R.id.avsContainer).getVisibility());

        // Every field is wrong at once: a refused number, month 13, a two-digit CVV and a
        // four-digit ZIP, so one submit must show all four errors.
        number.setText("4242424242424241");
        expiry.setText("13/30");
        cvv.setText("12");
        zip.setText("7520");
        form.findViewById(R.id.submitButton).performClick();
        assertEquals(form.getString(R.string.creditCardInvalid), errorOf(number));
        assertEquals(form.getString(R.string.InvalidExpiry), errorOf(expiry));
        assertEquals(form.getString(R.string.InvalidCVV), errorOf(cvv));
        assertEquals(form.getString(R.string.validateNeedZip), errorOf(zip));
        assertFalse(form.isFinishing());

        // American Express needs a four-digit CVV.
        number.setText("378282246310005");
        // The fifteen digits are regrouped 4-6-5 as they are typed, and "1230" gains a slash to
        // become "12/30".
        assertEquals("3782 822463 10005", number.getText().toString());
        expiry.setText("1230");
        assertEquals("12/30", expiry.getText().toString());
        cvv.setText("123");
        zip.setText("75201");
        form.findViewById(R.id.submitButton).performClick();
        // This card type needs four CVV digits, so 123 is refused even though the other fields now
        // pass.
        assertEquals(form.getString(R.string.InvalidCVV), errorOf(cvv));

        cvv.setText("1234");
        form.findViewById(R.id.submitButton).performClick();
        assertTrue(form.isFinishing());
        // The returned card keeps the raw digits without spaces, takes its last four digits as the
        // suffix, and turns the year 30 into 2030.
        CreditCard card = Parcels.unwrap(shadowOf(form).getResultIntent().getParcelableExtra("creditcard"));
        assertEquals("378282246310005", card.getCardnumber());
        assertEquals("American Express", card.getCardType());
        assertEquals("0005", card.getCardSuffix());
        assertEquals(2030, card.getExpiryyear());
    }

    @Test
    public void giftCardNeedsNineteenDigitsAndFourPinDigitsAndAZeroBalanceIsSaid() {
        Activity caller = host();
        CheckoutGiftCardActivity.launchForNewCard(caller, false);
        assertEquals(7073, shadowOf(caller).peekNextStartedActivityForResult().requestCode);
        CheckoutGiftCardActivity screen = started(caller, CheckoutGiftCardActivity.class);
        EditText number = screen.findViewById(R.id.cardNumberInput);
        EditText pin = screen.findViewById(R.id.pinInput);
        View apply = screen.findViewById(R.id.applyButton);

        // Eighteen digits and a three-digit PIN each get their field error; the number needs
        // nineteen digits and the PIN four.
        number.setText("600649123456789012");
        pin.setText("123");
        apply.performClick();
        assertEquals(screen.getString(R.string.validateNeedCardNumber), number.getError().toString());
        assertEquals(screen.getString(R.string.validateNeedPin), pin.getError().toString());

        // A well-formed card with nothing on it gets an alert dialog instead of a result, and the
        // screen stays open.
        number.setText("6006499876543210987");
        pin.setText("4321");
        apply.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());

        number.setText("6006491234567890123");
        pin.setText("1234");
        apply.performClick();
        waitFor(screen::isFinishing);
        StoreValueCard card = Parcels.unwrap(shadowOf(screen).getResultIntent().getParcelableExtra("giftcard"));
        // The returned balance equals what the basket manager fetches for the same card, and it
        // must be above zero.
        assertEquals(BasketManager.getInstance().fetchBalance(card).getBalance(), card.getBalance(), 0.001);
        assertTrue(card.getBalance() > 0);
        // The card is named from its last four digits through the gift card name format.
        assertEquals(screen.getString(R.string.gift_card_name_format, "0123"), card.getCardName());
    }
}
