/*
 * An ordered menu item that holds a private name, quantity, special instructions, choices and
 * total cost. getName returns the name after it passes through TextSanitizer.sanitize.
 * getNameWithQuantity and commaSeparatedChoicesAndInstructions build display strings from these
 * fields. equals and toString read the raw name field, while the parcel wrapper moves the name
 * through getName and setName.
 */
package com.seltatix.NomNomCoreSDK.Models;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import text.TextSanitizer;

import org.parceler.Parcel;

import rx.functions.Func1;

@Parcel
public class OrderProduct {

    private String name;
    public double totalCost;

    public int quantity;
    public String specialInstructions;
    public List<OrderChoice> choices;

    public OrderProduct() {
    }

    /**
     * Example: choices Cheese, None and Bacon with instructions "no salt" give "Cheese, Bacon, no
     * salt". With no choices left, the instructions alone are returned, and with neither the
     * result is "".
     */
    public String commaSeparatedChoicesAndInstructions(){

        String ret = "";
        // choices named "none" are left out
        List<OrderChoice> cleanedChoices = rx.Observable.from(choices)
                .filter((Func1<OrderChoice, Boolean>) choice -> !choice.name.equalsIgnoreCase("none"))
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<>());

        for(int i=0; i<cleanedChoices.size(); i++){
            ret = ret + cleanedChoices.get(i).name;
            if( i != cleanedChoices.size()-1){
                ret = ret + ", ";
            }
        }

        if( specialInstructions != null && !specialInstructions.isEmpty()){
            if( ret.isEmpty() ){
                ret = specialInstructions;
            }else{
                ret = ret + ", " + specialInstructions;
            }
        }

        return ret;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares the raw name field rather than the sanitized name, and compares totalCost with
        // Double.compare.
        if (!(o instanceof OrderProduct)) return false;

        OrderProduct that = (OrderProduct) o;

        if (quantity != that.quantity) return false;
        if (Double.compare(that.totalCost, totalCost) != 0) return false;
        if (!Objects.equals(name, that.name)) return false;
        if (!Objects.equals(specialInstructions, that.specialInstructions)) return false;
        return Objects.equals(choices, that.choices);

    }

    public OrderProduct(String name, int quantity, double totalCost, String specialInstructions, List<OrderChoice> choices) {
        this.name = name;
        this.quantity = quantity;
        this.totalCost = totalCost;
        this.specialInstructions = specialInstructions;
        this.choices = choices;
    }

    public String getName() {
        return TextSanitizer.sanitize(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A quantity of 3 with the name Taco gives "3 Taco". A quantity of 1, 0 or less returns the
     * sanitized name alone.
     */
    public String getNameWithQuantity() {
        if (quantity > 1) {
            return quantity + " " + getName();
        } else {
            return getName();
        }
    }
    @Override
    public String toString() {
        // Uses the raw name field, so the output can differ from getName().
        return name + " (x" + Integer.toString(quantity) + ")";
    }
}
