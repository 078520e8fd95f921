/*
 * Tests the gift card editor on a card that was saved by paying a real order through the ordering
 * backend. savedCard signs up a new account and puts one product from store 101 in a fresh basket.
 * It then pays with a card flagged to be saved on file and returns the first card on file. The
 * tests check the payment methods list, the editor's starting state, and that saving stores the
 * name, design and preferred flag and then finishes. They also check that a card with an unknown
 * design keeps save disabled.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.editcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioButton;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.apps.nomnomstock.views.giftcards.managecards.ManagePaymentMethodActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Clock;
import java.time.ZoneOffset;
import java.util.List;

import backend.OrderingBackend;
import datasource.ScheduleDataSource;
import managers.BasketManager;
import managers.BasketManagerTest;
import managers.StoreValueCardService;
import menu.MenuRepository;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import services.AddressService;
import services.AddressServiceTest;
import services.StoreService;

@RunWith(RobolectricTestRunner.class)
public class EditCardActivityTest {

    @Before
    public void setUp() {
        // IO work runs at once, so the save finishes within the click. tearDown undoes this and
        // logs out the account that savedCard created.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        AddressService.getInstance().logOut();
    }

    /** A new account that saved the gift card on file by paying an order with it. */
    public static StoreValueCard savedCard(String email) {
        // A fixed clock at NOON in UTC makes the order submit at the same time on every run.
        OrderingBackend.get().clock = Clock.fixed(BasketManagerTest.NOON, ZoneOffset.UTC);
        AddressService.getInstance().createAccount(AddressServiceTest.newUser(email));
        BasketManager baskets = BasketManager.getInstance();
        // Starts from an empty basket, so the order holds only the one product added below.
        baskets.deleteBasket();
        Store store = StoreService.getInstance().getStore(101);
        baskets.setStore(store);
        // Takes the second product of the second menu group of store 101, so that menu must have
        // at least two of each.
        Product dip = MenuRepository.getInstance().getMenu(store).get(1).products.get(1);
        baskets.addProduct(dip, 1, null);
        StoreValueCard card = new StoreValueCard();
        card.setCardNumber("6006499876543210987");
        card.setCardPin("4321");
        card.setSaveOnFile(true);
        // Paying with a card flagged saveOnFile stores it on the account, which is why getCards
        // then returns it as the first card.
        baskets.submit(null, List.of(card), 0);
        return StoreValueCardService.getInstance().getCards(ScheduleDataSource.OriginalData).get(0);
    }

    private static EditCardActivity open(StoreValueCard card) {
        // The card reaches the editor wrapped with Parceler under the "card" extra, the same extra
        // the payment methods list sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditCardActivity.class)
                .putExtra("card", Parcels.wrap(card));
        return Robolectric.buildActivity(EditCardActivity.class, intent).setup().get();
    }

    @Test
    public void savesTheCardsNameDesignAndPreferredFlag() {
        StoreValueCard card = savedCard("ann.giftcard@example.com");
        assertEquals("https://images.example.invalid/cards/birthday.png", card.getImage());
        // the payment methods list names the unnamed card and opens its editor
        ManagePaymentMethodActivity cards = Robolectric.buildActivity(ManagePaymentMethodActivity.class).setup().get();
        ListView list = cards.findViewById(R.id.list);
        // A card without a name is listed as the default gift card name followed by ": $" and its
        // balance.
        assertTrue(list.getAdapter().getItem(0).toString().startsWith(cards.getString(R.string.giftCardDefault) + ": $"));
        // A click at position 0 with no view opens the editor for the first card, and the card
        // passed along must be the saved one.
        list.performItemClick(null, 0, 0);
        StoreValueCard listed = Parcels.unwrap(shadowOf(cards).getNextStartedActivity().getParcelableExtra("card"));
        assertEquals(card.getCardNumber(), listed.getCardNumber());
        // The card is marked preferred before the editor opens, so the save must keep that flag.
        card.setPreferred(true);
        EditCardActivity screen = open(card);
        assertFalse(screen.binding.saveButton.isEnabled()); // nothing edited yet
        assertEquals(screen.getString(R.string.giftCardDefault), screen.binding.cardNameText.getText().toString());
        // The editor offers two designs and starts with the second one checked for this card.
        assertEquals(2, screen.binding.designGroup.getChildCount());
        assertTrue(((RadioButton) screen.binding.designGroup.getChildAt(1)).isChecked());

        screen.binding.cardNameText.setText("Lunch money");
        // Choosing the first design gives design id 1 in the stored card, as asserted below.
        screen.binding.designGroup.getChildAt(0).performClick();
        screen.binding.saveButton.performClick();
        // Idling delivers the save's result on the main thread before the stored card is read
        // back.
        shadowOf(Looper.getMainLooper()).idle();

        StoreValueCard saved = StoreValueCardService.getInstance().getCards(ScheduleDataSource.OriginalData).get(0);
        assertEquals("Lunch money", saved.getCardName());
        assertEquals(1, saved.getDesignId());
        assertTrue(saved.isPreferred());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCardWhoseDesignIsUnknownCannotBeSaved() {
        StoreValueCard card = savedCard("ann.nodesign@example.com");
        // No design has id 99, so the editor keeps save disabled and stays open.
        card.setDesignId(99);
        EditCardActivity screen = open(card);
        assertFalse(screen.binding.saveButton.isEnabled());
        assertFalse(screen.isFinishing());
    }
}
