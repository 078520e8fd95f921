/*
 * Round-trips plain model objects through their Realm wrapper constructors and back to plain
 * models, checking that the fields survive. Each test fills a model, converts it there and back in
 * one expression, and compares the result. The last test sets a private field by reflection,
 * because no setter for it appears here. No Robolectric runner is used, so these conversions run
 * on the plain JVM.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.seltatix.NomNomCoreSDK.Models.AutoReload;
import com.seltatix.NomNomCoreSDK.Models.BasketCustomField;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.Donation;
import com.seltatix.NomNomCoreSDK.Models.Fee;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption;
import com.seltatix.NomNomCoreSDK.Models.OrderChoice;
import com.seltatix.NomNomCoreSDK.Models.OrderProduct;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Models.Tax;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Models.UserRelation;
import com.seltatix.NomNomCoreSDK.Models.UserToken;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

public class RealmConversionTest {

    @Test
    public void recentOrderToRealmAndBack() {
        RecentOrder order = new RecentOrder();
        order.orderId = "o-1";
        order.oloId = "1001";
        order.status = "Completed";
        order.store = new Store();
        order.store.setStoreId(42);
        // The second product passes null instructions and a null choice list, so the round trip is
        // checked with null collections as well as filled ones.
        order.orderProducts = Arrays.asList(new OrderProduct("Wings", 2, 12.5, "extra crispy",
                Arrays.asList(new OrderChoice("Ranch", 1), new OrderChoice("None", 1))),
                new OrderProduct("Fries", 1, 3.5, null, null));
        order.customFields = Arrays.asList(new BasketCustomField(3, true, "Car", "curbside", ".*", "red"));
        order.fees = Arrays.asList(new Fee(2.0, "Delivery", "flat"));
        order.taxes = Arrays.asList(new Tax(1.25, "State"));
        order.donations = Arrays.asList(new Donation(4, 0.75, "Round up", "thanks"));
        order.subtotal = 25;
        order.tip = 3;

        // Converts to RealmRecentOrder and straight back, with no database involved.
        RecentOrder back = new RealmRecentOrder(order).toRecentOrder();

        assertEquals("o-1", back.orderId);
        assertEquals("1001", back.oloId);
        assertEquals("Completed", back.status);
        assertEquals(25, back.subtotal, 0);
        assertEquals(3, back.tip, 0);
        OrderProduct product = back.orderProducts.get(0);
        assertEquals("Wings", product.getName());
        assertEquals(2, product.quantity);
        // The choices were Ranch and None, yet the expected text is "Ranch, extra crispy". The
        // None choice is left out, and the special instructions come after the choices.
        assertEquals("Ranch, extra crispy", product.commaSeparatedChoicesAndInstructions());
        assertEquals("Fries", back.orderProducts.get(1).getName());
        assertEquals("red", back.customFields.get(0).getValue());
        assertEquals("flat", back.fees.get(0).getNote());
        assertEquals("State", back.taxes.get(0).getLabel());
        assertEquals(4, back.donations.get(0).getId());
        assertEquals("Round up", back.donations.get(0).getDescription());
        // unavailableOrderProducts and deliveryAddress were never set on the source. They are
        // expected to come back as an empty list and as a plain DeliveryAddress rather than as
        // null.
        assertTrue(back.unavailableOrderProducts.isEmpty());
        assertEquals(DeliveryAddress.class, back.deliveryAddress.getClass());
    }

    /**
     * Covers a user with a survey answer, a push token and one relation, then a user with only a
     * first name, whose relation list must come back empty rather than null.
     */
    @Test
    public void userToRealmAndBackWithAndWithoutRelations() {
        User user = new User();
        user.setFirstName("Ana");
        user.setZipCode("75201");
        user.setSurveyAnswers(Collections.singletonMap("q1", "yes"));
        user.addUserToken(new UserToken("push", "t1"));
        UserRelation son = new UserRelation();
        son.setId(7);
        son.setName("Leo");
        son.setRelation("son");
        user.addUserRelation(son);

        User back = new RealmUser(user).toUser();
        assertEquals("Ana", back.getFirstName());
        assertEquals("75201", back.getZipCode());
        assertEquals("yes", back.getSurveyAnswers().get("q1"));
        assertEquals("t1", back.getUserToken("push"));
        assertEquals("Leo", back.getUserRelation().get(0).getName());
        assertEquals(7, back.getUserRelation().get(0).getId());

        User loner = new User();
        loner.setFirstName("Bo");
        User lonerBack = new RealmUser(loner).toUser();
        assertEquals("Bo", lonerBack.getFirstName());
        assertTrue(lonerBack.getUserRelation().isEmpty());
    }

    @Test
    public void storeValueCardToRealmAndBack() {
        StoreValueCard card = new StoreValueCard();
        card.setAccountId(77);
        card.setCardId("c-1");
        card.setCardNumber("6006");
        card.setBalance(12.5);
        // A fixed timestamp lets the round-tripped date be compared exactly.
        card.setBalanceDate(new Date(1_700_000_000_000L));
        AutoReload reload = new AutoReload();
        reload.amount = 25;
        reload.threshold = 10;
        reload.active = true;
        card.setAutoReload(reload);

        StoreValueCard back = new RealmStoreValueCard(card).storeValueCard();
        // This comparison relies on StoreValueCard's own equals. The field checks that follow
        // confirm the balance, date and auto-reload values directly.
        assertEquals(card, back);
        assertEquals(12.5, back.getBalance(), 0);
        assertEquals(card.getBalanceDate(), back.getBalanceDate());
        assertEquals(25, back.getAutoReload().amount, 0);
        assertTrue(back.getAutoReload().active);
    }

    /**
     * id is set through reflection on the private field. The value 314 must reappear as the plain
     * model's redemption id.
     */
    @Test
    public void storedRedemptionKeepsItsId() throws Exception {
        RealmLoyaltyRedemption stored = new RealmLoyaltyRedemption();
        Field id = RealmLoyaltyRedemption.class.getDeclaredField("id");
        id.setAccessible(true);
        id.setLong(stored, 314);

        LoyaltyRedemption redemption = stored.toLoyaltyRedemption();
        assertEquals(314, redemption.getRedemptionId());
    }
}
