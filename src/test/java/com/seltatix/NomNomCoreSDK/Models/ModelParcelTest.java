/*
 * Round-trips NomNom model objects through an Android Parcel using Parceler wrappers, then checks
 * that fields, derived values and shared references survive. roundTrip wraps the model, writes it
 * to a parcel, rewinds, reads it back through the wrapper's CREATOR and unwraps it. Each test
 * builds a small graph, sometimes putting one object in two places, and then asserts on the copy
 * it gets back.
 */
package com.seltatix.NomNomCoreSDK.Models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ModelParcelTest {

    /** Wraps, writes to a Parcel, reads back through the wrapper's CREATOR, unwraps. */
    static <T> T roundTrip(T model) throws Exception {
        // Parcels.wrap picks the Parcelable wrapper that matches the model's class.
        Parcelable wrapped = Parcels.wrap(model);
        Parcel parcel = Parcel.obtain();
        wrapped.writeToParcel(parcel, 0);
        // Reading must start where writing began. Without the rewind, createFromParcel would read
        // from the end of the data.
        parcel.setDataPosition(0);
        // CREATOR is a static field, so get takes null. Reflection is needed because the wrapper's
        // concrete class is only known at runtime.
        Parcelable.Creator<?> creator = (Parcelable.Creator<?>) wrapped.getClass().getField("CREATOR").get(null);
        Parcelable read = (Parcelable) creator.createFromParcel(parcel);
        // The parcel can be returned to the pool once the object has been read back from it.
        parcel.recycle();
        return Parcels.unwrap(read);
    }

    @Test
    public void basketWithProductsChoicesTaxesFeesDonationsAndCustomFieldsComesBack() throws Exception {
        // This builds a nested choice with its own custom field, so that lists inside lists are
        // covered as well.
        BasketChoice cheese = new BasketChoice();
        cheese.name = "Cheese";
        cheese.quantity = 2;
        cheese.cost = 0.5;
        CustomChoiceField note = new CustomChoiceField();
        note.fieldId = 9;
        note.value = "extra";
        cheese.customFields = new ArrayList<>(Arrays.asList(note));
        BasketProduct burger = new BasketProduct();
        burger.setName("Burger");
        burger.quantity = 1;
        burger.choices = new ArrayList<>(Arrays.asList(cheese));
        Basket basket = new Basket();
        basket.basketId = "b-1";
        // The same burger object fills both positions. The assertSame below checks that the copy
        // also keeps one shared object rather than two.
        basket.products = Arrays.asList(burger, burger);
        Tax tax = new Tax(1.25, "State");
        // The tax is shared in the same way and is checked with assertSame below.
        basket.taxes = Arrays.asList(tax, tax);
        basket.fees = Arrays.asList(new Fee(2.0, "Delivery", "flat"));
        basket.donations = Arrays.asList(new Donation(4, 0.75, "Round up", "thanks"));
        basket.customFields = Arrays.asList(new BasketCustomField(3, true, "Car", "curbside", ".*", "red"));
        basket.subtotal = 20;
        // 15 percent of the subtotal of 20 gives a tip of 3.0, which must survive the trip along
        // with the percentage.
        basket.setTipPercentage(15);
        basket.setAutoAdjustAsap(true);

        Basket back = roundTrip(basket);

        // The copy must be a new object, not the same instance passed through.
        assertNotSame(basket, back);
        assertEquals("b-1", back.basketId);
        assertEquals(3.0, back.tip, 0);
        assertEquals(15.0, back.tipPercentage, 0);
        assertEquals(true, back.isAutoAdjustAsap());
        assertSame(back.products.get(0), back.products.get(1));
        assertEquals("Burger", back.products.get(0).getName());
        BasketChoice choice = back.products.get(0).choices.get(0);
        assertEquals("Cheese", choice.name);
        assertEquals(2, choice.quantity);
        assertEquals("extra", choice.customFields.get(0).value);
        assertSame(back.taxes.get(0), back.taxes.get(1));
        assertEquals("State", back.taxes.get(0).getLabel());
        assertEquals(1.25, back.taxes.get(0).getTax(), 0);
        assertEquals("Delivery", back.fees.get(0).getDescription());
        assertEquals("flat", back.fees.get(0).getNote());
        assertEquals(4, back.donations.get(0).getId());
        assertEquals(0.75, back.donations.get(0).getAmount(), 0);
        assertEquals("red", back.customFields.get(0).getValue());
        // The custom field for "curbside" has true as its second argument, and the copy must still
        // report that custom fields are needed.
        assertEquals(true, back.needCustomFields("curbside"));
    }

    @Test
    public void storeWithAddressAndSchedulesComesBack() throws Exception {
        Store store = new Store();
        store.setStoreId(42);
        store.setName("Main St");
        // Labels are given an empty map rather than left null.
        store.setLabels(new HashMap<>());
        store.setAddress(new Address("12 Main St", "Dallas", "TX", "75201"));
        StoreSchedule pickup = new StoreSchedule();
        // The end time is 30,000,000 ms, or 8 h 20 min, after the start. The same monday object is
        // used both as the Monday slot and as the single list entry.
        StartEndTime monday = new StartEndTime(new Date(1_700_000_000_000L), new Date(1_700_030_000_000L));
        pickup.setMonday(monday);
        pickup.setSchedule(new ArrayList<>(Arrays.asList(monday)));
        store.addStoreSchedules(new StoreSchedule[]{pickup});

        Store back = roundTrip(store);

        assertEquals(42, back.getStoreId());
        assertEquals("Main St", back.getName());
        // The address description joins street, city and then state with postcode: "12 Main St,
        // Dallas, TX 75201".
        assertEquals("12 Main St, Dallas, TX 75201", back.getAddress().getDescription());
        assertEquals("TX", back.getAddress().getState());
        // The schedule was added without a mode and is looked up again under the pickup mode
        // value.
        StoreSchedule schedule = back.getStoreSchedule(enums.DeliveryMode.Pickup.val);
        assertEquals(monday.getEndTime(), schedule.getMonday().getEndTime());
        // Monday and the first list entry must still be one shared object after the trip.
        assertSame(schedule.getMonday(), schedule.getSchedule().get(0));
    }

    @Test
    public void userWithTokensAndRelationsComesBack() throws Exception {
        User user = new User();
        user.setFirstName("Ana");
        // Two tokens share the type "push". The copy holds a single token, t2, so the later token
        // of a type is the one that remains.
        user.addUserToken(new UserToken("push", "t1"));
        user.addUserToken(new UserToken("push", "t2"));
        UserRelation son = new UserRelation();
        son.setId(7);
        son.setName("Leo");
        son.setRelation("son");
        son.setBirthday("2015-04-01");
        user.addUserRelation(son);

        User back = roundTrip(user);

        assertEquals("Ana", back.getFirstName());
        List<UserToken> tokens = back.getUserTokens();
        assertEquals(1, tokens.size());
        assertEquals("t2", back.getUserToken("push"));
        UserRelation relation = back.getUserRelation().get(0);
        assertEquals(7, relation.getId());
        assertEquals("Leo", relation.getName());
        assertEquals("son", relation.getRelation());
        assertEquals("2015-04-01", relation.getBirthday());
    }

    @Test
    public void productCategoryKeepsItsGroupName() throws Exception {
        // "Sides|Fries" is split at the bar: the part after it becomes the name and the part
        // before it becomes the group name.
        ProductCategory sides = new ProductCategory(3, "Sides|Fries", "Crispy", new ArrayList<>());
        sides.imagesHash = new HashMap<>();

        ProductCategory back = roundTrip(sides);

        assertEquals("Fries", back.getName());
        assertEquals("Sides", back.getGroupName());
    }
}
