package requests;

/** A gift card request to the payment processor: the card's number and PIN, the currency and the merchant. */
public class PaymentRequest {

    public final String cardNumber;
    public final String currency;
    public final String pin;
    public final String merchantId;

    /**
     * All four are Strings, so swapped arguments still compile. The order is number, currency,
     * PIN, merchant.
     */
    public PaymentRequest(String cardNumber, String currency, String pin, String merchantId) {
        this.cardNumber = cardNumber;
        this.currency = currency;
        this.pin = pin;
        this.merchantId = merchantId;
    }
}
