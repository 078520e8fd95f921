/*
 * Parceler model for one product line in a basket, holding ids, quantity, base and total cost,
 * chosen options, special instructions, a recipient and a private name. It also builds display
 * strings from those fields. Equality compares the name, quantity, both costs and the choice list.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

import rx.Observable;
import rx.functions.Func1;

import text.TextSanitizer;

@Parcel
public class BasketProduct {
    public long basketProductId;
    public double baseCost;
    public int quantity;
    public long productId;
    public String specialInstructions;
    public String recipientName;
    public ArrayList<BasketChoice> choices;
    public double totalCost;
    private String name;

    /**
     * Labels each choice by name and adds " (xN)" when its quantity is above 1. It drops any label
     * containing "none" in any letter case and joins the rest with ", ". For example, Cheese x2,
     * "Sauce: None" and Bacon give "Cheese (x2), Bacon". Null choices, or choices that are all
     * filtered out, give "".
     */
    public String commaSeparatedChoices() {
        String output = "";

        if (choices != null) {
            String[] labels = new String[choices.size()];
            for (int i = 0; i < labels.length; i++) {
                BasketChoice choice = choices.get(i);
                if (choice.quantity > 1) {
                    labels[i] = choice.name + " (x" + choice.quantity + ")";
                } else {
                    labels[i] = choice.name;
                }
            }

            // Skip choices whose label mentions "none"
            final List<String> choiceList = Observable.from(labels).filter(new Func1<String, Boolean>(){
                @Override
                public Boolean call(String str) {
                    return !str.toLowerCase().contains("none");
                }
            }).toList().toBlocking().singleOrDefault(new ArrayList<String>());

            if (choiceList.size() > 0) {
                output = TextUtils.join(", ", choiceList);
            }

        }
        return output;
    }

    /**
     * Joins the choice summary, the special instructions and "For " plus the recipient with ", ",
     * skipping any part that is empty; for example "Bacon, Extra crispy, For Front desk". If every
     * part is empty the result is "".
     */
    public String commaSeparatedChoicesInstructionName() {
        List<String> parts = new ArrayList<>();
        String choices = commaSeparatedChoices();
        if (!TextUtils.isEmpty(choices)) {
            parts.add(choices);
        }

        if (!TextUtils.isEmpty(specialInstructions)) {
            parts.add(specialInstructions);
        }

        if (!TextUtils.isEmpty(recipientName)) {
            parts.add("For " + recipientName);
        }

        return TextUtils.join(", ", parts);
    }

    /**
     * Ids, productId, instructions and recipientName are not compared, so two lines that differ
     * only in those fields count as equal.
     */
    @Override
    public boolean equals(Object _anObject) {
        if (_anObject == null)
            return false;
        if (!(_anObject instanceof BasketProduct))
            return false;

        BasketProduct product = (BasketProduct) _anObject;

        // A null name or choices list equals only another null; choice lists compare element by
        // element using BasketChoice equality.
        return Objects.equals(name, product.name) &&
                quantity == product.quantity &&
                baseCost == product.baseCost && totalCost == product.totalCost
                && Objects.equals(choices, product.choices);
    }

    /**
     * Passes the name through TextSanitizer, then appends the quantity when it is above 1;
     * quantity 3 adds " (x3)", while 0 or 1 adds nothing.
     */
    public String getProductNameWithQuantity() {
        String sanitizedName = TextSanitizer.sanitize(name);
        if (quantity > 1) {
            sanitizedName += " (x" + quantity + ")";
        }
        return sanitizedName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
