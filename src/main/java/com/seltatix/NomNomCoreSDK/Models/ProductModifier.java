/*
 * Models one selectable option for a product: its price, calorie strings, availability window,
 * nested option categories and menu labels. Calorie strings are parsed on demand, and a parse
 * failure is logged and treated as zero or false. Formatting is delegated to CalorieFormatter.
 * Nested categories form a tree, and selection lookups and updates walk down it through
 * ProductModifierCategory. equals compares modifierId alone.
 */
package com.seltatix.NomNomCoreSDK.Models;

import logging.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import formatting.CalorieFormatter;

import org.parceler.Parcel;

@Parcel
public class ProductModifier implements Serializable
{
    public long modifierId;
    public String name;
    public String baseCalories;
    public String maxCalories;
    public String caloriesSeparator;
    public boolean adjustsParentPrice;
    public boolean adjustsParentCalories;
    public boolean isDefault;
    public double cost;
    public ProductModifierAvailability modifierAvailability;
    public List<ProductModifierCategory> modifierCategories;

    public List<ProductMetaData> metaDataList;

    public Map<String, Map<String, String>> menuLabelsHash;

    /**
     * True only when adjustsParentCalories is set and baseCalories parses to a positive number.
     * For example, "-20" gives false here but true from adjustsParentCalories(). A null or
     * non-numeric value is logged and returns false.
     */
    public boolean addCaloriesToParent()
    {
        boolean isAdd = false;
        try
        {
            isAdd = (adjustsParentCalories && Double.parseDouble(baseCalories) > 0);
        }
        catch (Exception e)
        {
            Logger.e(e);
        }
        return isAdd;
    }

    /**
     * Works like addCaloriesToParent but accepts any non-zero value, negative values included.
     */
    public boolean adjustsParentCalories()
    {
        boolean isTrue = false;
        try
        {
            isTrue = (adjustsParentCalories && Double.parseDouble(baseCalories) != 0);
        }
        catch (Exception e)
        {
            Logger.e(e);
        }
        return isTrue;
    }

    /**
     * Puts a one-level copy of each inner map into this object's existing menuLabelsHash,
     * replacing any entry with the same outer key. this.menuLabelsHash must already be non-null,
     * and a null inner map in the argument throws.
     */
    public void copyMenuLabels(Map<String, Map<String, String>> menuLabelsHash)
    {
        for (String key : menuLabelsHash.keySet())
        {
            Map<String, String> eachMenuLabel = new HashMap<>();
            Map<String, String> menuLabel = menuLabelsHash.get(key);
            for (String internalKey : menuLabel.keySet())
            {
                eachMenuLabel.put(internalKey, menuLabel.get(internalKey));
            }

            this.menuLabelsHash.put(key, eachMenuLabel);
        }
    }

    /**
     * Two modifiers with the same modifierId are equal whatever their other fields hold; list
     * lookups such as indexOf and contains rely on this.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ProductModifier) {
            return modifierId == ((ProductModifier) o).modifierId;
        }
        return false;
    }

    public int getBaseCalories()
    {
        int calories = 0;
        try {
            // A null reference, the literal string "null" and an empty string all give 0; a
            // non-integer such as "12.5" is logged and also gives 0.
            if (baseCalories != null && !baseCalories.equals("null") && !baseCalories.isEmpty()) {
                calories = Integer.parseInt(baseCalories);
            }
        }
        catch (NumberFormatException e)
        {
            Logger.e(e);
        }
        return calories;
    }

    public String getCalories()
    {
        return CalorieFormatter.formatCalories(baseCalories, maxCalories, caloriesSeparator);
    }

    public List<String> getSelectedModiferStrings()
    {
        List<String> mods = new ArrayList<String>();
        for (ProductModifierSelected sel : getSelectedModifiers())
        {
            mods.add(sel.productModifier.name);
        }
        return mods;
    }

    public List<ProductModifierSelected> getSelectedModifiers()
    {
        List<ProductModifierSelected> mods = new ArrayList<ProductModifierSelected>();
        // hasChildren only checks that modifierCategories is non-null, so an empty list simply
        // yields no selections.
        if (hasChildren())
        {
            for (ProductModifierCategory cat : modifierCategories)
            {
                mods.addAll(cat.getSelectedModifiers());
            }
        }
        return mods;
    }

    public boolean isAvailable()
    {
        // A missing availability counts as available; otherwise either flag being true is enough.
        return modifierAvailability == null || modifierAvailability.always || modifierAvailability.now;
    }

    public void updateNestedModifier(ProductModifier incomingModifier, ProductModifierCategory incomingSelectedModifierCategory)
    {

        if (this.hasChildren())
        {
            // indexOf finds the category through its equals method, so the incoming category need
            // not be the same instance.
            int index = this.modifierCategories.indexOf(incomingSelectedModifierCategory);

            if (index != -1)
            {
                // Update modifier
                this.modifierCategories.get(index).updateSelectedModifier(incomingModifier);
            }
        }

    }

    public void updateNestedSelections(ProductModifier incomingSelectedModifier)
    {

        if (!this.hasChildren())
        {
            return;
        }

        // Categories are matched by position. incomingSelectedModifier must therefore have at
        // least as many categories, in the same order; fewer throws IndexOutOfBoundsException, and
        // a null category list on it throws.
        int size = this.modifierCategories.size();
        // Update categories
        for (int i = 0; i < size; i++)
        {
            this.modifierCategories.get(i).updateSelections(incomingSelectedModifier.modifierCategories.get(i));
        }
    }

    public String getCalories(String format){
        return CalorieFormatter.formatCaloriesWithFormat(baseCalories, maxCalories, caloriesSeparator, format);
    }

    public boolean hasChildren()
    {
        return this.modifierCategories != null;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
