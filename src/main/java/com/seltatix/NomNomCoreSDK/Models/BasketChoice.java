/*
 * Parceler model for one chosen option inside a basket product, holding ids, label, quantity,
 * cost, layout numbers and custom fields, with value equality based on label, quantity and cost.
 */
package com.seltatix.NomNomCoreSDK.Models;

import java.util.ArrayList;
import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class BasketChoice {
    public long basketChoiceId;
    public long optionId;
    public String name;
    public int quantity;
    public double cost;
    public int metric;
    public int indent;
    public ArrayList<CustomChoiceField> customFields;

    @Override
    public boolean equals(Object _anObject) {
        if (_anObject == null)
            return false;
        if (!(_anObject instanceof BasketChoice))
            return false;

        BasketChoice choice = (BasketChoice) _anObject;

        // Equality compares only name, quantity and cost, so two choices with different ids but
        // the same label and price count as equal.
        return Objects.equals(name, choice.name) && quantity == choice.quantity && cost == choice.cost;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal choices hash alike; a change
        // to one method needs the same change to the other.
        return Objects.hash(name, quantity, cost);
    }

    /**
     * Prints both ids, name, quantity and cost, but leaves out metric, indent and customFields;
     * for example "BasketChoice ( 5, 9, Cheese, 2, 0.5 )".
     */
    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append("BasketChoice ( ");

        s.append(Long.toString(basketChoiceId) + ", ");
        s.append(Long.toString(optionId) + ", ");
        s.append(name + ", ");
        s.append(Integer.toString(quantity) + ", ");
        s.append(Double.toString(cost) + " )");

        return s.toString();
    }

}
