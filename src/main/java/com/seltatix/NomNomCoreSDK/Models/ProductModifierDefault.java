/*
 * Plain model for one default modifier of a product, holding a name, the modifier it affects and
 * an int value. The no-argument constructor and setters let the parcel reader build it field by
 * field, and toString prints all three fields.
 */
package com.seltatix.NomNomCoreSDK.Models;

/**
 * Defines the default modifiers for a given product
 */

@org.parceler.Parcel
public class ProductModifierDefault {
    private String modifierName;
    private String modifierToAffect;
    private int val;

    public ProductModifierDefault() {
    }

    @Override
    public String toString() {
        // For example, name "Size", target "Drink" and val 2 print as "ProductModifierDefault (
        // Size, Drink, 2 )"; null strings print as "null".
        return "ProductModifierDefault ( " + modifierName + ", " + modifierToAffect + ", " + Integer.toString(val) + " )";
    }

    public ProductModifierDefault(String modifierName, String modifierToAffect, int val) {
        this.modifierName = modifierName;
        this.modifierToAffect = modifierToAffect;
        this.val = val;
    }

    //gets
    public String getModifierName() {
        return modifierName;
    }

    public String getModifierToAffect() {
        return modifierToAffect;
    }

    public int getVal() {
        return val;
    }

    //sets
    public void setModifierName(String modifierName) {
        this.modifierName = modifierName;
    }

    public void setModifierToAffect(String modifierToAffect) {
        this.modifierToAffect = modifierToAffect;
    }

    public void setVal(int val) {
        this.val = val;
    }
}
