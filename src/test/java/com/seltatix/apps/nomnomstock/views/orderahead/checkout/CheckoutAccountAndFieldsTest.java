/*
 * Covers the account and form screens around checkout. Curbside custom fields are validated, saved
 * to the basket and to preferences, and carried into the order confirmation together with a gift
 * card and the charity round-up. The guest sheet checks passwords in a fixed order before it
 * creates the account. Log in rejects a wrong password and returns OK for the right one. A credit
 * card row shows its name, expiry and deduction. The tests share the basket, address service and
 * preference store through their singletons, so the tests that sign in log out again at the end.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import static com.seltatix.apps.nomnomstock.views.orderahead.OrderingTesting.waitFor;
import static com.seltatix.apps.nomnomstock.views.orderahead.checkout.CheckoutTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.BasketCustomField;
import com.seltatix.NomNomCoreSDK.Models.CreditCard;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.apps.nomnomstock.views.components.WingstopAccessibleEditText;
import com.seltatix.apps.nomnomstock.views.login.LogInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import common.PreferenceStore;
import enums.DeliveryMode;
import managers.BasketManager;
import managers.CheckoutHelper;
import services.AddressService;
import services.AddressServiceTest;

@RunWith(RobolectricTestRunner.class)
public class CheckoutAccountAndFieldsTest {

    @Test
    public void customFieldsAreCheckedSavedToTheBasketAndTheCarAndRoundUpReachTheOrder() {
        // One product in the basket; switching to curbside is what brings the custom fields read
        // on the next line.
        basketWith(1);
        BasketManager.getInstance().setDeliveryMode(DeliveryMode.Curbside);
        BasketCustomField field = BasketManager.getInstance().getBasket().customFields.get(0);
        // A value saved earlier under the field's id is put back into the field when the screen
        // opens, which is why "Re" shows before anything is typed.
        PreferenceStore.putString("BasketCustomField" + field.getId(), "Re");
        Activity caller = host();
        CheckoutHelper.startCheckout(caller, null, CheckoutHelper.FulfillmentOption.Curbside, false);
        CheckoutCustomFieldsActivity screen = started(caller, CheckoutCustomFieldsActivity.class);
        WingstopAccessibleEditText text = screen.findViewById(R.id.fieldText);
        assertEquals("Re", text.getText().toString());

        // A too-short value and an empty one both get the same field error.
        screen.findViewById(R.id.submitButton).performClick();
        assertEquals(screen.getString(R.string.customFieldError), errorOf(text));
        text.setText("");
        screen.findViewById(R.id.submitButton).performClick();
        assertEquals(screen.getString(R.string.customFieldError), errorOf(text));

        text.setText("Red");
        ((WingstopAccessibleEditText) ((ViewGroup) screen.findViewById(R.id.fieldsContainer)).getChildAt(1).findViewById(R.id.fieldText)).setText("Civic");
        // Both rows are filled before submitting: the car colour in the first field and the car
        // model in the second.
        screen.findViewById(R.id.submitButton).performClick();
        // Saving runs through the background and finishes the screen, so the test waits for that
        // instead of checking at once.
        waitFor(screen::isFinishing);
        assertEquals("Red", BasketManager.getInstance().getBasket().customFields.get(0).getValue());
        // The accepted value replaces the stored one, so the next curbside order starts from
        // "Red".
        assertEquals("Red", PreferenceStore.getString("BasketCustomField" + field.getId(), ""));

        // checkout: a gift card, the round-up and the guest's details; the order keeps the donation
        CheckoutActivity checkout = started(screen, CheckoutActivity.class);
        // The gift card is handed to checkout as if the payment chooser returned it, wrapped under
        // the "giftcard" extra.
        StoreValueCard card = new StoreValueCard();
        card.setCardNumber("6006491234567890123");
        card.setCardPin("1234");
        checkout.findViewById(R.id.addPaymentButton).performClick();
        shadowOf(checkout).receiveResult(shadowOf(checkout).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("giftcard", Parcels.wrap(card)));
        CharityView charity = checkout.findViewById(R.id.charityView);
        charity.findViewById(R.id.charityCheckBox).performClick();
        // The expected total is taken after opting in, as the basket total plus the round-up; for
        // example, 12.30 plus 0.70 gives 13.30.
        double total = BasketManager.getInstance().getBasket().total + charity.getAmount();
        ((EditText) checkout.findViewById(R.id.guestFirstNameText)).setText("Ann");
        ((EditText) checkout.findViewById(R.id.guestLastNameText)).setText("Lee");
        ((EditText) checkout.findViewById(R.id.guestEmailText)).setText("guest.curbside@example.com");
        checkout.findViewById(R.id.placeOrderButton).performClick();
        // Placing the order finishes checkout, and the next started activity is the confirmation,
        // which carries the order and the car details.
        waitFor(checkout::isFinishing);
        Intent confirmation = shadowOf(checkout).getNextStartedActivity();
        RecentOrder order = Parcels.unwrap(confirmation.getParcelableExtra("KEY_ORDER"));
        // Comparisons use a tolerance of 0.001 because the amounts are doubles.
        assertEquals(charity.getAmount(), order.getDonations().get(0).getAmount(), 0.001);
        assertEquals(total, order.getTotal(), 0.001);
        // the car typed in the store's fields goes on to the curbside check-in
        assertEquals("Civic", confirmation.getStringExtra("KEY_CAR_MODEL"));
        assertEquals("Red", confirmation.getStringExtra("KEY_CAR_COLOR"));
    }

    @Test
    public void guestSheetChecksThePasswordsCreatesTheAccountAndOpensLogIn() {
        // A bare AppCompatActivity hosts the sheet; commitNow adds the fragment at once, so its
        // view exists for the lookups below.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BackdropCreateUserFragment sheet = new BackdropCreateUserFragment();
        User guest = AddressServiceTest.newUser("guest.sheet@example.com");
        sheet.setArguments(BackdropCreateUserFragment.ArgumentsFactory.createArguments(guest));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sheet).commitNow();
        WingstopAccessibleEditText password = sheet.requireView().findViewById(R.id.passwordEditText);
        WingstopAccessibleEditText repeat = sheet.requireView().findViewById(R.id.repeatPasswordEditText);
        TextView save = sheet.requireView().findViewById(R.id.savePasswordTextView);

        // The errors come in a fixed order: password required, then password valid, then repeat
        // required, then repeat matching.
        save.performClick();
        assertEquals(host.getString(R.string.message_error_password_required), errorOf(password));
        password.setText("short");
        save.performClick();
        assertEquals(host.getString(R.string.message_error_non_valid_password), errorOf(password));
        // A valid password clears its own stale error; the repeat field is then asked for.
        password.setText("wings4ever");
        save.performClick();
        assertNull(errorOf(password));
        assertEquals(host.getString(R.string.message_error_confirm_password_required), errorOf(repeat));
        repeat.setText("wings4evr");
        save.performClick();
        assertEquals(host.getString(R.string.message_error_password_not_match), errorOf(repeat));

        repeat.setText("wings4ever");
        save.performClick();
        // A matching pair creates the account and signs it in through background work, so the test
        // waits on the login state.
        waitFor(() -> AddressService.getInstance().isLoggedIn());
        assertEquals("guest.sheet@example.com", AddressService.getInstance().getUser().getEmailAddress());
        // The address service is a shared singleton, so logging out keeps this user from leaking
        // into later tests.
        AddressService.getInstance().logOut();

        sheet.requireView().findViewById(R.id.loginText).performClick();
        // The log in link starts its screen for a result, and the request code must be the one the
        // host expects back.
        assertEquals(7077, shadowOf(host).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void logInSignsInThroughTheSessionAndReturnsOk() {
        // The account is created and then logged out so that log in starts from a known,
        // signed-out user.
        AddressService.getInstance().createAccount(AddressServiceTest.newUser("ann.login@example.com"));
        AddressService.getInstance().logOut();
        LogInActivity screen = Robolectric.buildActivity(LogInActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.emailText)).setText("ann.login@example.com");
        ((EditText) screen.findViewById(R.id.passwordText)).setText("wrong-password");
        screen.findViewById(R.id.logInButton).performClick();
        // A wrong password ends in an alert dialog and leaves the screen open.
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null);
        assertFalse(screen.isFinishing());

        ((EditText) screen.findViewById(R.id.passwordText)).setText("wings4ever");
        screen.findViewById(R.id.logInButton).performClick();
        waitFor(screen::isFinishing);
        // The right password finishes the screen with RESULT_OK and leaves the session signed in.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(AddressService.getInstance().isLoggedIn());
        AddressService.getInstance().logOut();
    }

    @Test
    public void cardRowShowsTheCardItsExpiryAndTheSelectedDeduction() {
        Activity host = host();
        CreditCardView row = (CreditCardView) LayoutInflater.from(host).inflate(R.layout.credit_card_view, null);
        CreditCard card = new CreditCard();
        card.setCardType("Visa");
        card.setCardSuffix("4242");
        // The expiry "2027-04" is shown as "04/27": month first, then the last two digits of the
        // year.
        card.setExpiration("2027-04");
        card.setDescription("Visa ending in 4242");
        card.setSelected(true);
        // With a deduction of 5 the row shows "-$5.00", the same format as the gift card row.
        row.bindSelection(card, 5, true);
        assertEquals(host.getString(R.string.ccCardName, "4242"), ((TextView) row.findViewById(R.id.cardName)).getText().toString());
        assertEquals(host.getString(R.string.credit_card_expires_format, "04/27"), ((TextView) row.findViewById(R.id.cardExp)).getText().toString());
        assertEquals("-$5.00", ((TextView) row.findViewById(R.id.deductionAmount)).getText().toString());
        // The name is placed to the left of the check image in the relative layout, so the two
        // never overlap.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) row.findViewById(R.id.cardName).getLayoutParams();
        assertEquals(R.id.checkImageView, params.getRules()[RelativeLayout.LEFT_OF]);
    }
}
