package com.seltatix.apps.nomnomstock.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Clock;
import java.time.ZoneOffset;
import java.util.List;

import backend.OrderingBackend;
import datasource.ScheduleDataSource;
import m9.BasketManager;
import m9.BasketManagerTest;
import m9.StoreValueCardService;
import menu.MenuRepository;
import services.AddressService;
import services.AddressServiceTest;
import services.StoreService;

@RunWith(RobolectricTestRunner.class)
public class DataSyncTest {

    @Test
    public void theAccountDataIsDownloaded() throws Exception {
        OrderingBackend.get().clock = Clock.fixed(BasketManagerTest.NOON, ZoneOffset.UTC);
        AddressService session = AddressService.getInstance();
        session.createAccount(AddressServiceTest.newUser("ann.sync@example.com"));
        BasketManager baskets = BasketManager.getInstance();
        baskets.deleteBasket();
        Store store = StoreService.getInstance().getStore(101);
        baskets.setStore(store);
        Product dip = MenuRepository.getInstance().getMenu(store).get(1).products.get(1);
        baskets.addProduct(dip, 1, null);
        StoreValueCard card = new StoreValueCard();
        card.setCardNumber("6006499876543210987");
        card.setCardPin("4321");
        card.setSaveOnFile(true);
        baskets.submit(null, List.of(card));
        OrderingBackend.get().verifyEmail(OrderingBackend.get().lastVerificationCode("ann.sync@example.com"));
        assertTrue(session.isEmailVerificationPending());

        DataSync.downloadData(DataSync.DataType.AccountStatus, DataSync.DataType.GiftCards,
                DataSync.DataType.Notifications, DataSync.DataType.RichMessages);

        assertFalse(session.isEmailVerificationPending());
        assertEquals("6006499876543210987",
                StoreValueCardService.getInstance().getCards(ScheduleDataSource.CachedData).get(0).getCardNumber());
        assertEquals("Order received", DataSync.getNotifications().get(0).getTitle());
        assertEquals("Welcome", DataSync.getRichMessages().get(0).title);
        session.logOut();
    }
}
