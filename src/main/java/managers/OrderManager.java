package managers;

import com.seltatix.NomNomCoreSDK.Models.DeliveryStatus;
import com.seltatix.NomNomCoreSDK.Models.FavoriteOrder;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;

import java.util.List;

import backend.OrderingBackend;
import services.AddressService;

/**
 * Placed orders: the signed-in user's recent orders, a delivery's status, cancelling, favourites,
 * and a past order loaded back into the basket. Every call reaches the backend, so it runs off the
 * main thread.
 */
public class OrderManager {

    /**
     * Created on first use and shared by every caller.
     */
    private static OrderManager instance;

    /**
     * Synchronized so two threads cannot each create an instance.
     */
    public static synchronized OrderManager getInstance() {
        if (instance == null) {
            instance = new OrderManager();
        }
        return instance;
    }

    /** The signed-in user's orders, newest first, with their current status. */
    public List<RecentOrder> getRecentOrders() {
        return OrderingBackend.get().getRecentOrders(AddressService.getInstance().getAuthToken());
    }

    /**
     * Looked up by the order id alone; no auth token is sent.
     */
    public DeliveryStatus getDeliveryStatus(RecentOrder order) {
        return OrderingBackend.get().getDeliveryStatus(order.getOrderId());
    }

    /** Cancels an order whose preparation has not started yet; returns it as cancelled. */
    public RecentOrder cancelOrder(RecentOrder order) {
        return OrderingBackend.get().cancelOrder(order.getOrderId());
    }

    /** Saves the order as a favourite under a name of the user's choice. */
    public FavoriteOrder addFavoriteOrder(RecentOrder order, String name) {
        return OrderingBackend.get().addFavorite(AddressService.getInstance().getAuthToken(), order.getOrderId(), name);
    }

    /**
     * Removed by the favourite's own id, not by the id of the order it was made from.
     */
    public void deleteFavoriteOrder(FavoriteOrder favoriteOrder) {
        OrderingBackend.get().deleteFavorite(AddressService.getInstance().getAuthToken(), favoriteOrder.getFavoriteOrderId());
    }

    /** Makes a new basket from the order's store, handoff and items and makes it the current one. */
    public void loadOrderIntoBasket(RecentOrder order) {
        // The backend builds the basket before it is set, so a failing call leaves the current
        // basket unchanged.
        BasketManager.getInstance().setBasket(OrderingBackend.get().createBasketFromOrder(order.getOrderId(),
                AddressService.getInstance().getAuthToken()));
    }
}
