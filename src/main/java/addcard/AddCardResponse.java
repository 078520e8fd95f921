package addcard;

import java.io.Serializable;

/** The card-entry page's answer: the stored card's token, brand, last four digits and expiry, or its error. */
public class AddCardResponse implements Serializable {

    public String token;
    public String brand;
    public String lastFour;
    public int expiryMonth;
    public int expiryYear;
    /**
     * Any non-null value here makes AddCardResult treat the response as a failure.
     */
    public String error;
}
