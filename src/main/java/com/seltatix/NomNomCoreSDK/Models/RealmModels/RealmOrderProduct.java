/*
 * Stores one product line of an order in Realm and converts it to and from OrderProduct. The
 * constructor copies name, quantity, cost, instructions and an owning id, computes a summary with
 * buildSummary, and turns each OrderChoice into a RealmOrderChoice. toOrderProduct reverses only
 * name, quantity, cost, instructions and choices. Choice lists are mapped with an RxJava
 * Observable and collected synchronously with toList().toBlocking(), so both directions run on the
 * calling thread.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.OrderChoice;
import com.seltatix.NomNomCoreSDK.Models.OrderProduct;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmOrderProductRealmProxyInterface;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;
import rx.Observable;

/**
 * Realm model for one product line of a stored order. Getters read through the realmGet$
 * accessor methods of the implemented interface rather than the fields directly.
 */
public class RealmOrderProduct extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmOrderProductRealmProxyInterface {
    /**
     * Set once by the constructor and read back only through realmGet$summary; toOrderProduct does
     * not copy it to the OrderProduct.
     */
    private String summary;
    private String name;
    private int quantity;
    private double totalCost;
    private String specialInstructions;
    /**
     * Holds RealmOrderChoice elements, and stays null when the source product had no choices list.
     */
    private RealmList choices;
    /**
     * Written only from the constructor's second argument, and never copied back by
     * toOrderProduct.
     */
    private long orderId;

    public RealmOrderProduct() {

    }

    /**
     * Concatenates name, quantity, total cost and the choices' toString with no separators, so two
     * different products can yield the same summary. Null choices read as "null".
     */
    public static String buildSummary(OrderProduct orderProduct) {
        return orderProduct.getName() + String.valueOf(orderProduct.quantity) + String.valueOf(orderProduct.totalCost) + String.valueOf(orderProduct.choices);
    }

    /**
     * Builds a new OrderProduct from the getters. When the stored choices list is null, the
     * OrderProduct's choices field keeps whatever OrderProduct gives it by default. Otherwise it
     * is replaced by a new list of converted choices in the same order.
     */
    public OrderProduct toOrderProduct() {
        OrderProduct orderProduct = new OrderProduct();
        orderProduct.setName(this.getName());
        orderProduct.quantity = this.getQuantity();
        orderProduct.totalCost = this.getTotalCost();
        orderProduct.specialInstructions = this.getSpecialInstructions();

        RealmList choices = this.getChoices();
        if (choices != null) {
            // toList emits exactly one list, even for an empty source, so firstOrDefault returns
            // that list and its default is only a fallback.
            orderProduct.choices = (List) Observable.from(choices)
                    .map(new Func1() {
                        public OrderChoice convert(RealmOrderChoice realmOrderChoice) {
                            return realmOrderChoice.toOrderChoice();
                        }

                        @Override
                        public Object call(Object o) {
                            // A stored element of any other type makes this cast throw
                            // ClassCastException during the blocking collection.
                            return convert((RealmOrderChoice) o);
                        }
                    })
                    .toList()
                    .toBlocking()
                    .firstOrDefault(new ArrayList<OrderChoice>());
        }
        return orderProduct;
    }

    /**
     * orderProduct must be non-null. When its choices list is null, the choices field is never
     * assigned and stays null, so toOrderProduct later skips the conversion.
     */
    public RealmOrderProduct(OrderProduct orderProduct, long orderId) {
        this.realmSet$name(orderProduct.getName());
        this.setQuantity(orderProduct.quantity);
        this.setTotalCost(orderProduct.totalCost);
        // The summary is built from the source object, not the copied fields. For example, name
        // "Taco", quantity 2, totalCost 5.5 and null choices give "Taco25.5null".
        this.setSummary(RealmOrderProduct.buildSummary(orderProduct));
        this.setSpecialInstructions(orderProduct.specialInstructions);
        this.setOrderId(orderId);


        if (orderProduct.choices != null) {
            // This fresh list is the one stored; the RealmList passed to firstOrDefault below is
            // only a fallback and never becomes the stored list.
            this.setChoices(new RealmList());

            List<RealmOrderChoice> realmOrderProductList = (List<RealmOrderChoice>) Observable.from(orderProduct.choices)
                    .map(new Func1() {
                        public RealmOrderChoice convert(OrderChoice orderChoice) {
                            return new RealmOrderChoice(orderChoice);
                        }

                        @Override
                        public Object call(Object o) {
                            return convert((OrderChoice) o);
                        }
                    })
                    .toList()
                    .toBlocking()
                    .firstOrDefault(new RealmList());

            // setChoices must run before this line, because realmGet$choices returns the field it
            // assigned.
            this.realmGet$choices().addAll(realmOrderProductList);
        }
    }

    /**
     * Returns the stored list itself, or null when the source product had no choices.
     */
    public RealmList getChoices() {
        return this.realmGet$choices();
    }

    public String getSpecialInstructions() {
        return this.realmGet$specialInstructions();
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getQuantity() {
        return this.realmGet$quantity();
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setTotalCost(double totalCost) {
        this.totalCost = totalCost;
    }

    public String getName() {
        return this.realmGet$name();
    }

    public double getTotalCost() {
        return this.realmGet$totalCost();
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public void setChoices(RealmList choices) {
        this.choices = choices;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public RealmList realmGet$choices() {
        return choices;
    }

    @Override
    public int realmGet$quantity() {
        return quantity;
    }

    @Override
    public String realmGet$specialInstructions() {
        return specialInstructions;
    }

    @Override
    public long realmGet$orderId() {
        return orderId;
    }

    @Override
    public String realmGet$summary() {
        return summary;
    }

    @Override
    public double realmGet$totalCost() {
        return totalCost;
    }
}
