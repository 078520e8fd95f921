package com.seltatix.apps.nomnomstock.features.fiserv.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.apps.nomnomstock.views.orderahead.checkout.AddPaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import addcard.AddCardResult;
import enums.DeliveryMode;
import payment.PaymentConfig;

@RunWith(RobolectricTestRunner.class)
public class FiServAddCreditCardActivityTest {

    @Test
    public void theChooserOpensTheCardPageWhichReturnsTheStoredCard() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PaymentConfig config = new PaymentConfig("token-1", "key", "ann@example.com");
        // Starts the chooser for a delivery order with the given payment config, and expects it to
        // be launched for a result with request code 7080.
        AddPaymentActivity.start(caller, false, true, true, false, DeliveryMode.Delivery, true, config, false);
        assertEquals(7080, shadowOf(caller).peekNextStartedActivityForResult().requestCode);
        AddPaymentActivity chooser = Robolectric.buildActivity(AddPaymentActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup().get();

        // Tapping the credit-card row is expected to launch the FiServ page for a result; its
        // intent is then used to build that page.
        chooser.findViewById(R.id.creditCardRow).performClick();
        Intent pageIntent = shadowOf(chooser).getNextStartedActivityForResult().intent;
        FiServAddCreditCardActivity page = Robolectric.buildActivity(FiServAddCreditCardActivity.class, pageIntent).setup().get();
        WebView webView = page.binding.webView;
        // The page loads the URL stored in a string resource, and the script built from the config
        // carries the access token.
        assertEquals(page.getString(R.string.fiserv_card_page_url), shadowOf(webView).getLastLoadedUrl());
        assertTrue(FiServAddCreditCardActivity.Companion.buildConfigScript(config).contains("\"accessToken\": \"token-1\""));

        String response = "{\"token\":\"t-42\",\"brand\":\"Visa\",\"lastFour\":\"4242\",\"expiryMonth\":4,\"expiryYear\":2031}";
        // Returning true means the page handled the finish URL itself instead of letting the
        // WebView navigate to it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "ucom://finish?response=" + Uri.encode(response)));
        assertTrue(page.isFinishing());
        Intent result = shadowOf(page).getResultIntent();
        AddCardResult card = FiServAddCreditCardActivity.Companion.getResult(result);
        assertTrue(card.isSuccess());
        assertEquals("4242", card.getResponse().lastFour);

        // Hands the page's result back to the chooser, which must finish and pass the same card
        // token on to its own caller.
        shadowOf(chooser).receiveResult(pageIntent, Activity.RESULT_OK, result);
        assertTrue(chooser.isFinishing());
        assertEquals("t-42", FiServAddCreditCardActivity.Companion.getResult(shadowOf(chooser).getResultIntent()).getResponse().token);
    }

    @Test
    public void anErrorOrUnreadableAnswerIsAFailedResult() {
        Intent intent = FiServAddCreditCardActivity.Companion.createIntent(
                Robolectric.buildActivity(Activity.class).get(), new PaymentConfig("t", "k", "c"));
        FiServAddCreditCardActivity page = Robolectric.buildActivity(FiServAddCreditCardActivity.class, intent).setup().get();
        WebView webView = page.binding.webView;
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "ucom://finish?response=" + Uri.encode("{\"error\":\"Card expired\"}"));
        AddCardResult result = FiServAddCreditCardActivity.Companion.getResult(shadowOf(page).getResultIntent());
        assertFalse(result.isSuccess());
        assertEquals("Card expired", result.getError().getMessage());

        // A new page is built from the same intent because the first one has already finished. The
        // malformed JSON must still yield a failed result rather than an exception.
        page = Robolectric.buildActivity(FiServAddCreditCardActivity.class, intent).setup().get();
        shadowOf(page.binding.webView).getWebViewClient().shouldOverrideUrlLoading(page.binding.webView, "ucom://finish?response=%7Bnot-json");
        assertFalse(FiServAddCreditCardActivity.Companion.getResult(shadowOf(page).getResultIntent()).isSuccess());
    }
}
