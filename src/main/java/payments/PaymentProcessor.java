package payments;

import requests.PaymentRequest;

/** The payment processor's gift card service: processes a balance request. */
public interface PaymentProcessor {
    /**
     * Returns nothing, so the caller does not get a result from this method.
     */
    void process(PaymentRequest request);
}
