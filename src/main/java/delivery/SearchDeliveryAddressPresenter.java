package delivery;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.Store;

import java.util.ArrayList;
import java.util.List;

import common.BackgroundExecutor;
import enums.DeliveryMode;
import managers.BasketManager;
import services.StoreService;

/**
 * The delivery address form. Search checks the address and finds the stores that deliver to it;
 * once one is chosen (the basket then delivers from it), submit puts the address on the basket and
 * opens the basket. A phone needs 10 digits, a city a name, a ZIP code 5 digits (or ZIP+4).
 */
public class SearchDeliveryAddressPresenter {

    private SearchDeliveryAddressView view;

    /**
     * Must come first: every method except the background callbacks and updateButtons uses the
     * view without a null check.
     */
    public void attach(SearchDeliveryAddressView view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }

    /** Shows the basket's delivery address when a store was chosen for it, else the one given. */
    public void loadAddress(DeliveryAddress deliveryAddress) {
        Basket basket = BasketManager.getInstance().getBasket();
        // A basket already delivering from a store shows its own address in place of the one
        // given.
        DeliveryAddress shown = deliversFromStore(basket) ? basket.deliveryAddress : deliveryAddress;
        if (shown != null) view.showAddress(shown);
        // The buttons wait until the view has loaded; then search or submit is offered, depending
        // on the basket.
        view.runAfterLoad(this::updateButtons);
    }

    public void search(DeliveryAddress deliveryAddress) {
        // Invalid input shows its field errors and stops; nothing is sent.
        if (!isValid(deliveryAddress)) return;
        view.showProgress();
        // Filled on the io thread and read in the callback on the main thread, after the task has
        // finished.
        List<Store> stores = new ArrayList<>();
        BackgroundExecutor.execute(() -> stores.addAll(StoreService.getInstance().getStoresDeliveringTo(deliveryAddress)), e -> {
            // The screen may have gone while the search ran; its result is then dropped.
            if (view == null) return;
            view.hideProgress();
            if (e != null) view.showError(e);
            else if (stores.isEmpty()) view.showLocationNotFound();
            else view.navigateToSelectStore(deliveryAddress);
        });
    }

    public void submit(DeliveryAddress deliveryAddress) {
        if (!isValid(deliveryAddress)) return;
        BasketManager baskets = BasketManager.getInstance();
        // Keeps Delivery when the basket already has it; any other case, including no basket,
        // submits as Dispatch.
        DeliveryMode mode = baskets.getBasket() != null && baskets.getBasket().getDeliveryMode() == DeliveryMode.Delivery
                ? DeliveryMode.Delivery : DeliveryMode.Dispatch;
        view.showProgress();
        // The basket passed on to navigation is read after the address was set.
        BackgroundExecutor.execute(() -> baskets.setDeliveryAddress(mode, deliveryAddress), e -> {
            if (view == null) return;
            view.hideProgress();
            if (e != null) view.showError(e);
            else view.navigateToBasket(baskets.getBasket());
        });
    }

    /** Back while fixing the address of an order closes the form; otherwise it goes back. */
    public void handleBack(boolean isFixing) {
        if (isFixing) view.closeScreen();
        else view.navigateBack();
    }

    private boolean isValid(DeliveryAddress address) {
        // All three fields are checked, so every wrong field shows its error at once, not only the
        // first.
        boolean valid = true;
        // Exactly 10 digits and nothing else: "555-123-4567" fails, "5551234567" passes.
        if (address.getPhoneNumber() == null || !address.getPhoneNumber().matches("\\d{10}")) {
            view.showPhoneError();
            valid = false;
        }
        if (address.getCity() == null || address.getCity().trim().isEmpty()) {
            view.showCityError();
            valid = false;
        }
        // Blanks around the ZIP code are ignored: "12345" and "12345-6789" pass, "1234" fails.
        if (address.getZipCode() == null || !address.getZipCode().trim().matches("\\d{5}(-\\d{4})?")) {
            view.showZipError();
            valid = false;
        }
        return valid;
    }

    private void updateButtons() {
        // The load may finish after detach.
        if (view == null) return;
        if (deliversFromStore(BasketManager.getInstance().getBasket())) {
            view.hideSearchButton();
            view.showSubmitButton();
        } else {
            view.showSearchButton();
            view.hideSubmitButton();
        }
    }

    private static boolean deliversFromStore(Basket basket) {
        // Needs both an address and a delivering mode; Delivery and Dispatch both count.
        if (basket == null || basket.deliveryAddress == null) return false;
        DeliveryMode mode = basket.getDeliveryMode();
        return mode == DeliveryMode.Delivery || mode == DeliveryMode.Dispatch;
    }
}
