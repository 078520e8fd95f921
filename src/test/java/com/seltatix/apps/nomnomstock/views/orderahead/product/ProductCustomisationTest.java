/*
 * Exercises product customisation across screens. Options are chosen on ModifierCategoryActivity,
 * and an option with its own category opens a nested screen. ModifierNestedActivity summarises
 * nested choices, and the result flows back to ProductDetailsActivity and into the basket. setUp
 * fixes the clock at 18:00Z on 2030-01-15, sets store 101 on the basket and takes that store's
 * first product; the tests rely on its first modifier category holding flavours with a limit of
 * two. Screens are linked the way Android links them: a test captures the intent started for a
 * result, builds the child screen from it, then feeds the child's result intent to the parent with
 * receiveResult.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.product;

import static com.seltatix.apps.nomnomstock.views.orderahead.OrderingTesting.findText;
import static com.seltatix.apps.nomnomstock.views.orderahead.OrderingTesting.idle;
import static com.seltatix.apps.nomnomstock.views.orderahead.OrderingTesting.layout;
import static com.seltatix.apps.nomnomstock.views.orderahead.OrderingTesting.startedBy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.BasketProduct;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductModifier;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.apps.nomnomstock.views.orderahead.OrderingTesting;
import com.seltatix.apps.nomnomstock.views.orderahead.basket.BasketActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;

import managers.BasketManager;
import menu.MenuRepository;
import services.StoreService;

@RunWith(RobolectricTestRunner.class)
public class ProductCustomisationTest {

    /**
     * The first product of store 101's first menu section; its modifierCategories[0] is the
     * flavour category the tests edit in place.
     */
    private Product wings;

    @Before
    public void setUp() {
        // The clock is passed to OrderingTesting.setUp, so each test starts from the same instant;
        // tearDown resets the same shared state.
        OrderingTesting.setUp(Clock.fixed(Instant.parse("2030-01-15T18:00:00Z"), ZoneOffset.UTC));
        Store store = StoreService.getInstance().getStore(101);
        BasketManager.getInstance().setStore(store);
        wings = MenuRepository.getInstance().getMenu(store).get(0).products.get(0);
    }

    @After
    public void tearDown() {
        OrderingTesting.tearDown();
    }

    @Test
    public void flavoursChosenOnTheCategoryScreenComeBackAndGoIntoTheBasket() {
        // startedBy runs the launcher against a host and returns the intent it started, which then
        // builds the product screen.
        Intent intent = startedBy(host -> ProductDetailsActivity.startForBasketProduct(host, wings, null, 0, 0));
        ProductDetailsActivity product = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        // The category row is found by its title text; the title's parent is the row, which holds
        // the current choices and takes the click.
        View flavours = (View) findText(product.findViewById(R.id.categoriesContainer), "Choose up to 2 Flavours").getParent();
        // Before any change only the default flavour is listed.
        assertEquals("Original Hot", ((TextView) flavours.findViewById(R.id.categoryChoices)).getText().toString());
        flavours.performClick();

        ShadowActivity.IntentForResult opened = shadowOf(product).getNextStartedActivityForResult();
        ModifierCategoryActivity category = Robolectric.buildActivity(ModifierCategoryActivity.class, opened.intent).setup().get();
        TextView count = category.findViewById(R.id.numberOfItems);
        // The counter reads selected of maximum: the default alone gives 1 of 2, and one more
        // option gives 2 of 2.
        assertEquals("1 of 2", count.getText().toString());
        clickOption(category, "Lemon Pepper");
        assertEquals("2 of 2", count.getText().toString());
        category.findViewById(R.id.button).performClick();
        assertTrue(category.isFinishing());

        // Delivering the child's result updates the product screen; the row is then looked up
        // again before its choices are read.
        shadowOf(product).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(category).getResultIntent());
        flavours = (View) findText(product.findViewById(R.id.categoriesContainer), "Choose up to 2 Flavours").getParent();
        assertEquals("Original Hot, Lemon Pepper", ((TextView) flavours.findViewById(R.id.categoryChoices)).getText().toString());
        product.findViewById(R.id.addToBasketButton).performClick();
        // Idling lets the add run to completion before the basket is read.
        idle();

        BasketProduct line = BasketManager.getInstance().getBasket().products.get(0);
        // Choices keep the order they were picked in: the default first, then Lemon Pepper, as
        // option ids 3001 and 3002.
        assertEquals(Arrays.asList(3001L, 3002L), Arrays.asList(line.choices.get(0).optionId, line.choices.get(1).optionId));
        assertEquals(BasketActivity.class.getName(), shadowOf(product).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFlavourOverTheLimitIsRefusedWithTheLimitAndBackAsksBeforeLosingChanges() {
        ProductModifierCategory flavours = wings.modifierCategories[0];
        // Filling the category with its defaults means a screen opened on it has no changes, so
        // back finishes at once without asking.
        flavours.selectDefaultModifiersTopDown();
        ModifierCategoryActivity unchanged = start(flavours);
        unchanged.onBackPressed();
        assertTrue(unchanged.isFinishing());

        ModifierCategoryActivity category = start(flavours);
        clickOption(category, "Lemon Pepper");
        // The default plus Lemon Pepper already reaches the limit of 2, so Atomic is refused with
        // an alert naming the limit and the count stays at 2.
        clickOption(category, "Atomic");
        idle();
        assertEquals("You can choose up to 2.", message(lastAlert()));
        assertEquals(2, flavours.getSelectedModifierCount());

        // Back after a real change shows a confirm dialog instead of finishing; only its positive
        // button lets the screen finish.
        category.onBackPressed();
        AlertDialog loseChanges = lastAlert();
        assertFalse(category.isFinishing());
        loseChanges.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(category.isFinishing());
    }

    @Test
    public void anOptionWithOneNestedCategoryOpensItAndItsChoicesComeBackUnderTheOption() {
        ModifierCategoryActivity category = start(wings.modifierCategories[0]);
        // Atomic carries a nested category, so clicking it starts a nested screen for a result.
        clickOption(category, "Atomic");
        ShadowActivity.IntentForResult opened = shadowOf(category).getNextStartedActivityForResult();
        ModifierCategoryActivity heat = Robolectric.buildActivity(ModifierCategoryActivity.class, opened.intent).setup().get();
        // Confirming with nothing chosen in a category that needs at least one is refused with an
        // alert naming that category.
        heat.findViewById(R.id.button).performClick();
        assertEquals("Choose at least 1 for Heat level.", message(lastAlert()));
        clickOption(heat, "Extra Hot");
        heat.findViewById(R.id.button).performClick();

        // The nested result goes back to the category screen, which lists the choice as option
        // name, colon, choice.
        shadowOf(category).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(heat).getResultIntent());
        RecyclerView nested = category.findViewById(R.id.categoriesRecyclerView);
        // A RecyclerView binds its rows only during layout, so layout runs before its text is
        // searched.
        layout(nested);
        assertNotNull(findText(nested, "Atomic: Extra Hot"));
    }

    @Test
    public void theNestedScreenShowsEveryCategoryAndTheChoicesMadeInThem() {
        // Builds a Combo option with two nested categories, Side and Drink, each with two options,
        // inside a one-option Meal category.
        ProductModifier combo = option(1, "Combo", category(11, "Side", option(111, "Fries"), option(112, "Veggies")),
                category(12, "Drink", option(121, "Cola"), option(122, "Tea")));
        Intent intent = startedBy(host -> ModifierNestedActivity.start(host, combo, category(1, "Meal", combo), 1));
        ModifierNestedActivity nested = Robolectric.buildActivity(ModifierNestedActivity.class, intent).setup().get();
        RecyclerView options = nested.findViewById(R.id.recyclerView);
        layout(options);
        ((View) findText(options, "Tea").getParent().getParent()).performClick();
        RecyclerView summary = nested.findViewById(R.id.categoriesRecyclerView);
        layout(summary);
        assertNotNull(findText(summary, "Drink: Tea"));

        // Confirming returns the edited modifier as a serializable extra; its first selected
        // modifier must be Tea, id 122.
        nested.findViewById(R.id.button).performClick();
        ProductModifier edited = (ProductModifier) shadowOf(nested).getResultIntent().getSerializableExtra(ModifierNestedActivity.MODIFIER);
        assertEquals(122L, edited.getSelectedModifiers().get(0).productModifier.modifierId);
    }

    private static ModifierCategoryActivity start(ProductModifierCategory category) {
        // Both leading arguments are null; the screen is built only around the given category.
        Intent intent = startedBy(host -> ModifierCategoryActivity.start(host, null, null, category, false, 1));
        return Robolectric.buildActivity(ModifierCategoryActivity.class, intent).setup().get();
    }

    private static void clickOption(Activity screen, String name) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Layout first so the option rows exist; the clicked view is two parents above the name's
        // text view.
        layout(list);
        ((View) findText(list, name).getParent().getParent()).performClick();
    }

    private static String message(AlertDialog dialog) {
        // Reads the text of the platform message view inside the dialog.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static AlertDialog lastAlert() {
        // The latest dialog Robolectric recorded, so it is read right after the action that shows
        // it.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static ProductModifier option(long id, String name, ProductModifierCategory... nested) {
        ProductModifier option = new ProductModifier();
        option.modifierId = id;
        option.name = name;
        // Copies the nested categories into a mutable ArrayList rather than keeping the fixed-size
        // list Arrays.asList returns.
        option.modifierCategories = new ArrayList<>(Arrays.asList(nested));
        return option;
    }

    private static ProductModifierCategory category(long id, String name, ProductModifier... options) {
        // Apart from id, name, options and an empty selection list, every category built here gets
        // the same fixed constructor values.
        return new ProductModifierCategory(id, name, false, new ArrayList<>(Arrays.asList(options)),
                new ArrayList<ProductModifierSelected>(), 0, 1, 0, 1, 0, 1, false, 1, new ArrayList<>());
    }
}
