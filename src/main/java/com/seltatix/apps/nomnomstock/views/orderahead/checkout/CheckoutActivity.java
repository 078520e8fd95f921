/*
 * Runs checkout against the basket manager's current basket. It lists the products, lets the tip
 * view change the tip, adds the charity round-up to the total when the user opts in, and gathers a
 * credit card and gift cards from the add-payment screens. It then submits in the background and
 * opens the confirmation. The guest-details section appears only for a signed-out user launched
 * without a guest user, and on submit its fields replace the passed guest. Payment state lives
 * only in the creditCard and giftCards fields, which each accepted result updates before
 * showPayment redraws the summary.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketChoice;
import com.seltatix.NomNomCoreSDK.Models.BasketCustomField;
import com.seltatix.NomNomCoreSDK.Models.BasketProduct;
import com.seltatix.NomNomCoreSDK.Models.CreditCard;
import com.seltatix.NomNomCoreSDK.Models.OrderChoice;
import com.seltatix.NomNomCoreSDK.Models.OrderProduct;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.apps.nomnomstock.features.fiserv.views.FiServAddCreditCardActivity;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import addcard.AddCardResponse;
import addcard.AddCardResult;
import base.BaseActivity;
import common.BackgroundExecutor;
import enums.DeliveryMode;
import loading.LoadingDialog;
import managers.BasketManager;
import navigation.ActivityNavigator;
import payment.PaymentConfig;
import services.AddressService;

/**
 * The checkout: the basket's products, the tip, the charity round-up, the chosen payment and
 * "place order", which submits the basket and opens the order confirmation.
 */
public class CheckoutActivity extends BaseActivity {

    /**
     * These are the request codes onActivityResult accepts; any other code is ignored.
     */
    static final int REQUEST_CREDIT_CARD = 7071;
    static final int REQUEST_GIFT_CARD = 7073;
    static final int REQUEST_ADD_PAYMENT = 7079;
    static final int REQUEST_ADD_PAYMENT_FISERV = 7080;

    private static final String KEY_GUEST_USER = "guestUser";
    private static final String KEY_IS_REORDER = "isReorder";
    private static final String KEY_PROMO_CODE = "promoCode";

    private CheckoutTipView tipView;
    private CharityView charityView;
    private TextView paymentText;
    private TextView totalText;

    private CreditCard creditCard;
    private final List<StoreValueCard> giftCards = new ArrayList<>();

    public static void start(Activity activity, User guestUser, boolean isReorder, String promoCode) {
        // A null or finishing caller is ignored. Without a guest user the key is left out of the
        // extras, which onCreate reads, for a signed-out user, as needing guest details.
        if (activity == null || activity.isFinishing()) return;
        Bundle extras = new Bundle();
        if (guestUser != null) extras.putParcelable(KEY_GUEST_USER, Parcels.wrap(guestUser));
        extras.putBoolean(KEY_IS_REORDER, isReorder);
        extras.putString(KEY_PROMO_CODE, promoCode);
        ActivityNavigator.start(activity, CheckoutActivity.class, extras);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        setToolbarTitle(getString(R.string.checkoutTitle));
        tipView = findViewById(R.id.tipView);
        charityView = findViewById(R.id.charityView);
        paymentText = findViewById(R.id.paymentText);
        totalText = findViewById(R.id.totalText);
        Button addPaymentButton = findViewById(R.id.addPaymentButton);
        addPaymentButton.setOnClickListener(v -> openAddPayment());
        findViewById(R.id.placeOrderButton).setOnClickListener(v -> placeOrder());
        charityView.setChangesListener(v -> showTotal());
        // A signed-out user who has not given guest details gives them here.
        boolean asGuest = !AddressService.getInstance().isLoggedIn() && !ActivityNavigator.getExtras(this).containsKey(KEY_GUEST_USER);
        findViewById(R.id.guestContainer).setVisibility(asGuest ? View.VISIBLE : View.GONE);

        Basket basket = BasketManager.getInstance().getBasket();
        // With no basket the screen stays open with an error, and no products, tip or total are
        // bound; placeOrder and openAddPayment then do nothing.
        if (basket == null) {
            showErrorMessage(getString(R.string.checkoutEmptyBasket));
            return;
        }
        bindProducts(basket);
        // updateTip calls this again after every tip change.
        tipView.attach(this);
        showTotal();
    }

    private void bindProducts(Basket basket) {
        LinearLayout container = findViewById(R.id.productsContainer);
        LayoutInflater inflater = getLayoutInflater();
        // A null product list leaves the container empty. Rows are only ever added, never cleared,
        // so this runs once per onCreate.
        if (basket.products == null) return;
        for (BasketProduct product : basket.products) {
            CheckoutProductView row = (CheckoutProductView) inflater.inflate(R.layout.checkout_product_view, container, false);
            row.bindProduct(toOrderProduct(product));
            container.addView(row);
        }
    }

    /**
     * Each choice's name and quantity are copied into the order form the row view binds; a null
     * choice list becomes an empty one.
     */
    private static OrderProduct toOrderProduct(BasketProduct product) {
        List<OrderChoice> choices = new ArrayList<>();
        if (product.choices != null) {
            for (BasketChoice choice : product.choices) choices.add(new OrderChoice(choice.name, choice.quantity));
        }
        return new OrderProduct(product.getName(), product.quantity, product.totalCost, product.specialInstructions, choices);
    }

    public void setTipAmount(double amount) {
        updateTip(() -> BasketManager.getInstance().setTip(amount));
    }

    public void setTipPercentage(int percentage) {
        updateTip(() -> BasketManager.getInstance().setTipPercentage(percentage));
    }

    /**
     * An exception from the manager is shown as a message and not rethrown; the tip view and the
     * total are refreshed in either case.
     */
    private void updateTip(Runnable update) {
        try {
            update.run();
        } catch (RuntimeException e) {
            showErrorMessage(e.getMessage());
        }
        tipView.attach(this);
        showTotal();
    }

    /** The basket's total, with the round-up when the user opts in to it. */
    private void showTotal() {
        Basket basket = BasketManager.getInstance().getBasket();
        if (basket == null) return;
        // The round-up is recomputed from the current total on every call, so it follows tip
        // changes.
        charityView.setCharityAmount(CharityView.AmountCalculator.changeFor(basket.total));
        // For example, if the charity view holds 0.60 and is opted in, a total of 12.40 shows
        // 13.00; opted out, it shows 12.40.
        double total = basket.total + (charityView.isOptedIn() ? charityView.getAmount() : 0);
        totalText.setText(getString(R.string.checkoutTotalFormat, total));
    }

    private void openAddPayment() {
        Basket basket = BasketManager.getInstance().getBasket();
        if (basket == null) return;
        boolean fiserv = getResources().getBoolean(R.bool.fiserv_card_entry);
        // A basket without a store is treated as supporting payments, and the three flags that
        // follow all derive from this one value, the third as its negation.
        boolean payments = basket.store == null || basket.store.isSupportsPayments();
        AddPaymentActivity.start(this, false, payments, payments, !payments, DeliveryMode.fromString(basket.deliveryMode),
                fiserv, fiserv ? paymentConfig(basket) : null, creditCard != null && creditCard.isSavedCard());
    }

    private PaymentConfig paymentConfig(Basket basket) {
        AddressService session = AddressService.getInstance();
        // Signed-in users supply their auth token and email. Guests supply the basket id as the
        // token and "guest-" plus that id as the customer, so basket "abc" gives "guest-abc".
        String token = session.isLoggedIn() ? session.getAuthToken() : basket.basketId;
        String customer = session.isLoggedIn() ? session.getUser().getEmailAddress() : "guest-" + basket.basketId;
        return new PaymentConfig(token, getString(R.string.fiserv_api_key), customer);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are dropped before any request code is
        // checked, so the summary is not redrawn.
        if (resultCode != RESULT_OK || data == null) return;
        switch (requestCode) {
            case REQUEST_ADD_PAYMENT_FISERV:
                // A null result falls through on purpose to the generic handling below, which
                // reads the creditcard and giftcard extras.
                AddCardResult result = FiServAddCreditCardActivity.Companion.getResult(data);
                if (result != null) {
                    onCardStored(result);
                    break;
                }
                // A gift card (or the app's own card form) answers as below.
            case REQUEST_CREDIT_CARD:
            case REQUEST_GIFT_CARD:
            case REQUEST_ADD_PAYMENT:
                if (data.hasExtra("creditcard")) {
                    creditCard = Parcels.unwrap(data.getParcelableExtra("creditcard"));
                }
                if (data.hasExtra("giftcard")) {
                    StoreValueCard card = Parcels.unwrap(data.getParcelableExtra("giftcard"));
                    int index = data.getIntExtra("cardIndex", -1);
                    // An index within the list replaces that gift card, while -1 or an
                    // out-of-range index appends. With two cards, index 1 replaces the second and
                    // index 5 adds a third.
                    if (index >= 0 && index < giftCards.size()) giftCards.set(index, card);
                    else giftCards.add(card);
                }
                break;
            default:
                // Unknown request codes return without redrawing the payment summary.
                return;
        }
        showPayment();
    }

    private void onCardStored(AddCardResult result) {
        // On failure the previous credit card is kept and the error shown; showPayment still runs
        // afterwards.
        if (!result.isSuccess()) {
            showErrorMessage(result.getError().getMessage());
            return;
        }
        AddCardResponse response = result.getResponse();
        CreditCard card = new CreditCard();
        card.setCardType(response.brand);
        card.setCardSuffix(response.lastFour);
        card.setExpirymonth(response.expiryMonth);
        card.setExpiryyear(response.expiryYear);
        // Only display fields are filled from the response, and the description is the line
        // showPayment prints.
        card.setDescription(getString(R.string.creditCardDescriptionPattern, response.brand, response.lastFour));
        creditCard = card;
    }

    private void showPayment() {
        List<String> lines = new ArrayList<>();
        for (StoreValueCard card : giftCards) {
            lines.add(getString(R.string.checkoutGiftCardFormat, card.getCardName(), card.getBalance()));
        }
        if (creditCard != null) lines.add(creditCard.getDescription());
        // Gift cards are listed first and then the credit card, one per line; with neither, the
        // no-payment text appears.
        paymentText.setText(lines.isEmpty() ? getString(R.string.checkoutNoPayment) : String.join("\n", lines));
    }

    private void placeOrder() {
        if (BasketManager.getInstance().getBasket() == null) return;
        // At least one payment, either a credit card or a gift card, is required.
        if (creditCard == null && giftCards.isEmpty()) {
            showErrorMessage(getString(R.string.checkoutNoPayment));
            return;
        }
        User guestUser = Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable(KEY_GUEST_USER));
        // A visible guest section means the typed details are read, and they replace any guest
        // passed in the extras.
        if (findViewById(R.id.guestContainer).getVisibility() == View.VISIBLE) {
            guestUser = guestFromFields();
            if (guestUser == null) {
                showErrorMessage(getString(R.string.checkoutGuestMissingFields));
                return;
            }
        }
        User guest = guestUser;
        double donation = charityView.isOptedIn() ? charityView.getAmount() : 0;
        // The basket reference is taken before submitting, and that reference is what the
        // confirmation receives.
        Basket basket = BasketManager.getInstance().getBasket();
        // A one-slot array lets the background task hand its result to the completion callback,
        // which reads it only when no error occurred.
        RecentOrder[] order = new RecentOrder[1];
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        BackgroundExecutor.execute(() -> order[0] = BasketManager.getInstance().submit(guest, giftCards, donation), error -> {
            LoadingDialog.dismiss();
            if (error != null) {
                showErrorMessage(error.getMessage());
            } else {
                openConfirmation(basket, order[0], guest);
            }
        });
    }

    /** The guest typed in the details section; null while a name or the email is missing. */
    private User guestFromFields() {
        String[] values = new String[4];
        int[] ids = {R.id.guestFirstNameText, R.id.guestLastNameText, R.id.guestEmailText, R.id.guestPhoneText};
        for (int i = 0; i < ids.length; i++) values[i] = ((EditText) findViewById(ids[i])).getText().toString().trim();
        // The phone may be empty, but first name, last name and email must be non-empty after
        // trimming; for example, a last name of "  " returns null.
        if (values[0].isEmpty() || values[1].isEmpty() || values[2].isEmpty()) return null;
        User guest = new User();
        guest.setFirstName(values[0]);
        guest.setLastName(values[1]);
        guest.setEmailAddress(values[2]);
        guest.setContactNumber(values[3]);
        return guest;
    }

    /** Opens the order confirmation with the ordering user's phone and car for the curbside check-in. */
    private void openConfirmation(Basket basket, RecentOrder order, User guestUser) {
        Bundle extras = ActivityNavigator.getExtras(this);
        // The check-in phone comes from the guest if there is one, otherwise from the signed-in
        // user, and is null with neither.
        User user = guestUser != null ? guestUser : AddressService.getInstance().getUser();
        // The custom field labels must match exactly, case included, for the car details to be
        // passed on.
        CheckoutSuccessActivity.launch(this, basket, basket.store, order, guestUser, null,
                user != null ? user.getContactNumber() : null, customFieldValue(basket, "Car model"), customFieldValue(basket, "Car colour"),
                extras.getBoolean(KEY_IS_REORDER), extras.getString(KEY_PROMO_CODE));
        // Checkout closes once the confirmation has been launched.
        finish();
    }

    /** What the customer typed in the basket's custom field with this label, or null. */
    private static String customFieldValue(Basket basket, String label) {
        if (basket.customFields == null) return null;
        for (BasketCustomField field : basket.customFields) {
            // The first field with an equal label wins; a null label never matches, because equals
            // is called on the given label.
            if (label.equals(field.getLabel())) return field.getValue();
        }
        return null;
    }
}
