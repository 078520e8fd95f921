/*
 * Places one customised wings order end to end through BasketManager and checks the money and text
 * on both the basket and the recorded order. Before each test the backend clock is fixed at NOON
 * and the basket is emptied. NOON is public so that screen tests can place their orders at the
 * same instant.
 */
package managers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketTimeWanted;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Collections;

import backend.OrderingBackend;
import menu.MenuRepository;
import services.AddressService;
import services.AddressServiceTest;
import services.StoreService;

@RunWith(RobolectricTestRunner.class)
public class BasketManagerTest {

    /** Tuesday 2030-01-15, 12:00 at the Dallas stores (UTC-6). */
    public static final Instant NOON = Instant.parse("2030-01-15T18:00:00Z");

    /**
     * The manager instance that getInstance returns, used for the whole test.
     */
    private final BasketManager baskets = BasketManager.getInstance();

    @Before
    public void setUp() {
        OrderingBackend.get().clock = Clock.fixed(NOON, ZoneOffset.UTC);
        baskets.deleteBasket();
    }

    @Test
    public void customisedWingsWithTimeAndTipAreOrderedWithTheirTotals() {
        AddressService.getInstance().createAccount(AddressServiceTest.newUser("ann.basket@example.com"));
        Store store = StoreService.getInstance().getStore(101);
        baskets.setStore(store);
        Product wings = MenuRepository.getInstance().getMenu(store).get(0).products.get(0);
        ProductModifierCategory flavours = wings.modifierCategories[0];
        flavours.updateSelectedModifier(flavours.findModifierById(3003));
        // The heat category is read from option 3003 itself, so that option is selected first.
        ProductModifierCategory heat = flavours.findModifierById(3003).modifierCategories.get(0);
        heat.updateSelectedModifier(heat.findModifierById(3102));
        ProductModifierCategory dips = wings.modifierCategories[1];
        dips.updateSelectedModifier(dips.findModifierById(3004));
        // Two of the product, with a special instruction that later ends the choice text.
        baskets.addProduct(wings, 2, "extra crispy");
        baskets.setTimeWanted(new BasketTimeWanted(false, 2030, 1, 15, 13, 30));
        // The tip is a percentage of the subtotal: 18% of 28.46 is 5.1228, held as 5.12.
        baskets.setTipPercentage(18);

        Basket basket = baskets.getBasket();
        assertEquals(28.46, basket.subtotal, 0.001);
        assertEquals(5.12, basket.tip, 0.001);
        assertEquals(18, basket.tipPercentage, 0.001);

        RecentOrder placed = baskets.submit(null, Collections.<StoreValueCard>emptyList(), 0);
        // Submitting clears the basket, so getBasket returns null afterwards.
        assertNull(baskets.getBasket());
        RecentOrder order = OrderManager.getInstance().getRecentOrders().get(0);
        // The order that submit returned is the first of the recent orders.
        assertEquals(placed.getOrderId(), order.getOrderId());
        assertEquals(28.46, order.getSubtotal(), 0.001);
        assertEquals(2.35, order.getSalesTax(), 0.001);
        assertEquals(0.99, order.getTotalFees(), 0.001);
        assertEquals(5.12, order.getTip(), 0.001);
        // The total adds the parts: 28.46 + 2.35 + 0.99 + 5.12 = 36.92.
        assertEquals(36.92, order.getTotal(), 0.001);
        // The ready time keeps the wanted local time of 13:30 on 2030-01-15, formatted as yyyyMMdd
        // HH:mm.
        assertEquals("20300115 13:30", order.getReadyTime());
        assertEquals("Atomic, Extra Hot, Extra Ranch, extra crispy", order.getOrderProducts().get(0).commaSeparatedChoicesAndInstructions());
        // Signs out so later tests start without this account.
        AddressService.getInstance().logOut();
    }
}
