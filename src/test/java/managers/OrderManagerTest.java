package managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketTimeWanted;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.FavoriteOrder;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Clock;
import java.time.Duration;
import java.time.ZoneOffset;
import java.util.Collections;

import backend.BackendException;
import backend.OrderingBackend;
import enums.DeliveryMode;
import m9.BasketManager;
import m9.BasketManagerTest;
import menu.MenuRepository;
import services.AddressService;
import services.AddressServiceTest;
import services.StoreService;

@RunWith(RobolectricTestRunner.class)
public class OrderManagerTest {

    private final OrderManager orders = OrderManager.getInstance();
    private final BasketManager baskets = BasketManager.getInstance();

    @Before
    public void setUp() {
        at(Duration.ZERO);
        baskets.deleteBasket();
    }

    @After
    public void tearDown() {
        AddressService.getInstance().logOut();
    }

    private static void at(Duration afterNoon) {
        OrderingBackend.get().clock = Clock.fixed(BasketManagerTest.NOON.plus(afterNoon), ZoneOffset.UTC);
    }

    /** Three regular fries from the Downtown store, ordered by a new account. */
    private RecentOrder orderFries(String email, DeliveryMode mode, BasketTimeWanted time) {
        AddressService.getInstance().createAccount(AddressServiceTest.newUser(email));
        Store store = StoreService.getInstance().getStore(101);
        baskets.setStore(store);
        Product fries = MenuRepository.getInstance().getMenu(store).get(1).products.get(0);
        fries.modifierCategories[0].selectDefaultModifiers();
        baskets.addProduct(fries, 3, null);
        if (mode == DeliveryMode.Delivery) {
            baskets.setDeliveryAddress(mode, new DeliveryAddress(0, "", "12 Elm St", "Dallas", "75201", "2145550199", "Ring twice"));
        }
        baskets.setTimeWanted(time);
        return baskets.submit(null, Collections.<StoreValueCard>emptyList());
    }

    @Test
    public void aDeliveryOrdersStatusMovesWithTime() {
        RecentOrder order = orderFries("ann.delivery@example.com", DeliveryMode.Delivery, null);
        assertEquals("20300115 12:15", order.getReadyTime());
        assertEquals("In Progress", orders.getRecentOrders().get(0).getStatus());
        assertEquals("Pending", orders.getDeliveryStatus(order).getStatus());
        at(Duration.ofMinutes(20));
        assertEquals("Completed", orders.getRecentOrders().get(0).getStatus());
        assertEquals("PickedUp", orders.getDeliveryStatus(order).getStatus());
        at(Duration.ofMinutes(45));
        assertEquals("Delivered", orders.getDeliveryStatus(order).getStatus());
    }

    @Test
    public void aFavouriteIsAddedOnceAndRemoved() {
        RecentOrder order = orderFries("ann.favourite@example.com", DeliveryMode.Pickup, null);
        FavoriteOrder favourite = orders.addFavoriteOrder(order, "Fries run");
        assertEquals("Fries run", favourite.getName());
        assertEquals("Downtown", favourite.getVendorName());
        try {
            orders.addFavoriteOrder(order, "fries run");
            fail();
        } catch (BackendException e) {
            assertEquals(BackendException.CONFLICT, e.code);
        }
        orders.deleteFavoriteOrder(favourite);
        orders.addFavoriteOrder(order, "Fries run");
    }

    @Test
    public void onlyAnOrderNotYetInPreparationCanBeCancelled() {
        RecentOrder later = orderFries("ann.cancel@example.com", DeliveryMode.Pickup, new BasketTimeWanted(false, 2030, 1, 15, 18, 0));
        assertEquals("Scheduled", later.getStatus());
        assertEquals("Canceled", orders.cancelOrder(later).getStatus());
        assertEquals("Canceled", orders.getRecentOrders().get(0).getStatus());

        baskets.setStore(StoreService.getInstance().getStore(101));
        Product fries = MenuRepository.getInstance().getMenu(later.getStore()).get(1).products.get(0);
        fries.modifierCategories[0].selectDefaultModifiers();
        baskets.addProduct(fries, 1, null);
        RecentOrder now = baskets.submit(null, Collections.<StoreValueCard>emptyList());
        try {
            orders.cancelOrder(now);
            fail();
        } catch (BackendException e) {
            assertEquals("In Progress", orders.getRecentOrders().get(0).getStatus());
        }
    }

    @Test
    public void aPastOrderIsLoadedBackIntoTheBasket() {
        RecentOrder order = orderFries("ann.reorder@example.com", DeliveryMode.Delivery, null);
        orders.loadOrderIntoBasket(order);
        Basket basket = baskets.getBasket();
        assertEquals(order.getSubtotal(), basket.subtotal, 0.001);
        assertEquals(DeliveryMode.Delivery, basket.getDeliveryMode());
        assertEquals("12 Elm St", basket.getDeliveryAddress().getStreetAddress());
        assertEquals(3, basket.getTotalProductsCount());
        assertEquals("Regular", basket.products.get(0).choices.get(0).name);
    }
}
