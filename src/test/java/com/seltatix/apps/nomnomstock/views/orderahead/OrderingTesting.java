package com.seltatix.apps.nomnomstock.views.orderahead;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketCustomField;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.Store;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Clock;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import backend.OrderingBackend;
import enums.DeliveryMode;
import managers.BasketManager;
import menu.MenuRepository;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import services.AddressService;
import services.AddressServiceTest;
import services.StoreService;

/** Shared steps of the ordering screens' tests: background work in line, a host that starts screens. */
public final class OrderingTesting {

    /**
     * Controllers of every screen set up since the last closeScreens. The list is static and spans
     * tests, so each test that uses setUpScreen has to call closeScreens.
     */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    private OrderingTesting() {
    }

    /** A screen built from its intent and set up; closeScreens() destroys it, so that nothing it observes calls it later. */
    public static <T extends Activity> T setUpScreen(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    public static void closeScreens() {
        // Pause, stop and destroy in lifecycle order, as a real activity goes down.
        for (ActivityController<?> controller : screens) controller.pause().stop().destroy();
        screens.clear();
    }

    /** Background work runs at once (its result still comes through the main looper); no basket. */
    public static void setUp(Clock clock) {
        // The IO scheduler becomes immediate, so background work runs on the calling thread.
        // tearDown's reset undoes this for later tests.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // A fixed backend clock makes store hours and times the same on every run.
        OrderingBackend.get().clock = clock;
        // Drops any basket left by an earlier test.
        BasketManager.getInstance().deleteBasket();
    }

    public static void tearDown() {
        RxJavaHooks.reset();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds (background work included), five seconds at most. */
    public static void waitFor(BooleanSupplier done) {
        // 250 rounds of 20 ms is about five seconds. On timeout it returns without failing, and
        // the assertions after it report what did not happen.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            idle();
            try {
                // The pause lets work on other threads post its results to the main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // A final idle runs what was posted after done became true.
        idle();
    }

    /**
     * A new basket of three fries from the Downtown store for a new account, handed over in the
     * mode (to 12 Elm St for a delivery, a red car for curbside).
     */
    public static Basket friesBasket(String email, DeliveryMode mode) {
        AddressService.getInstance().createAccount(AddressServiceTest.newUser(email));
        BasketManager baskets = BasketManager.getInstance();
        // Deleting first makes the basket hold only these fries, whatever an earlier call left.
        baskets.deleteBasket();
        Store store = StoreService.getInstance().getStore(101);
        baskets.setStore(store);
        // The fries are the first product of the menu's second category.
        Product fries = MenuRepository.getInstance().getMenu(store).get(1).products.get(0);
        fries.modifierCategories[0].selectDefaultModifiers();
        baskets.addProduct(fries, 3, null);
        if (mode == DeliveryMode.Delivery) {
            baskets.setDeliveryAddress(mode, new DeliveryAddress(0, "", "12 Elm St", "Dallas", "75201", "2145550199", "Ring twice"));
        } else if (mode == DeliveryMode.Curbside) {
            // Curbside sets the mode itself and fills the car colour field. Any other mode, pickup
            // included, leaves the basket as built.
            baskets.setDeliveryMode(mode);
            baskets.updateCustomFields(Collections.singletonList(new BasketCustomField(1, true, "Car colour", "curbside", "", "Red")));
        }
        return baskets.getBasket();
    }

    /** The intent a screen's own start method sends from a host activity. */
    public static Intent startedBy(Consumer<Activity> start) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(host);
        // The intent is captured, not run. The caller builds the screen from it.
        return shadowOf(host).getNextStartedActivity();
    }

    /** The first view under root (depth first) showing exactly the text. */
    public static View findText(View root, String text) {
        // contentEquals takes any CharSequence, so styled text matches too. Only TextViews and
        // their subclasses are compared.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void layout(View view) {
        // An exact 1080 by 5000 size makes a RecyclerView bind its rows. Without measure and
        // layout it has no children for findText.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 5000);
    }
}
