/*
 * Holds one category of product modifiers together with the user's current selection in it, and
 * enforces that category's selection limits. Changes go through updateSelectedModifier, which
 * toggles by mandatory, single-select or multi-select rules. updateModifierQuantity applies
 * per-choice and aggregate bounds. The split logic shares maxAggregateQuantity evenly across
 * selections. All of these mutate the one selectedModifiers list. A selected modifier may own
 * child categories, so clearing, validation, default selection and the cost and calorie totals
 * walk down into them. Exceeding the selection limit in multi-select sends a broadcast Intent
 * rather than throwing.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.content.Intent;
import android.text.TextUtils;

import broadcast.BroadcastHelper;
import helpers.ContextHolder;

import events.BasketEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

import formatting.CalorieFormatter;

import org.parceler.Parcel;

@Parcel
public class ProductModifierCategory implements Serializable {

    /**
     * Extra keys placed on the max-selects-exceeded broadcast, carrying the limit and the refused
     * modifier's name.
     */
    public static String ErrorModifierMaxSelects = "KeyMaxSelects";
    public static String ErrorModifierName = "KeyModifierName";
    public long modifierCategoryId;
    public String name;
    public boolean isMandatory;
    public int minSelects;
    public int maxSelects;
    public int minAggregateQuantity;
    public int maxAggregateQuantity;
    public int minChoiceQuantity;
    public int maxChoiceQuantity;
    public boolean supportsChoiceQuantities;
    public int choiceQuantityIncrement;
    public ProductModifierAvailability modifierAvailability;
    public List<ProductMetaData> metaDataList;
    public List<ProductModifier> modifiers = new ArrayList<>();
    /**
     * The live selection; getSelectedModifiers, setSelectedModifiers and updateSelections pass
     * this list by reference, so outside code can alter it directly.
     */
    private List<ProductModifierSelected> selectedModifiers = new ArrayList<>();

    public ProductModifierCategory(long modifierCategoryId,
                                   String name,
                                   boolean isMandatory,
                                   List<ProductModifier> modifiers,
                                   List<ProductModifierSelected> selectedModifiers,
                                   int minSelects,
                                   int maxSelects,
                                   int minAggregateQuantity,
                                   int maxAggregateQuantity,
                                   int minChoiceQuantity,
                                   int maxChoiceQuantity,
                                   boolean supportsChoiceQuantities,
                                   int choiceQuantityIncrement,
                                   List<ProductMetaData> metaDataList) {
        this.modifierCategoryId = modifierCategoryId;
        this.name = name;
        this.isMandatory = isMandatory;
        this.modifiers = modifiers;
        this.selectedModifiers = selectedModifiers;
        this.minSelects = minSelects;
        this.maxSelects = maxSelects;
        this.minAggregateQuantity = minAggregateQuantity;
        this.maxAggregateQuantity = maxAggregateQuantity;
        this.minChoiceQuantity = minChoiceQuantity;
        this.maxChoiceQuantity = maxChoiceQuantity;
        this.supportsChoiceQuantities = supportsChoiceQuantities;
        this.choiceQuantityIncrement = choiceQuantityIncrement;
        this.metaDataList = metaDataList;
    }

    /**
     * Used by the parcel reader, which fills every field after construction.
     */
    public ProductModifierCategory() {

    }

    /**
     * Matches by ProductModifier equality and overwrites the quantity rather than adding to it, so
     * a modifier appears at most once through this path.
     */
    private void addOrUpdateProductModifier(ProductModifier productModifier, int quantity) {
        boolean found = false;
        for (ProductModifierSelected pms : selectedModifiers) {
            if (pms.productModifier.equals(productModifier)) {
                found = true;
                pms.quantity = quantity;
                break;
            }
        }
        if (!found) {
            ProductModifierSelected pms = new ProductModifierSelected(productModifier, quantity);
            selectedModifiers.add(pms);
        }
    }

    /**
     * Returns the new absolute quantity, or the current one unchanged when the step would break a
     * limit. Example: current 2, delta +2, maxChoiceQuantity 3 gives 4 > 3, so 2 is returned. A
     * delta of 0 also returns the current quantity.
     */
    private int calculateQuantity(ProductModifier productModifier, int quantity) {
        ProductModifierSelected pms = getSelectedModifierWithId(productModifier.modifierId);
        int calculatedQuantity = ((pms != null) ? pms.quantity : 0) + quantity;

        if (quantity > 0) {
            if (calculatedQuantity <= maxChoiceQuantity
                    && canIncrementQuantity(productModifier, quantity)) {
                return calculatedQuantity;
            } else {
                return (pms != null) ? pms.quantity : 0;
            }
        }
        if (quantity < 0) {
            // Example: current 1, delta -1, minChoiceQuantity 0 gives 0, which the caller treats
            // as removal; with minChoiceQuantity 1 the quantity stays 1.
            if (calculatedQuantity >= minChoiceQuantity) {
                return calculatedQuantity;
            } else {
                return (pms != null) ? pms.quantity : 0;
            }
        }
        return (pms != null) ? pms.quantity : 0;
    }

    /**
     * A new selection is refused once maxSelects selections exist (0 means no limit, as in the
     * multi-select toggle); in every case the summed
     * quantities plus the delta must stay within maxAggregateQuantity. Example: selections 2 and
     * 1, delta 1, max 4 gives 4 <= 4, allowed.
     */
    private boolean canIncrementQuantity(ProductModifier productModifier, int quantity) {
        ProductModifierSelected pms = getSelectedModifierWithId(productModifier.modifierId);
        if (pms == null) {
            // modifier isn't selected and we're trying to exceed max selects
            if (maxSelects != 0 && selectedModifiers.size() >= maxSelects) {
                return false;
            }
            // need to double check to see if the aggregate quantity exceeds max aggregate
        }
        // The sum includes this modifier's own current quantity, so raising an existing selection
        // is checked against the full total.
        int currentAggregateQuantity = 0;
        for (ProductModifierSelected ms : selectedModifiers) {
            currentAggregateQuantity += ms.quantity;
        }
        return (currentAggregateQuantity + quantity) <= maxAggregateQuantity;
    }

    /**
     * Children are cleared before this list is emptied, because after clear() there are no
     * selections left to reach them through.
     */
    private void removeSelectedModifiers() {
        // recurse children
        for (ProductModifierSelected pms : selectedModifiers) {
            if (pms.productModifier.hasChildren()) {
                for (ProductModifierCategory child : pms.productModifier.modifierCategories) {
                    child.removeSelectedModifiers();
                }
            }
        }
        selectedModifiers.clear();
    }

    /**
     * Keeps exactly one selection: choosing a different modifier replaces the old one and its
     * subtree, while choosing the current one leaves it selected. Returns true only when the
     * selection changed.
     */
    private boolean toggleMandatoryModifier(ProductModifier productModifier) {
        boolean bSelectedBefore = this.getSelectedModifierWithId(productModifier.modifierId) != null;

        // clear selected modifiers first
        if (!bSelectedBefore) {
            this.removeSelectedModifiers();

            this.addOrUpdateProductModifier(productModifier, 1);
        }
        return !bSelectedBefore;
    }

    /**
     * Returns true only when the modifier was added; deselecting, or refusing at the limit (which
     * broadcasts through ContextHolder.context), both return false.
     */
    private boolean toggleMultiSelectModifier(ProductModifier productModifier) {
        ProductModifierSelected pms = getSelectedModifierWithId(productModifier.modifierId);
        if (pms != null) {
            removeSelectedModifier(pms.productModifier, true);
        } else if (maxSelects == 0 ||
                getSelectedModifierCount() < maxSelects) {
            addOrUpdateProductModifier(productModifier, 1);
            return true;
        } else {
            Intent intent = new Intent(BasketEvent.ModifierMaxSelectsExceeded.val);
            intent.putExtra(ErrorModifierMaxSelects, maxSelects);
            intent.putExtra(ErrorModifierName, productModifier.name);
            BroadcastHelper.send(ContextHolder.context, intent);
        }
        return false;
    }

    /**
     * Returns whether the modifier was selected before the call, so true here means it has just
     * been removed, the reverse of the mandatory toggle's result.
     */
    private boolean toggleSingleSelectModifier(ProductModifier productModifier) {
        ProductModifierSelected pms = getSelectedModifierWithId(productModifier.modifierId);
        boolean bSelectedBefore = pms != null;

        // clear other selected modifiers
        if (bSelectedBefore) {
            removeSelectedModifier(pms.productModifier, true);
        } else {
            this.removeSelectedModifiers();

            addOrUpdateProductModifier(productModifier, 1);
        }
        return bSelectedBefore;
    }

    /**
     * A mandatory category is satisfied once any one of its modifiers is selected. Otherwise both
     * minimums must hold. Example: minSelects 2 and minAggregateQuantity 3, with two selections of
     * quantity 1 each, gives 2 >= 2 but 2 < 3, so false.
     */
    public boolean areAllRequiredModifiersSelected() {
        if (this.isMandatory) {
            for (ProductModifier modifier : modifiers) {
                ProductModifierSelected pms = getSelectedModifierWithId(modifier.modifierId);
                if (pms != null) return true;
            }
            return false;
        } else {
            return getSelectedModifierCount() >= minSelects &&
                    getSelectedModifierAggregate() >= minAggregateQuantity;
        }
    }

    /**
     * Only categories under selected modifiers are checked; unselected branches never block
     * completion.
     */
    public boolean areAllRequiredModifiersSelectedRecurse() {
        if (!this.areAllRequiredModifiersSelected()) return false;

        for (ProductModifierSelected modifier : selectedModifiers) {
            if (modifier.productModifier.hasChildren()) {
                for (ProductModifierCategory category : modifier.productModifier.modifierCategories) {
                    if (!category.areAllRequiredModifiersSelectedRecurse()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * The copy shares the modifiers and metaDataList lists with this instance but starts with an
     * empty selection.
     */
    @Override
    public ProductModifierCategory clone() {
        return new ProductModifierCategory(modifierCategoryId, name, isMandatory, modifiers, new ArrayList<ProductModifierSelected>(), minSelects, maxSelects, minAggregateQuantity, maxAggregateQuantity, minChoiceQuantity, maxChoiceQuantity, supportsChoiceQuantities, choiceQuantityIncrement, metaDataList);
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by modifierCategoryId alone, which is how the nested update methods locate a
        // category.
        return o instanceof ProductModifierCategory && modifierCategoryId == ((ProductModifierCategory) o).modifierCategoryId;
    }

    public ProductModifier findModifierById(long modifierId) {
        for (ProductModifier m : modifiers) {
            if (m.modifierId == modifierId) return m;
        }
        return null;
    }

    /**
     * Names come back in the same depth-first order as getAllSelectedModifiers.
     */
    public List<String> getAllSelectedModifierStrings() {
        List<String> modifierStrings = new ArrayList<>();
        List<ProductModifierSelected> selectedModifiers = getAllSelectedModifiers();
        for (ProductModifierSelected ms : selectedModifiers) {
            modifierStrings.add(ms.productModifier.name);
        }
        return modifierStrings;
    }

    /**
     * Child selections are added straight after their parent, at every depth.
     */
    public List<ProductModifierSelected> getAllSelectedModifiers() {
        List<ProductModifierSelected> allSelectedModifiers = new ArrayList<>();
        for (ProductModifierSelected pms : selectedModifiers) {
            allSelectedModifiers.add(pms);
            if (pms.productModifier.hasChildren()) {
                for (ProductModifierCategory category : pms.productModifier.modifierCategories) {
                    allSelectedModifiers.addAll(category.getAllSelectedModifiers());
                }
            }
        }
        return allSelectedModifiers;
    }

    /**
     * Lists each modifier as its name followed by its formatted calories in parentheses, skipping
     * modifiers whose formatted string is empty.
     */
    public String[] getCalories() {
        List<String> calories = new ArrayList<>();
        for (ProductModifier m : modifiers) {
            String caloriesString = CalorieFormatter.formatCalories(m.baseCalories, m.maxCalories, m.caloriesSeparator);
            if (!TextUtils.isEmpty(caloriesString)) {
                calories.add(m.name + " (" + caloriesString + ")");
            }
        }
        return calories.toArray(new String[calories.size()]);
    }

    /**
     * Only mandatory categories report defaults, each at quantity 1; toList() emits a single list,
     * so firstOrDefault yields that list.
     */
    public List<ProductModifierSelected> getDefaultModifiers() {
        if (isMandatory) {
            List<ProductModifier> defaultModifier = Observable.from(modifiers)
                    .filter(new Func1<ProductModifier, Boolean>() {
                        @Override
                        public Boolean call(ProductModifier productModifier) {
                            return productModifier.isDefault;
                        }
                    }).toList().toBlocking().firstOrDefault(new ArrayList<>());

            return Observable.from(defaultModifier)
                    .map(new Func1<ProductModifier, ProductModifierSelected>() {
                        @Override
                        public ProductModifierSelected call(ProductModifier productModifier) {

                            return new ProductModifierSelected(productModifier, 1);

                        }
                    }).toList().toBlocking().firstOrDefault(new ArrayList<>());
        }
        return new ArrayList<>();
    }

    /**
     * Sums quantity times base calories over the whole selected subtree, children included.
     */
    public int getSelectedCalories() {
        int calories = 0;
        for (ProductModifierSelected modifier : getAllSelectedModifiers()) {
            calories += (modifier.quantity * modifier.productModifier.getBaseCalories());
        }
        return calories;
    }

    /**
     * Same walk as the calorie total, using quantity times cost.
     */
    public double getSelectedCost() {
        double cost = 0.0;
        for (ProductModifierSelected modifier : getAllSelectedModifiers()) {
            cost += (modifier.quantity * modifier.productModifier.cost);
        }
        return cost;
    }

    public List<ProductModifier> getModifiers() {
        return modifiers;
    }

    /**
     * getSelectedModifierAggregate
     *
     * @return selected modifier quantity aggregate
     */
    public int getSelectedModifierAggregate() {
        int aggregate = 0;
        for (ProductModifierSelected pms : selectedModifiers) {
            aggregate += pms.quantity;
        }
        return aggregate;
    }

    /**
     * getSelectedModifierCount
     *
     * @return selected modifier count
     */
    public int getSelectedModifierCount() {
        return selectedModifiers.size();
    }

    /**
     * Matches on modifierId rather than equals and yields the first match, or null when nothing
     * matches.
     */
    public ProductModifierSelected getSelectedModifierWithId(final long modifierId) {
        return Observable.from(selectedModifiers)
                .filter(new Func1<ProductModifierSelected, Boolean>() {
                    @Override
                    public Boolean call(ProductModifierSelected modifier) {
                        return modifier.productModifier.modifierId == modifierId;
                    }
                }).toBlocking().firstOrDefault(null);
    }

    public List<ProductModifierSelected> getSelectedModifiers() {
        return selectedModifiers;
    }

    /**
     * A category without availability data counts as available.
     */
    public boolean isAvailable() {
        return this.modifierAvailability == null || this.modifierAvailability.always || this.modifierAvailability.now;
    }

    /**
     * Only current selections are compared, using ProductModifierSelected's equals to find them
     * among the defaults. A default that was deselected therefore does not count. A non-mandatory
     * category has no defaults, so any selection in it counts as customized.
     */
    public boolean isCustomized() {
        List<ProductModifierSelected> defaults = getDefaultModifiers();
        if (defaults != null && selectedModifiers != null) {
            for (int i = 0; i < selectedModifiers.size(); i++) {
                ProductModifierSelected pms = selectedModifiers.get(i);
                if (!defaults.contains(pms)
                        || defaults.get(defaults.indexOf(pms)).quantity != pms.quantity) {
                    return true;
                }
            }
        }
        return false;
    }

    public void removeSelectedModifier(ProductModifier productModifier) {
        removeSelectedModifier(productModifier, false);
    }

    /**
     * Removes only the first selection whose modifier is equal, then stops.
     */
    public void removeSelectedModifier(ProductModifier productModifier, boolean removeChildren) {
        Iterator<ProductModifierSelected> iterator = selectedModifiers.iterator();
        while (iterator.hasNext()) {
            ProductModifierSelected pms = iterator.next();
            if (!pms.productModifier.equals(productModifier)) {
                continue;
            }
            iterator.remove();

            // the first child category always loses its selections
            List<ProductModifierCategory> modifierCategories = pms.productModifier.modifierCategories;
            if (modifierCategories != null && !modifierCategories.isEmpty()
                    && pms.productModifier.modifierCategories.get(0).selectedModifiers != null) {
                pms.productModifier.modifierCategories.get(0).selectedModifiers.clear();
            }
            // Clearing every child category, beyond the first, happens only on request.
            if (removeChildren && pms.productModifier.hasChildren()) {
                for (ProductModifierCategory category : pms.productModifier.modifierCategories) {
                    category.removeSelectedModifiers();
                }
            }
            break;
        }
    }

    /**
     * The same full choice list is passed to each child category, so every level picks out the
     * option ids it owns. Choices whose id matches no modifier here are skipped. A repeated id
     * adds a second selection, since this path appends directly.
     */
    public void selectBasketModifiers(List<BasketChoice> basketChoices) {
        removeSelectedModifiers();

        for (BasketChoice choice : basketChoices) {
            ProductModifier modifier = findModifierById(choice.optionId);
            if (modifier != null) {
                ProductModifierSelected pms = new ProductModifierSelected(modifier, choice.quantity);
                this.selectedModifiers.add(pms);

                if (modifier.hasChildren()) {
                    for (ProductModifierCategory category : modifier.modifierCategories) {
                        category.selectBasketModifiers(basketChoices);
                    }
                }
            }
        }
    }

    /**
     * Works bottom-up: a modifier is selected if it is a default or if any of its child categories
     * selected a default. The |= lets every child category run even after one has returned true.
     * Selection goes through updateSelectedModifier, so the category's toggle rules still apply
     * after the clear.
     */
    public boolean selectDefaultModifiers() {
        boolean bChanged = false;
        this.removeSelectedModifiers();

        // start at the bottom of the tree and bubble up
        for (ProductModifier m : modifiers) {
            boolean bDefault = m.isDefault;
            if (m.hasChildren()) {
                for (ProductModifierCategory category : m.modifierCategories) {
                    bDefault |= category.selectDefaultModifiers();
                }
            }
            if (bDefault) {
                this.updateSelectedModifier(m);
                bChanged = true;
            }
        }
        return bChanged;
    }

    /**
     * Child categories are visited only under selected defaults, and their results do not affect
     * the returned flag.
     */
    public boolean selectDefaultModifiersTopDown() {
        boolean bChanged = false;
        this.removeSelectedModifiers();

        for (ProductModifier m : modifiers) {
            if (m.isDefault) {
                this.updateSelectedModifier(m);
                if (m.hasChildren()) {
                    for (ProductModifierCategory category : m.modifierCategories) {
                        category.selectDefaultModifiersTopDown();
                    }
                }
                bChanged = true;
            }
        }
        return bChanged;
    }

    public void setModifiers(List<ProductModifier> modifiers) {
        this.modifiers = modifiers;
    }

    public void setSelectedModifiers(List<ProductModifierSelected> selectedModifiers) {
        this.selectedModifiers = selectedModifiers;
    }

    /**
     * A computed quantity of 0 removes the selection instead of keeping an entry at zero.
     */
    public void updateModifierQuantity(ProductModifier productModifier, int quantity) {
        int calculatedQuantity = calculateQuantity(productModifier, quantity);
        if (calculatedQuantity == 0) {
            this.removeSelectedModifier(productModifier);
        } else {
            this.addOrUpdateProductModifier(productModifier, calculatedQuantity);
        }
    }

    /**
     * Toggles the modifier, then spreads maxAggregateQuantity evenly over the selections, giving
     * the remainder one unit at a time to the earliest entries.
     */
    public void updateModifierQuantityWithSplitLogic(ProductModifier productModifier) {
        boolean bSelected = getSelectedModifierWithId(productModifier.modifierId) != null;
        if (bSelected) {
            removeSelectedModifier(productModifier);

            // reset the quantities
            int diff = 0;
            List<ProductModifierSelected> selectedModifiers = this.getSelectedModifiers();
            int selectedCount = selectedModifiers.size();
            if (selectedCount == 0) return;

            int qty = 0;
            // When the count is not below maxSelects (0 means no limit), every remaining quantity
            // is reset to 0.
            if (maxSelects == 0 || selectedCount < maxSelects) {
                // Example: maxAggregateQuantity 6 with 4 selections left gives qty 1 and diff 2,
                // so quantities 2, 2, 1, 1.
                qty = maxAggregateQuantity / selectedCount;
                diff = maxAggregateQuantity % selectedCount;
            }

            for (ProductModifierSelected pms : selectedModifiers) {
                pms.quantity = qty;
                if (diff > 0) {
                    pms.quantity++;
                    diff--;
                }
            }
        } else {
            int diff = 0;
            int qty = 1;
            List<ProductModifierSelected> selectedModifiers = this.getSelectedModifiers();
            int selectedCount = selectedModifiers.size();
            if (selectedCount == 0) {
                // The first selection takes the whole aggregate quantity.
                qty = maxAggregateQuantity;
            } else if (maxSelects != 0 && selectedCount >= maxSelects) {
                return;
            } else {
                // Example: maxAggregateQuantity 5 with 2 existing selections gives qty 1 and diff
                // 2. The existing entries become 2 and 2, and the new modifier asks for 1, for a
                // total of 5.
                qty = maxAggregateQuantity / (selectedCount + 1);
                diff = maxAggregateQuantity % (selectedCount + 1);
            }

            for (ProductModifierSelected pms : selectedModifiers) {
                pms.quantity = qty;
                if (diff > 0) {
                    pms.quantity++;
                    diff--;
                }
            }

            // The newcomer's quantity still passes the limit checks in calculateQuantity; if they
            // refuse it, the result is 0 and no selection is added.
            this.updateModifierQuantity(productModifier, qty);
        }
    }

    /**
     * Looks among this category's modifiers for one equal to childModifier that has children, and
     * in it the category equal to parentCategory. It then changes parentModifier's quantity there.
     * Afterwards childModifier is toggled in this category when it is not yet selected here or
     * parentModifier is not selected in the passed parentCategory.
     */
    public void updateNestedModifierQuantity(ProductModifier childModifier, ProductModifierCategory parentCategory, ProductModifier parentModifier, int quantity) {
        boolean bNewSelection = false;
        boolean bFound = false;
        for (ProductModifier m : modifiers) {
            if (m.equals(childModifier) && m.hasChildren()) {
                for (ProductModifierCategory category : m.modifierCategories) {
                    if (category.equals(parentCategory)) {
                        category.updateModifierQuantity(parentModifier, quantity);
                        bFound = true;
                        break;
                    }
                }
                if (bFound) break;
            }
        }
        // This reads the parentCategory object passed in, which may be a different instance from
        // the one updated above even when the two are equal by id.
        bNewSelection = (parentCategory.getSelectedModifierWithId(parentModifier.modifierId) == null);
        if (getSelectedModifierWithId(childModifier.modifierId) == null || bNewSelection) {
            this.updateSelectedModifier(childModifier);
        }
    }

    /**
     * Hands the update to the instance held in this list that equals the given modifier; a
     * modifier not in the list is ignored.
     */
    public void updateNestedSelections(ProductModifier modifier) {
        int whichIndex = this.modifiers.indexOf(modifier);
        if (whichIndex != -1) {
            ProductModifier m = this.modifiers.get(whichIndex);
            m.updateNestedSelections(modifier);
        }
    }

    /**
     * Mandatory takes precedence over maxSelects == 1. Every other category, including maxSelects
     * 0 (no limit), is multi-select. The meaning of the returned flag differs per mode, as noted
     * on each toggle.
     */
    public boolean updateSelectedModifier(ProductModifier productModifier) {
        if (this.isMandatory) {
            return toggleMandatoryModifier(productModifier);
        } else if (this.maxSelects == 1) {
            // single select
            return toggleSingleSelectModifier(productModifier);
        }

        // multi-select
        return toggleMultiSelectModifier(productModifier);
    }

    /**
     * Same search as updateNestedModifierQuantity, but the nested change is a toggle instead of a
     * quantity change.
     */
    public void updateSelectedNestedModifier(ProductModifier childModifier, ProductModifierCategory parentCategory, ProductModifier parentModifier) {
        boolean bFound = false;
        for (ProductModifier m : modifiers) {
            if (m.equals(childModifier) && m.hasChildren()) {
                for (ProductModifierCategory category : m.modifierCategories) {
                    if (category.equals(parentCategory)) {
                        category.updateSelectedModifier(parentModifier);
                        bFound = true;
                        break;
                    }
                }
                if (bFound) break;
            }
        }
        boolean bNewSelection = (parentCategory.getSelectedModifierWithId(parentModifier.modifierId) == null);
        if (getSelectedModifierWithId(childModifier.modifierId) == null || bNewSelection) {
            this.updateSelectedModifier(childModifier);
        }
    }

    /**
     * Adopts the other category's lists by reference, so later changes through either category
     * affect both.
     */
    public void updateSelections(ProductModifierCategory category) {
        this.modifiers = category.getModifiers();
        this.selectedModifiers = category.getSelectedModifiers();
    }
}
