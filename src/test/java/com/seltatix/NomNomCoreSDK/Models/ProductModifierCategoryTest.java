/*
 * Exercises ProductModifierCategory's selection rules under Robolectric by building categories and
 * options in memory with the small factories below, driving them through the select, quantity and
 * split calls, and checking the resulting selections, quantities, strings, cost and broadcasts.
 * Nesting is built by handing categories to an option, which stores them in its modifierCategories
 * list, so a choice made in a child category is expected to appear in the parent's strings and
 * cost. The max-selects test registers a receiver and idles the main looper before reading what
 * arrived, so any broadcast posted to that looper has been delivered by then.
 */
package com.seltatix.NomNomCoreSDK.Models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import broadcast.BroadcastHelper;
import events.BasketEvent;
import helpers.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProductModifierCategoryTest {

    /**
     * Builds a bare option with the given id, name and default flag; any categories passed become
     * its nested choices.
     */
    private static ProductModifier option(long id, String name, boolean isDefault, ProductModifierCategory... children) {
        ProductModifier modifier = new ProductModifier();
        modifier.modifierId = id;
        modifier.name = name;
        modifier.isDefault = isDefault;
        // An option given no children gets null rather than an empty list, so leaf options look
        // like options that have no nested categories at all.
        modifier.modifierCategories = children.length == 0 ? null : new ArrayList<>(Arrays.asList(children));
        return modifier;
    }

    /**
     * Copies the options into an ArrayList because Arrays.asList is fixed-size, and the category's
     * modifiers list must be a plain mutable list.
     */
    private static ProductModifierCategory category(long id, boolean mandatory, int maxSelects, ProductModifier... options) {
        ProductModifierCategory category = new ProductModifierCategory();
        category.modifierCategoryId = id;
        category.isMandatory = mandatory;
        category.maxSelects = maxSelects;
        category.modifiers = new ArrayList<>(Arrays.asList(options));
        return category;
    }

    /**
     * Reads each selected entry's quantity in the order getSelectedModifiers returns them, so
     * assertions on the list check both the values and their order.
     */
    private static List<Integer> quantities(ProductModifierCategory category) {
        List<Integer> quantities = new ArrayList<>();
        for (ProductModifierSelected selected : category.getSelectedModifiers()) quantities.add(selected.quantity);
        return quantities;
    }

    /**
     * With maxSelects 2, the first two picks return true and the third returns false. The third
     * pick is expected to send exactly one ModifierMaxSelectsExceeded broadcast that carries the
     * limit (2) and the rejected option's name.
     */
    @Test
    public void multiSelectStopsAtMaxSelectsAndBroadcastsTheLimit() {
        ProductModifier a = option(1, "Ranch", false), b = option(2, "Blue Cheese", false), c = option(3, "Honey Mustard", false);
        ProductModifierCategory dips = category(10, false, 2, a, b, c);
        List<Intent> received = new ArrayList<>();
        BroadcastHelper.register(ContextHolder.context, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, BasketEvent.ModifierMaxSelectsExceeded);

        assertTrue(dips.updateSelectedModifier(a));
        assertTrue(dips.updateSelectedModifier(b));
        assertFalse(dips.updateSelectedModifier(c));
        // Runs everything posted to the main looper, so the receiver has been called before
        // received is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("Ranch", "Blue Cheese"), dips.getAllSelectedModifierStrings());
        assertEquals(1, received.size());
        assertEquals(2, received.get(0).getIntExtra(ProductModifierCategory.ErrorModifierMaxSelects, 0));
        assertEquals("Honey Mustard", received.get(0).getStringExtra(ProductModifierCategory.ErrorModifierName));

        // Picking an option that is already selected in a multi-select category removes it,
        // leaving only the other pick.
        dips.updateSelectedModifier(a);
        assertEquals(Arrays.asList("Blue Cheese"), dips.getAllSelectedModifierStrings());
    }

    /**
     * maxSelects 1 makes a new pick replace the old one, and picking the selected option again
     * clears an optional category to zero. A mandatory category refuses that same clearing pick:
     * the call returns false and Regular stays selected.
     */
    @Test
    public void singleSelectReplacesAndMandatoryCannotBeEmptied() {
        ProductModifier a = option(1, "Regular", false), b = option(2, "Large", false);
        ProductModifierCategory size = category(10, false, 1, a, b);
        size.updateSelectedModifier(a);
        size.updateSelectedModifier(b);
        assertEquals(Arrays.asList("Large"), size.getAllSelectedModifierStrings());
        size.updateSelectedModifier(b);
        assertEquals(0, size.getSelectedModifierCount());

        ProductModifierCategory flavour = category(11, true, 1, a, b);
        assertFalse(flavour.areAllRequiredModifiersSelected());
        assertTrue(flavour.updateSelectedModifier(a));
        assertFalse(flavour.updateSelectedModifier(a));
        assertEquals(Arrays.asList("Regular"), flavour.getAllSelectedModifierStrings());
        assertTrue(flavour.areAllRequiredModifiersSelected());
    }

    /**
     * Traces the quantity caps. Four +1 calls on Ranch stop at 3 (maxChoiceQuantity). Blue Cheese
     * +2 would bring the aggregate to 5, over maxAggregateQuantity 4, so the whole change is
     * rejected rather than clamped. +1 then fits at 3+1=4. Ranch −3 reaches 0 and the entry is
     * dropped, leaving an aggregate of 1.
     */
    @Test
    public void quantitiesKeepToChoiceAndAggregateLimits() {
        ProductModifier a = option(1, "Ranch", false), b = option(2, "Blue Cheese", false);
        ProductModifierCategory dips = category(10, false, 2, a, b);
        dips.minChoiceQuantity = 0;
        dips.maxChoiceQuantity = 3;
        dips.maxAggregateQuantity = 4;
        dips.updateModifierQuantity(a, 1);
        dips.updateModifierQuantity(a, 1);
        dips.updateModifierQuantity(a, 1);
        dips.updateModifierQuantity(a, 1);
        assertEquals(Arrays.asList(3), quantities(dips));
        dips.updateModifierQuantity(b, 2);
        assertEquals(Arrays.asList(3), quantities(dips));
        dips.updateModifierQuantity(b, 1);
        assertEquals(Arrays.asList(3, 1), quantities(dips));
        dips.updateModifierQuantity(a, -3);
        assertEquals(Arrays.asList(1), quantities(dips));
        assertEquals(1, dips.getSelectedModifierAggregate());
    }

    /**
     * Split picks share maxAggregateQuantity 10 across the selected options. One option gets 10;
     * two get 5 and 5; three get 10/3=3 each, and the remainder of 1 goes to the first option,
     * giving 4,3,3. Picking Classic again removes it and the 10 is split again as 5,5 between the
     * remaining two.
     */
    @Test
    public void splitQuantitiesShareTheAggregate() {
        ProductModifier a = option(1, "Classic", false), b = option(2, "Hot", false), c = option(3, "Lemon", false);
        ProductModifierCategory flavours = category(10, false, 3, a, b, c);
        flavours.maxChoiceQuantity = 10;
        flavours.maxAggregateQuantity = 10;
        flavours.updateModifierQuantityWithSplitLogic(a);
        assertEquals(Arrays.asList(10), quantities(flavours));
        flavours.updateModifierQuantityWithSplitLogic(b);
        assertEquals(Arrays.asList(5, 5), quantities(flavours));
        flavours.updateModifierQuantityWithSplitLogic(c);
        assertEquals(Arrays.asList(4, 3, 3), quantities(flavours));
        flavours.updateModifierQuantityWithSplitLogic(a);
        assertEquals(Arrays.asList(5, 5), quantities(flavours));
    }

    /**
     * Ranch is the default in a mandatory dip category nested under Classic.
     * selectDefaultModifiers is expected to select Classic as well, though Classic is not itself a
     * default, and to give the dip a quantity of 1 without marking it customized.
     */
    @Test
    public void defaultsBubbleUpFromNestedChoices() {
        ProductModifier ranch = option(21, "Ranch", true), blue = option(22, "Blue Cheese", false);
        ProductModifierCategory dip = category(20, true, 1, ranch, blue);
        ProductModifier classic = option(1, "Classic", false, dip), hot = option(2, "Hot", false);
        ProductModifierCategory flavour = category(10, false, 1, classic, hot);

        assertTrue(flavour.selectDefaultModifiers());
        assertEquals(Arrays.asList("Classic", "Ranch"), flavour.getAllSelectedModifierStrings());
        assertTrue(flavour.areAllRequiredModifiersSelectedRecurse());
        assertEquals(Arrays.asList(1), quantities(dip));
        assertFalse(dip.isCustomized());

        // Changing the nested choice to a non-default option replaces Ranch in the strings and
        // marks the dip as customized.
        flavour.updateSelectedNestedModifier(classic, dip, blue);
        assertEquals(Arrays.asList("Classic", "Blue Cheese"), flavour.getAllSelectedModifierStrings());
        assertTrue(dip.isCustomized());

        // Switching the parent to Hot is expected to clear the nested dip's selection too, and
        // selectDefaultModifiersTopDown returns false in this state.
        flavour.updateSelectedModifier(hot);
        assertEquals(Arrays.asList("Hot"), flavour.getAllSelectedModifierStrings());
        assertEquals(0, dip.getSelectedModifierCount());
        assertFalse(flavour.selectDefaultModifiersTopDown());
    }

    /**
     * Only the third-level option has a cost set, so a total of 0.5 at the top shows that
     * getSelectedCost and the selected-name strings reach two levels of nesting.
     */
    @Test
    public void selectionsAtTheThirdLevelCount() {
        ProductModifier extra = option(31, "Extra Ranch", false);
        extra.cost = 0.5;
        ProductModifierCategory portion = category(30, false, 1, extra);
        ProductModifier ranch = option(21, "Ranch", false, portion);
        ProductModifierCategory dip = category(20, false, 1, ranch);
        ProductModifier classic = option(1, "Classic", false, dip);
        ProductModifierCategory flavour = category(10, false, 1, classic);
        flavour.updateSelectedModifier(classic);
        dip.updateSelectedModifier(ranch);
        portion.updateSelectedModifier(extra);

        assertEquals(Arrays.asList("Classic", "Ranch", "Extra Ranch"), flavour.getAllSelectedModifierStrings());
        assertEquals(0.5, flavour.getSelectedCost(), 0);
    }

    /**
     * maxSelects 0 lifts the cap on how many options may be selected. Quantity calls keep both
     * options, splitting between two gives 5,5, and picking Ranch again removes it so Blue Cheese
     * takes the whole 10.
     */
    @Test
    public void maxSelectsZeroPutsNoLimitOnQuantitiesOrSplits() {
        ProductModifier a = option(1, "Ranch", false), b = option(2, "Blue Cheese", false);
        ProductModifierCategory dips = category(10, false, 0, a, b);
        dips.maxChoiceQuantity = 3;
        dips.maxAggregateQuantity = 10;
        dips.updateModifierQuantity(a, 1);
        dips.updateModifierQuantity(b, 1);
        assertEquals(Arrays.asList(1, 1), quantities(dips));

        ProductModifierCategory flavours = category(11, false, 0, a, b);
        flavours.maxChoiceQuantity = 10;
        flavours.maxAggregateQuantity = 10;
        flavours.updateModifierQuantityWithSplitLogic(a);
        flavours.updateModifierQuantityWithSplitLogic(b);
        assertEquals(Arrays.asList(5, 5), quantities(flavours));
        flavours.updateModifierQuantityWithSplitLogic(a);
        assertEquals(Arrays.asList(10), quantities(flavours));
    }
}
