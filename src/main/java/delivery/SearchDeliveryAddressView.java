package delivery;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;

/** The delivery address form: search for the stores that deliver there, then submit it to the basket. */
public interface SearchDeliveryAddressView {

    void hideProgress();

    void showProgress();

    /**
     * Runs the runnable once the form has loaded; the presenter sets the buttons then.
     */
    void runAfterLoad(Runnable runnable);

    void hideSubmitButton();

    void showSubmitButton();

    void hideSearchButton();

    void showSearchButton();

    void showPhoneError();

    void showCityError();

    void showZipError();

    /**
     * Called when at least one store delivers to the address.
     */
    void navigateToSelectStore(DeliveryAddress deliveryAddress);

    void navigateBack();

    void navigateToBasket(Basket basket);

    void closeScreen();

    /**
     * Called when no store delivers to the address.
     */
    void showLocationNotFound();

    void showError(Exception e);

    void showAddress(DeliveryAddress deliveryAddress);
}
