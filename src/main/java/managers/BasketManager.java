package managers;
import android.content.Intent;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketChoice;
import com.seltatix.NomNomCoreSDK.Models.BasketCustomField;
import com.seltatix.NomNomCoreSDK.Models.BasketProduct;
import com.seltatix.NomNomCoreSDK.Models.BasketTimeWanted;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductModifier;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Models.User;

import java.util.ArrayList;
import java.util.List;

import backend.OrderingBackend;
import broadcast.BroadcastHelper;
import enums.DeliveryMode;
import events.BasketEvent;
import helpers.ContextHolder;
import services.AddressService;

/**
 * The current basket: its store, handoff, time, products, tip and custom fields, kept as the
 * backend last returned it, and its submission. Each change is broadcast (BasketCreated,
 * BasketUpdated, BasketDeleted, BasketSubmitted). The calls that reach the backend block, so
 * they run off the main thread.
 */
public class BasketManager {

    private static BasketManager instance;

    private Basket basket;
    /**
     * This is the percentage the user chose. It is 0 when the tip was set as an amount or never
     * set.
     */
    private double tipPercentage;

    /**
     * Synchronized so that two threads cannot each create an instance.
     */
    public static synchronized BasketManager getInstance() {
        if (instance == null) {
            instance = new BasketManager();
        }
        return instance;
    }

    /** The current basket, or null when there is none. */
    public Basket getBasket() {
        return basket;
    }

    /** Starts a basket at the store, or keeps the current one when it is already there. */
    public Basket setStore(Store store) {
        // With the same store id the basket and its products stay. A different store starts a new
        // basket.
        if (basket != null && basket.store != null && basket.store.getStoreId() == store.getStoreId()) {
            return basket;
        }
        // The old basket is replaced, not moved, so its products do not carry over to the new
        // store.
        setBasket(OrderingBackend.get().createBasket(store.getStoreId(), AddressService.getInstance().getAuthToken()));
        return basket;
    }

    /** Makes a basket the backend built (for example from a past order) the current one. */
    public void setBasket(Basket newBasket) {
        basket = newBasket;
        // A new basket starts with no chosen percentage, so the old one cannot carry over.
        tipPercentage = 0;
        send(BasketEvent.BasketCreated);
    }

    public void setDeliveryMode(DeliveryMode deliveryMode) {
        // Arguments are evaluated left to right, so current() throws IllegalStateException before
        // basket.deliveryAddress is read. This call keeps the present address and only changes the
        // mode.
        updated(OrderingBackend.get().setDeliveryMode(current().basketId, deliveryMode.val, basket.deliveryAddress));
    }

    /** Delivers the basket to the address, by the store's drivers or a dispatch service. */
    public void setDeliveryAddress(DeliveryMode deliveryMode, DeliveryAddress address) {
        updated(OrderingBackend.get().setDeliveryMode(current().basketId, deliveryMode.val, address));
    }

    /** The time the order is wanted in the store's time; null for as soon as possible. */
    public void setTimeWanted(BasketTimeWanted timeWanted) {
        updated(OrderingBackend.get().setTimeWanted(current().basketId, timeWanted));
    }

    /** Adds the product with the options chosen in its modifier categories, nested ones included. */
    public void addProduct(Product product, int quantity, String specialInstructions) {
        // Choices are flattened into one list, with each option ahead of its nested options.
        List<BasketChoice> choices = new ArrayList<>();
        if (product.modifierCategories != null) {
            for (ProductModifierCategory category : product.modifierCategories) {
                addChoices(category, choices);
            }
        }
        // A product without modifier categories is added with an empty choice list.
        updated(OrderingBackend.get().addProduct(current().basketId, product.productId, quantity, choices, specialInstructions));
    }

    private static void addChoices(ProductModifierCategory category, List<BasketChoice> choices) {
        // Only the selected options become choices, and each one carries its own quantity.
        for (ProductModifierSelected selected : category.getSelectedModifiers()) {
            BasketChoice choice = new BasketChoice();
            choice.optionId = selected.productModifier.modifierId;
            choice.quantity = selected.quantity;
            choices.add(choice);
            // Nested categories come from the category's own copy of the option when it is found,
            // and from the selected modifier otherwise.
            ProductModifier option = category.findModifierById(selected.productModifier.modifierId);
            ProductModifier withChildren = option != null ? option : selected.productModifier;
            // Each nested category adds one level of recursion. An option with no categories ends
            // that branch.
            if (withChildren.modifierCategories != null) {
                for (ProductModifierCategory nested : withChildren.modifierCategories) {
                    addChoices(nested, choices);
                }
            }
        }
    }

    public void removeProduct(BasketProduct product) {
        updated(OrderingBackend.get().removeProduct(current().basketId, product.basketProductId));
    }

    public void setTip(double tip) {
        // A fixed amount drops any chosen percentage, so updated() will not mark this tip as a
        // percentage.
        tipPercentage = 0;
        updated(OrderingBackend.get().setTip(current().basketId, tip));
    }

    /** A tip of a percentage of the subtotal; the basket shows the percentage while it holds. */
    public void setTipPercentage(double percentage) {
        // Set before the backend call so that updated() can match the returned tip against it.
        tipPercentage = percentage;
        updated(OrderingBackend.get().setTip(current().basketId, basket.calculateTip(percentage)));
    }

    public void updateCustomFields(List<BasketCustomField> customFields) {
        updated(OrderingBackend.get().setCustomFields(current().basketId, customFields));
    }

    /** The card with its current balance, looked up by its number and PIN. */
    public StoreValueCard fetchBalance(StoreValueCard card) {
        // Only the number and PIN go to the backend.
        StoreValueCard balance = OrderingBackend.get().getGiftCardBalance(card.getCardNumber(), card.getCardPin());
        // Balance, date and status are set on a new card object, and the card passed in is not
        // changed.
        StoreValueCard result = new StoreValueCard(card);
        result.setBalance(balance.getBalance());
        result.setBalanceDate(balance.getBalanceDate());
        result.setStatus(balance.getStatus());
        return result;
    }

    /**
     * Places the order, as the signed-in user or else as the guest given, with the round-up donation
     * (0 for none); the gift cards pay first. The basket is then gone.
     */
    public RecentOrder submit(User guestUser, List<StoreValueCard> giftCards, double donation) {
        // If the backend throws, the exception leaves here, the basket is kept and no event is
        // sent.
        RecentOrder order = OrderingBackend.get().submit(current().basketId,
                AddressService.getInstance().getAuthToken(), guestUser, giftCards, donation);
        basket = null;
        send(BasketEvent.BasketSubmitted);
        return order;
    }

    public void deleteBasket() {
        // Local only: nothing is sent to the backend about the dropped basket.
        basket = null;
        send(BasketEvent.BasketDeleted);
    }

    private Basket current() {
        // Every backend call on the basket goes through here, so a missing basket fails before any
        // request is made.
        if (basket == null) {
            throw new IllegalStateException("There is no basket yet.");
        }
        return basket;
    }

    private void updated(Basket updated) {
        // The percentage is shown again only while the backend's tip equals exactly that
        // percentage of the new basket (== on doubles). Once the calculated tip moves, the display
        // falls back to a plain amount, but the field keeps the percentage.
        if (tipPercentage != 0 && updated.tip == updated.calculateTip(tipPercentage)) {
            updated.tipPercentage = tipPercentage;
        }
        // The backend's basket replaces the local one as a whole, and nothing local is merged in.
        basket = updated;
        send(BasketEvent.BasketUpdated);
    }

    private static void send(BasketEvent event) {
        // The event's name becomes the intent action.
        BroadcastHelper.send(ContextHolder.context, new Intent(event.val));
    }
}
