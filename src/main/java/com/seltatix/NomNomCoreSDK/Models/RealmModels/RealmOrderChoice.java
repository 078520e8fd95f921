/*
 * Stores one order choice as a Realm object and converts it to and from the plain OrderChoice
 * model. The copy constructor takes name and quantity from OrderChoice's public fields and builds
 * a label by joining them. toLoyaltyRedeemableReward is not involved here: toOrderChoice sends
 * back only name and quantity, so the label stays on the Realm side.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.OrderChoice;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmOrderChoiceRealmProxyInterface;

public class RealmOrderChoice extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmOrderChoiceRealmProxyInterface {
    private String name;
    private int quantity;
    private String label;

    public RealmOrderChoice() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getName() {
        return realmGet$name();
    }

    public int getQuantity() {
        return realmGet$quantity();
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * A null argument throws NullPointerException at the first field access. The label is built
     * from the name plus the quantity read back through realmGet$quantity, so name "Fries" with
     * quantity 2 gives "Fries2", and a null name gives "null2".
     */
    public RealmOrderChoice(OrderChoice orderChoice) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$name(orderChoice.name);
        setQuantity(orderChoice.quantity);
        setLabel(orderChoice.name + String.valueOf(realmGet$quantity()));

    }

    /**
     * Copies only name and quantity into the OrderChoice's public fields, through the getters. The
     * label is not carried over.
     */
    public OrderChoice toOrderChoice() {
        OrderChoice orderChoice = new OrderChoice();
        orderChoice.name = getName();
        orderChoice.quantity = getQuantity();
        return orderChoice;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$quantity() {
        return quantity;
    }

    /**
     * The label has no public getter, so this accessor is the only way the class exposes it.
     */
    @Override
    public String realmGet$label() {
        return label;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

}
