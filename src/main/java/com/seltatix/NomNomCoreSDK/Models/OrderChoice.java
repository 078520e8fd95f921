/*
 * Holds one named choice with a quantity. Two choices are equal when they have the same exact
 * class, the same name and the same quantity; @Parcel makes it serializable through the generated
 * wrapper.
 */
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

@Parcel
public class OrderChoice {
    public String name;
    public int quantity;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Needs a non-null o and a non-null name, because getClass() and name.equals throw on
        // null.
        if (getClass() != o.getClass()) return false;

        OrderChoice that = (OrderChoice) o;

        if (!name.equals(that.name)) return false;
        if (quantity != that.quantity) return false;

        return true;
    }

    public OrderChoice() {
    }

    public OrderChoice(String name, int quantity) {
        this.name = name;
        this.quantity = quantity;
    }
}
