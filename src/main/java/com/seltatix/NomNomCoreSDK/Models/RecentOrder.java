/*
 * A customer's past order with its totals, charges, products, store and custom fields, kept in
 * public fields that RecentOrder$$Parcelable reads and writes directly. Two orders count as the
 * same order when their orderId values match, and hashCode follows the same rule.
 * getProductsDescription builds a short multi-line summary of the products, and the custom field
 * checks look for required fields in a given scope.
 */
package com.seltatix.NomNomCoreSDK.Models;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

@org.parceler.Parcel
public class RecentOrder {

    public List<BasketCustomField> customFields;
    public double customerHandOffCharge;
    public DeliveryAddress deliveryAddress;
    public String deliveryMode;
    public double discount;
    public List<Donation> donations;
    public List<Fee> fees;
    public boolean isEditable;
    public String oloId;
    public String orderId;
    public List<OrderProduct> orderProducts;
    public String orderRef;
    public String readyTime;
    public double salesTax;
    public String status;
    public Store store;
    public double subtotal;
    public List<Tax> taxes;
    public String timeMode;
    public String timePlaced;
    public double tip;
    public double total;
    public double totaldonations;
    public double totalFees;
    public List<OrderProduct> unavailableOrderProducts;
    public long vendorId;
    public String vendorName;
    public String vendorReference;

    public RecentOrder() {
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RecentOrder) {
            RecentOrder recentOrder = (RecentOrder) o;
            // Orders are equal when their orderId matches.
            return orderId != null ? orderId.equals(recentOrder.orderId) : recentOrder.orderId == null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal orderIds give equal hashes, and a null orderId hashes to
        // 0.
        return orderId != null ? orderId.hashCode() : 0;
    }

    public String getProductsDescription() {
        // count is the number of products, capped at 3.
        int count = Observable.from(orderProducts).take(3).toList().toBlocking().firstOrDefault(new ArrayList<OrderProduct>()).size();
        String[] itemNames = new String[count];
        for (int i = 0; i < count; i++) {
            itemNames[i] = orderProducts.get(i).getName();

        }

        // Replace the last shown name with a count of the remaining items
        if (orderProducts.size() > 3) {
            // The last of the three slots shows how many products are left unnamed. For example,
            // with 5 products two names are shown and the third slot reads "3 more items...",
            // since 5 - 3 + 1 = 3. With exactly 3 products all three names appear, and an empty
            // list gives "".
            itemNames[count - 1] = (orderProducts.size() - 3 + 1) + " more items...";

        }

        // Names are separated by newlines, so the result is one line per shown product.
        return android.text.TextUtils.join("\n", itemNames);
    }

    /**
     * Returns true as soon as a required field in the given scope has a null or empty value;
     * fields in other scopes and optional fields are ignored. customFields must be non-null
     * because it is iterated directly.
     */
    public boolean isRequiredCustomFieldEmpty(String scope) {
        for (BasketCustomField basketCustomField : customFields) {
            if (basketCustomField.isRequired() && basketCustomField.getScope().equals(scope)) {
                if (android.text.TextUtils.isEmpty(basketCustomField.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unlike isRequiredCustomFieldEmpty, this ignores the field values: one required field in the
     * scope is enough, even if it is filled in.
     */
    public boolean needCustomFields(String scope) {
        for (BasketCustomField basketCustomField: customFields) {
            if (basketCustomField.isRequired() && basketCustomField.getScope().equals(scope)) {
                return true;
            }
        }
        return false;
    }

    public List<BasketCustomField> getCustomFields() {
        return customFields;
    }

    public double getCustomerHandOffCharge() {
        return customerHandOffCharge;
    }

    public DeliveryAddress getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public double getDiscount() {
        return discount;
    }

    public List<Donation> getDonations() {
        return donations;
    }

    public List<Fee> getFees() {
        return fees;
    }

    public String getOloId() {
        return oloId;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<OrderProduct> getOrderProducts() {
        return orderProducts;
    }

    public String getOrderRef() {
        return orderRef;
    }

    public String getReadyTime() {
        return readyTime;
    }

    public double getSalesTax() {
        return salesTax;
    }

    public String getStatus() {
        return status;
    }

    public Store getStore() {
        return store;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public List<Tax> getTaxes() {
        return taxes;
    }

    public String getTimeMode() {
        return timeMode;
    }

    public String getTimePlaced() {
        return timePlaced;
    }

    public double getTip() {
        return tip;
    }

    public double getTotal() {
        return total;
    }

    public double getTotalDonations() {
        return totaldonations;
    }

    public double getTotalFees() {
        return totalFees;
    }

    public List<OrderProduct> getUnavailableOrderProducts() {
        return unavailableOrderProducts;
    }

    public long getVendorId() {
        return vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getVendorReference() {
        return vendorReference;
    }

    public boolean isSupportDonations() {
        // A null list and an empty list both mean no donations.
        return donations != null && !donations.isEmpty();
    }

    public void setSalesTax(double salesTax) {
        this.salesTax = salesTax;
    }

    public void setTaxes(List<Tax> taxes) {
        this.taxes = taxes;
    }

    public void setTotalFees(double totalFees) {
        this.totalFees = totalFees;
    }
}
