/*
 * Persists a recent order in Realm and converts it to and from the RecentOrder model. The
 * RecentOrder constructor copies scalar values, builds a RealmOrderProduct for each available and
 * unavailable product line, wraps the delivery address, and fills fresh RealmLists of custom
 * fields, fees, taxes and donations. toRecentOrder walks the same data back, converting each
 * element with its type's own conversion method. Every list is mapped with an RxJava Observable
 * and gathered with toList().toBlocking(), so both directions run synchronously on the calling
 * thread. Public getters read through the realmGet$ accessors, while setters assign the fields
 * directly.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.BasketCustomField;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.Donation;
import com.seltatix.NomNomCoreSDK.Models.Fee;
import com.seltatix.NomNomCoreSDK.Models.OrderProduct;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Tax;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmRecentOrderRealmProxyInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.functions.Func1;
import rx.Observable;

public class RealmRecentOrder extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmRecentOrderRealmProxyInterface {
    /**
     * Stored as a String, apart from oloId and orderRef; toRecentOrder copies all three back
     * unchanged.
     */
    private String orderId;

    private String oloId;
    private String status;
    /**
     * Both product lists hold RealmOrderProduct elements. The RealmLists are raw, so the element
     * type is enforced only by the casts in toRecentOrder.
     */
    private RealmList orderProducts;
    private RealmList unavailableOrderProducts;
    private double subtotal;
    private double totalFees;
    private double total;
    /**
     * These three are public, unlike the other fields, yet toRecentOrder still reads them through
     * getDiscount, getTip and getTotalDonations.
     */
    public double discount;
    public double tip;
    public double totalDonations;

    private String orderRef;
    private String timePlaced;
    private String timeMode;
    private String deliveryMode;
    private String readyTime;
    /**
     * The RecentOrder constructor always assigns an address object, an empty one when the source
     * has none. getDeliveryAddress still handles null for instances filled another way.
     */
    private RealmRecentOrderAddress address;
    /**
     * Taken from the source order's store and passed to every product line the constructor builds;
     * toRecentOrder does not copy it back.
     */
    private long storeId;

    private long vendorId;
    private String vendorName;
    private String vendorReference;
    private double customerHandOffCharge;
    /**
     * In order, these four lists hold RealmBasketCustomField, RealmFee, RealmTax and RealmDonation
     * elements, matching the casts used when converting back.
     */
    private RealmList customFields;
    private RealmList fees;
    private RealmList taxes;
    private RealmList donations;
    private double salesTax;
    /**
     * Mapped to RecentOrder.isEditable in both directions.
     */
    private boolean editable;

    public RealmRecentOrder() {
    }

    /**
     * Returns null only when no address object is stored. Otherwise it builds a new
     * DeliveryAddress on each call, so changing the result does not change the stored address
     * object.
     */
    public DeliveryAddress getDeliveryAddress() {
        RealmRecentOrderAddress address = this.realmGet$address();
        if (address == null) return null;
        return address.toDeliveryAddress();
    }


    /**
     * Builds a new RecentOrder from the stored values. The two product lists go to Observable.from
     * without a null check, so both must be set, which the RecentOrder constructor does. The other
     * four lists start as empty ArrayLists and receive elements only when the stored list is
     * non-null. For example, a null stored fees list yields an empty, not null, fees list in the
     * result.
     */
    public RecentOrder toRecentOrder() {
        RecentOrder recentOrder = new RecentOrder();
        recentOrder.orderId = this.getOrderId();
        recentOrder.oloId = this.getOloId();
        recentOrder.status = this.getStatus();

        // toList emits exactly one list, even for an empty source, so firstOrDefault returns that
        // list and its default is only a fallback. Element order follows the RealmList.
        recentOrder.orderProducts = (List) Observable.from(this.getOrderProducts())
                .map(new Func1() {
                    public OrderProduct convert(RealmOrderProduct realmOrderProduct) {
                        return realmOrderProduct.toOrderProduct();
                    }

                    @Override
                    public Object call(Object o) {
                        // A stored element of any other type makes this cast throw
                        // ClassCastException, which surfaces from the blocking collection.
                        return convert((RealmOrderProduct) o);
                    }
                })
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<OrderProduct>());

        // Converted the same way as the available products, each element through
        // RealmOrderProduct.toOrderProduct.
        recentOrder.unavailableOrderProducts = (List) Observable.from(this.getUnavailableOrderProducts())
                .map(new Func1() {
                    public OrderProduct convert(RealmOrderProduct realmOrderProduct) {
                        return realmOrderProduct.toOrderProduct();
                    }

                    @Override
                    public Object call(Object o) {
                        return convert((RealmOrderProduct) o);
                    }
                })
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<OrderProduct>());

        // Totals are copied as stored; nothing here recomputes total from subtotal, fees, sales
        // tax, tip or discount.
        recentOrder.subtotal = this.getSubtotal();
        recentOrder.salesTax = this.getSalesTax();
        recentOrder.totalFees = this.getTotalFees();
        recentOrder.total = this.getTotal();
        recentOrder.discount = this.getDiscount();
        recentOrder.tip = this.getTip();
        recentOrder.totaldonations = this.getTotalDonations();
        recentOrder.orderRef = this.getOrderRef();
        recentOrder.timePlaced = this.getTimePlaced();
        recentOrder.readyTime = this.getReadyTime();
        recentOrder.timeMode = this.getTimeMode();
        recentOrder.deliveryMode = this.getDeliveryMode();
        recentOrder.vendorId = this.getVendorId();
        recentOrder.vendorName = this.getVendorName();
        recentOrder.vendorReference = this.getVendorReference();
        recentOrder.orderId = this.getOrderId();
        recentOrder.orderRef = this.getOrderRef();
        recentOrder.vendorName = this.getVendorName();
        recentOrder.vendorReference = this.getVendorReference();
        recentOrder.isEditable = this.isEditable();
        // Null here when no address object is stored. An empty stored address instead gives a
        // DeliveryAddress with id 0 and null strings.
        recentOrder.deliveryAddress = this.getDeliveryAddress();
        recentOrder.customerHandOffCharge = this.getCustomerHandOffCharge();
        // Assigned before the null check, so the result's list is never null, even when nothing is
        // stored.
        recentOrder.customFields = new ArrayList<BasketCustomField>();
        RealmList customFields = this.getCustomFields();
        if (customFields != null) {
            recentOrder.customFields.addAll((Collection) Observable.from(customFields)
                    .map(new Func1() {
                        public BasketCustomField convert(RealmBasketCustomField realmBasketCustomField) {
                            return realmBasketCustomField.toBasketCustomField();
                        }

                        @Override
                        public Object call(Object o) {
                            return convert((RealmBasketCustomField) o);
                        }
                    })
                    .toList()
                    .toBlocking()
                    .firstOrDefault(new ArrayList<BasketCustomField>()));
        }
        // As with custom fields, the result's fees list exists even when no fees are stored.
        recentOrder.fees = new ArrayList<Fee>();
        RealmList fees = this.getFees();
        if (fees != null) {
            recentOrder.fees.addAll((Collection) Observable.from(fees)
                    .map(new Func1() {
                        public Fee convert(RealmFee realmFee) {
                            return realmFee.toFee();
                        }

                        @Override
                        public Object call(Object o) {
                            return convert((RealmFee) o);
                        }
                    })
                    .toList()
                    .toBlocking()
                    .firstOrDefault(new ArrayList<Fee>()));
        }

        recentOrder.taxes = new ArrayList<Tax>();
        RealmList taxes = this.getTaxes();
        if (taxes != null) {
            recentOrder.taxes.addAll((Collection) Observable.from(taxes)
                    .map(realmTax -> ((RealmTax) realmTax).toTax())
                    .toList()
                    .toBlocking()
                    .firstOrDefault(new ArrayList<>()));

        }

        // Donations follow the same pattern, casting each raw element to RealmDonation.
        recentOrder.donations = new ArrayList<Donation>();
        RealmList donations = this.getDonations();
        if (donations != null) {
            recentOrder.donations.addAll((Collection) Observable.from(donations)
                    .map(realmDonation -> ((RealmDonation) realmDonation).toDonation())
                    .toList()
                    .toBlocking()
                    .firstOrDefault(new ArrayList<>()));
        }
        return recentOrder;
    }

    /**
     * Copies a RecentOrder into a new unmanaged object. recentOrder.store, orderProducts,
     * customFields, fees, taxes and donations must be non-null, because they are dereferenced or
     * passed to Observable.from without a check. Only unavailableOrderProducts and deliveryAddress
     * are null-checked.
     */
    public RealmRecentOrder(RecentOrder recentOrder) {
        this.setOrderId(recentOrder.orderId);
        this.setOloId(recentOrder.oloId);
        // Uses realmSet$status because the class has no setStatus; the effect is the same plain
        // field assignment.
        this.realmSet$status(recentOrder.status);
        // The store id must be set before the products are converted, because each product takes
        // its orderId from realmGet$storeId().
        this.setStoreId(recentOrder.store.getStoreId());

        List<OrderProduct> orderProducts = recentOrder.orderProducts;
        this.setOrderProducts(new RealmList());
        // Each source product becomes a new RealmOrderProduct, in source order, and the whole
        // converted list is added in one addAll call.
        this.realmGet$orderProducts().addAll((Collection) Observable.from(orderProducts)
                .map(new Func1() {
                    public RealmOrderProduct convert(OrderProduct orderProduct) {
                        // Each product line's orderId field holds the store id, not this
                        // order's orderId string.
                        return new RealmOrderProduct(orderProduct, RealmRecentOrder.this.realmGet$storeId());
                    }

                    @Override
                    public Object call(Object o) {
                        // Throws ClassCastException if the source list holds anything other than
                        // OrderProduct.
                        return convert((OrderProduct) o);
                    }
                })
                .toList().toBlocking()
                .firstOrDefault(new ArrayList<>()));

        // Assigned even when the source list is null, so the stored list is empty rather than null
        // and toRecentOrder can pass it to Observable.from.
        this.setUnavailableOrderProducts(new RealmList());

        if (recentOrder.unavailableOrderProducts != null) {
            // Converted exactly like the available products, with each line also taking the store
            // id.
            this.realmGet$unavailableOrderProducts().addAll((Collection) Observable.from(recentOrder.unavailableOrderProducts)
                    .map(new Func1() {
                        public RealmOrderProduct convert(OrderProduct orderProduct) {
                            return new RealmOrderProduct(orderProduct, RealmRecentOrder.this.realmGet$storeId());
                        }

                        @Override
                        public Object call(Object o) {
                            return convert((OrderProduct) o);
                        }
                    })
                    .toList().toBlocking()
                    .firstOrDefault(new ArrayList<>()));
        }

        // Plain value copies with no dependence on the list conversions above, so their order
        // among themselves does not matter.
        this.setSubtotal(recentOrder.subtotal);
        this.setTotalFees(recentOrder.totalFees);
        this.setSalesTax(recentOrder.salesTax);
        this.setTotal(recentOrder.total);
        this.setDiscount(recentOrder.discount);
        this.setTip(recentOrder.tip);
        this.setTotalDonations(recentOrder.totaldonations);
        this.setOrderRef(recentOrder.orderRef);
        this.setTimePlaced(recentOrder.timePlaced);
        this.setReadyTime(recentOrder.readyTime);
        this.setDeliveryMode(recentOrder.deliveryMode);
        this.setTimeMode(recentOrder.timeMode);
        this.setVendorId(recentOrder.vendorId);
        this.setVendorName(recentOrder.vendorName);
        this.setVendorReference(recentOrder.vendorReference);
        this.setEditable(recentOrder.isEditable);
        DeliveryAddress address = recentOrder.deliveryAddress;
        // A missing address becomes an empty RealmRecentOrderAddress rather than null. After a
        // round trip, toRecentOrder then returns a DeliveryAddress with id 0 and null strings
        // instead of null.
        this.setAddress(address != null ? new RealmRecentOrderAddress(address) : new RealmRecentOrderAddress());
        this.setCustomerHandOffCharge(recentOrder.customerHandOffCharge);


        // Each collection is assigned a fresh RealmList before its realmGet$ accessor is used for
        // addAll. Reversing that order would call addAll on null.
        this.setCustomFields(new RealmList());
        // Each BasketCustomField is wrapped in a new RealmBasketCustomField; the source is
        // traversed once and the results are added in order.
        this.realmGet$customFields().addAll((Collection) Observable.from(recentOrder.customFields)
                .map(new Func1() {
                    public RealmBasketCustomField convert(BasketCustomField basketCustomField) {
                        return new RealmBasketCustomField(basketCustomField);
                    }

                    @Override
                    public Object call(Object o) {
                        return convert((BasketCustomField) o);
                    }
                })
                .toList().toBlocking()
                .firstOrDefault(new ArrayList<RealmBasketCustomField>()));

        this.setFees(new RealmList());
        // Each Fee becomes a new RealmFee in the same order; fees must be non-null here, as
        // required by the constructor's preconditions.
        this.realmGet$fees().addAll((Collection) Observable.from(recentOrder.fees)
                .map(new Func1() {
                    public RealmFee convert(Fee fee) {
                        return new RealmFee(fee);
                    }

                    @Override
                    public Object call(Object o) {
                        return convert((Fee) o);
                    }
                })
                .toList().toBlocking()
                .firstOrDefault(new ArrayList<RealmFee>()));

        this.setTaxes(new RealmList());
        // Taxes and donations use lambdas that build one Realm object per source element, in
        // source order, the same mapping the anonymous Func1 classes above perform.
        this.realmGet$taxes().addAll(Observable.from(recentOrder.taxes)
                .map(item -> new RealmTax(item))
                .toList().toBlocking()
                .firstOrDefault(new ArrayList<>()));

        this.setDonations(new RealmList());
        this.realmGet$donations().addAll(Observable.from(recentOrder.donations)
                .map(item -> new RealmDonation(item))
                .toList().toBlocking()
                .firstOrDefault(new ArrayList<>()));

    }

    public String getTimePlaced() {
        return this.realmGet$timePlaced();
    }

    public void setTimePlaced(String timePlaced) {
        this.timePlaced = timePlaced;
    }

    public void setOloId(String oloId) {
        this.oloId = oloId;
    }

    public double getSubtotal() {
        return this.realmGet$subtotal();
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public double getTip() {
        return this.realmGet$tip();
    }

    public void setTip(double tip) {
        this.tip = tip;
    }

    public void setTotalFees(double totalFees) {
        this.totalFees = totalFees;
    }

    public void setTotalDonations(double totalDonations) {
        this.totalDonations = totalDonations;
    }

    public double getTotalDonations() {
        return this.realmGet$totalDonations();
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setOrderRef(String orderRef) {
        this.orderRef = orderRef;
    }

    public String getReadyTime() {
        return this.realmGet$readyTime();
    }

    public void setReadyTime(String readyTime) {
        this.readyTime = readyTime;
    }

    public String getTimeMode() {
        return this.realmGet$timeMode();
    }

    public void setTimeMode(String timeMode) {
        this.timeMode = timeMode;
    }

    public String getDeliveryMode() {
        return this.realmGet$deliveryMode();
    }

    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }


    public long getVendorId() {
        return this.realmGet$vendorId();
    }

    public void setVendorId(long vendorId) {
        this.vendorId = vendorId;
    }

    public String getVendorName() {
        return this.realmGet$vendorName();
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getVendorReference() {
        return this.realmGet$vendorReference();
    }

    public void setVendorReference(String vendorReference) {
        this.vendorReference = vendorReference;
    }

    public double getCustomerHandOffCharge() {
        return this.realmGet$customerHandOffCharge();
    }

    public void setCustomerHandOffCharge(double customerHandOffCharge) {
        this.customerHandOffCharge = customerHandOffCharge;
    }

    /**
     * This getter and getTotalFees are private; within the class only toRecentOrder uses them.
     */
    private double getSalesTax() {
        return this.realmGet$salesTax();
    }

    public void setSalesTax(double salesTax) {
        this.salesTax = salesTax;
    }

    private double getTotalFees() {
        return this.realmGet$totalFees();
    }

    public String getOrderId() {
        return this.realmGet$orderId();
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOloId() {
        return this.realmGet$oloId();
    }

    public String getStatus() {
        return this.realmGet$status();
    }


    public double getTotal() {
        return this.realmGet$total();
    }

    public boolean isEditable() {
        return this.realmGet$editable();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public RealmList getCustomFields() {
        return this.realmGet$customFields();
    }

    public void setCustomFields(RealmList customFields) {
        this.customFields = customFields;
    }

    public RealmList getFees() {
        return this.realmGet$fees();
    }

    public void setFees(RealmList fees) {
        this.fees = fees;
    }

    /**
     * Returns null only if setTaxes was given null or the object was filled another way; the
     * RecentOrder constructor always sets a list.
     */
    public RealmList getTaxes() {
        return this.realmGet$taxes();
    }


    public void setTaxes(RealmList taxes) {
        this.taxes = taxes;
    }

    public RealmList getDonations() {
        return this.realmGet$donations();
    }

    public void setDonations(RealmList donations) {
        this.donations = donations;
    }

    /**
     * Returns the stored list itself, not a copy, so elements added through the result belong to
     * this order.
     */
    public RealmList getOrderProducts() {
        return this.realmGet$orderProducts();
    }

    public void setOrderProducts(RealmList orderProducts) {
        this.orderProducts = orderProducts;
    }

    /**
     * Like getOrderProducts, returns the stored list itself.
     */
    public RealmList getUnavailableOrderProducts() {
        return this.realmGet$unavailableOrderProducts();
    }

    public void setUnavailableOrderProducts(RealmList unavailableOrderProducts) {
        this.unavailableOrderProducts = unavailableOrderProducts;
    }

    public String getOrderRef() {
        return realmGet$orderRef();
    }

    public double getDiscount() {
        return this.realmGet$discount();
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    /**
     * Each realmGet$ override returns its field unchanged; the getters above and both conversions
     * rely on these accessors rather than reading fields.
     */
    @Override
    public String realmGet$status() {
        return status;
    }

    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public String realmGet$orderId() {
        return orderId;
    }

    @Override
    public String realmGet$oloId() {
        return oloId;
    }

    @Override
    public double realmGet$subtotal() {
        return subtotal;
    }

    @Override
    public long realmGet$vendorId() {
        return vendorId;
    }

    @Override
    public RealmList realmGet$orderProducts() {
        return orderProducts;
    }

    @Override
    public RealmList realmGet$unavailableOrderProducts() {
        return unavailableOrderProducts;
    }

    @Override
    public double realmGet$tip() {
        return tip;
    }

    @Override
    public double realmGet$discount() {
        return discount;
    }

    @Override
    public double realmGet$totalDonations() {
        return totalDonations;
    }

    @Override
    public String realmGet$timePlaced() {
        return timePlaced;
    }

    @Override
    public String realmGet$readyTime() {
        return readyTime;
    }

    @Override
    public String realmGet$timeMode() {
        return timeMode;
    }

    @Override
    public String realmGet$deliveryMode() {
        return deliveryMode;
    }

    @Override
    public long realmGet$storeId() {
        return storeId;
    }

    @Override
    public String realmGet$vendorName() {
        return vendorName;
    }

    @Override
    public String realmGet$vendorReference() {
        return vendorReference;
    }

    @Override
    public double realmGet$customerHandOffCharge() {
        return customerHandOffCharge;
    }

    @Override
    public double realmGet$salesTax() {
        return salesTax;
    }

    @Override
    public double realmGet$totalFees() {
        return totalFees;
    }

    @Override
    public RealmList realmGet$fees() {
        return fees;
    }

    @Override
    public RealmList realmGet$taxes() {
        return taxes;
    }

    @Override
    public RealmList realmGet$donations() {
        return donations;
    }

    @Override
    public boolean realmGet$editable() {
        return editable;
    }

    @Override
    public String realmGet$orderRef() {
        return orderRef;
    }

    @Override
    public RealmList realmGet$customFields() {
        return customFields;
    }

    @Override
    public double realmGet$total() {
        return total;
    }

    @Override
    public RealmRecentOrderAddress realmGet$address() {
        return address;
    }

    /**
     * Accepts null, after which getDeliveryAddress returns null.
     */
    public void setAddress(RealmRecentOrderAddress address) {
        this.address = address;
    }
}
