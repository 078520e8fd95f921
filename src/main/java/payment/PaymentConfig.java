package payment;

import java.io.Serializable;

/**
 * The payment processor's card-entry configuration handed to its page: the session's access token,
 * the merchant's API key and the processor's id of the customer the card is stored for.
 */
public class PaymentConfig implements Serializable {

    /**
     * All fields are Strings, so the config can be serialized as it stands.
     */
    private final String accessToken;
    private final String apiKey;
    private final String fdCustomerId;

    public PaymentConfig(String accessToken, String apiKey, String fdCustomerId) {
        this.accessToken = accessToken;
        this.apiKey = apiKey;
        this.fdCustomerId = fdCustomerId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getFdCustomerId() {
        return fdCustomerId;
    }

    @Override
    public String toString() {
        // Only the customer id appears, so the token and key stay out of printed forms.
        return "PaymentConfig(fdCustomerId=" + fdCustomerId + ")";
    }
}
