/*
 * Holds one store's data (location, address, ordering flags, labels, disclaimers and schedules)
 * and derives answers from it. Schedules live in storeScheduleMap under string keys.
 * addStoreSchedule accepts any key, addStoreSchedules uses ScheduleType values, and
 * isStoreTemporaryClosed looks up the DeliveryMode pickup key. Amenity checks such as isITPStore
 * re-parse the comma-separated amenities string on every call through getAmenitiesArray and
 * getSupportedAmenities. Distance helpers build a Location from latitude and longitude and pass
 * the result through MoneyFormatter.round with two places. The @Parcel annotation pairs this class
 * with Store$$Parcelable, which reads and writes these fields in a fixed order.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.location.Location;
import android.text.TextUtils;

import enums.Amenity;
import enums.DeliveryMode;
import enums.ScheduleType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import services.StoreService;

import org.parceler.Parcel;

import rx.functions.Func1;

import formatting.MoneyFormatter;

@Parcel
public class Store {
    static final String paymentsTag = "GiftCard";
    static final String orderingTag = "OrderAhead";
    static final String rewardsTag = "Rewards";
    /**
     * Compared exactly and case-sensitively against each entry of oloAttributes in
     * isSupportsCokeFreeStyle.
     */
    static final String ATTR_COCA_COLA_FREESTYLE = "Coca-Cola Freestyle";
    /**
     * Sentinel held in storeOrderId until a real order id is set; the constructor assigns it.
     */
    public static final long STORE_NO_ORDER_ID = -1;
    /**
     * Public and starts empty, but a parcel read can replace it with null, which
     * isStoreScheduleAvailable checks for.
     */
    public HashMap<String, StoreSchedule> storeScheduleMap = new HashMap<>();
    private Address address;
    private int advanceOrderDays;
    /**
     * Defaults to an empty string so getAmenitiesArray can call isEmpty on a freshly built store.
     */
    private String amenities = "";
    private List<String> oloAttributes;
    private String availabilityMessage;
    private String crossStreet;
    private boolean acceptsOrdersUntilClosing;
    private boolean canPickup;
    private String customerFacingMessage;
    private List<Disclaimer> disclaimers;
    private double distance;
    private String extref;
    private HashMap<String, String> labels;
    private double latitude;
    private double longitude;
    private double minimumDeliveryOrder;
    private String name;
    private String phone;
    private boolean recentlyOrdered;
    private long storeId;
    private long storeOrderId;
    private String storeNumber;
    private List<String> supportedTimeModes;
    private boolean supportsAsap;
    private boolean supportsCurbside;
    private boolean supportsDispatch;
    private boolean supportsDriveThru;
    private boolean supportsManualFire;
    private boolean supportsOrderAhead;
    private boolean supportsPayments;
    private boolean supportsRewards;
    private boolean supportsTips;
    private boolean acceptsOrdersBeforeOpening;
    private boolean isAvailable;
    private boolean isFavorite;
    private boolean isScheduleLoaded;
    private int utcOffset;
    private String slug;

    /**
     * New stores start available, with pickup allowed and the no-order sentinel as order id. All
     * other booleans start false and numbers start at zero.
     */
    public Store() {
        isAvailable = true;
        canPickup = true;

        storeOrderId = STORE_NO_ORDER_ID;
    }

    /**
     * A second call with the same key replaces the earlier schedule.
     */
    public void addStoreSchedule(String orderModule, StoreSchedule schedule) {
        storeScheduleMap.put(orderModule, schedule);

    }

    public void addStoreSchedules(StoreSchedule[] storeSchedule) {
        // each schedule is keyed by the schedule type at the same position
        ScheduleType[] scheduleTypes = ScheduleType.values();
        // The array must follow the enum's declaration order and hold no more entries than
        // ScheduleType has constants. A shorter array leaves the remaining types unset rather than
        // removing them.
        for (int i = 0; i < storeSchedule.length; i++) {
            storeScheduleMap.put(scheduleTypes[i].val, storeSchedule[i]);
        }
    }

    /**
     * Stores the given list reference, the same as setDisclaimers.
     */
    public void applyDisclaimers(List<Disclaimer> disclaimers) {
        this.disclaimers = disclaimers;
    }

    /**
     * Copies ordering-related settings from another Store onto this one. Identity, name, address,
     * coordinates, amenities, schedules, disclaimers, payments and rewards flags stay untouched.
     * Only labels is cloned, as a shallow HashMap copy, so the other store's labels must not be
     * null. supportedTimeModes and oloAttributes end up as the same list objects in both stores.
     */
    public void applySecondaryStore(Store store) {
        supportsAsap = store.supportsAsap;
        supportsTips = store.supportsTips;
        supportsDispatch = store.supportsDispatch;
        supportsCurbside = store.supportsCurbside;
        extref = store.getExtref();
        supportsDriveThru = store.supportsDriveThru;
        supportedTimeModes = store.supportedTimeModes;
        storeOrderId = store.storeOrderId;
        labels = (HashMap<String, String>) store.getLabels().clone();
        isAvailable = store.isAvailable;
        supportsOrderAhead = store.supportsOrderAhead;
        advanceOrderDays = store.advanceOrderDays;
        utcOffset = store.utcOffset;
        supportsManualFire = store.isSupportsManualFire();
        customerFacingMessage = store.getCustomerFacingMessage();
        canPickup = store.canPickup();
        slug = store.getSlug();
        oloAttributes = store.getOloAttributes();
        acceptsOrdersBeforeOpening = store.isAcceptsOrdersBeforeOpening();
        acceptsOrdersUntilClosing = store.isAcceptsOrdersUntilClosing();
    }

    public boolean canPickup() {
        return canPickup;
    }

    public Address getAddress() {
        return address;
    }

    public int getAdvanceOrderDays() {
        return advanceOrderDays;
    }

    public String getAmenities() {
        return amenities;
    }

    /**
     * Splits on commas without trimming, then sorts lexically. For example, "Wifi,Patio" gives
     * ["Patio", "Wifi"], while "a, b" keeps the leading space in " b". An empty string returns an
     * empty array, and each call builds a new array.
     */
    public String[] getAmenitiesArray() {
        if (amenities.isEmpty()) return new String[]{};
        String[] amenitiesArray = amenities.split(",");
        Arrays.sort(amenitiesArray);
        return amenitiesArray;
    }

    public String getAvailabilityMessage() {
        return availabilityMessage;
    }

    public String getCrossStreet() {
        return crossStreet;
    }

    public String getCustomerFacingMessage() {
        return customerFacingMessage;
    }

    /**
     * Concatenates each disclaimer's text in list order with no separator, by mapping through an
     * RxJava Observable and blocking for the collected list. Texts "A." and "B." yield "A.B.". A
     * null list gives "", and an empty list also joins to "".
     */
    public String getDisclaimer() {
        if (disclaimers != null) {
            Func1<Disclaimer, String> callback = Disclaimer::getDisclaimer;

            return TextUtils.join("", rx.Observable.from(disclaimers).map(callback).toList().toBlocking().first());
        }
        return "";
    }

    public List<Disclaimer> getDisclaimers() {
        return disclaimers;
    }

    public double getDistance() {
        return distance;
    }

    public String getExtref() {
        return extref;
    }

    /**
     * Returns "" when labels is null or lacks the key. A key present with a null value returns
     * null.
     */
    public String getLabel(String key) {
        String val = "";
        if (labels != null && labels.containsKey(key))
            val = labels.get(key);
        return val;
    }

    public HashMap<String, String> getLabels() {
        return labels;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getMinimumDeliveryOrder() {
        return minimumDeliveryOrder;
    }

    public String getName() {
        return name;
    }

    public List<String> getOloAttributes() {
        return oloAttributes;
    }

    public String getPhone() {
        return phone;
    }

    public String getSlug() {
        return slug;
    }

    public long getStoreId() {
        return storeId;
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    public long getStoreOrderId() {
        return storeOrderId;
    }

    public StoreSchedule getStoreSchedule(String orderType) {
        return storeScheduleMap.get(orderType);
    }

    public List<String> getSupportedTimeModes() {
        return supportedTimeModes;
    }

    /**
     * Parses the amenities string on every call and drops entries that Amenity.fromString maps to
     * Unknown. The result keeps the sorted order and any duplicates from getAmenitiesArray.
     */
    public List<Amenity> getSupportedAmenities() {
        List<Amenity> supportedAmenities = new ArrayList<>();
        String[] amenities = getAmenitiesArray();
        for (String item :
                amenities) {
            Amenity amenity = Amenity.fromString(item);
            if (amenity != Amenity.Unknown)
                supportedAmenities.add(amenity);
        }
        return supportedAmenities;
    }

    public int getUtcOffset() {
        return utcOffset;
    }

    /**
     * Reports closed only after isScheduleLoaded is set. Before that it returns false even with an
     * empty map. Once loaded, a missing pickup schedule, or one whose hasSchedule is false, counts
     * as closed.
     */
    public boolean isStoreTemporaryClosed() {
        StoreSchedule storeSchedule = getStoreSchedule(DeliveryMode.Pickup.val);
        return isScheduleLoaded && (storeSchedule == null || !storeSchedule.hasSchedule());
    }

    public boolean isAcceptsOrdersBeforeOpening() {
        return acceptsOrdersBeforeOpening;
    }

    public boolean isAcceptsOrdersUntilClosing() {
        return acceptsOrdersUntilClosing;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isITPStore() {
        // Each of these amenity checks re-splits and re-sorts the amenities string, so repeated
        // calls repeat that work.
        return getSupportedAmenities().contains(Amenity.MobileOrderingRewards);
    }

    public boolean isMobileDealStore() {
        return getSupportedAmenities().contains(Amenity.MobileDeals);
    }

    public boolean isRecentlyOrdered() {
        return recentlyOrdered;
    }

    public boolean isScheduleLoaded() {
        return isScheduleLoaded;
    }

    /**
     * True when any key holds a schedule, regardless of isScheduleLoaded; a null map gives false.
     */
    public boolean isStoreScheduleAvailable() {
        return storeScheduleMap != null && !storeScheduleMap.isEmpty();
    }

    public boolean isSupportDriveThru() {
        return supportsDriveThru;
    }

    public boolean isSupportsAsap() {
        return supportsAsap;
    }

    public boolean isSupportsCurbside() {
        return supportsCurbside;
    }

    public boolean isSupportsDispatch() {
        return supportsDispatch;
    }

    public boolean isSupportsManualFire() {
        return supportsManualFire;
    }

    public boolean isSupportsOrderAhead() {
        return supportsOrderAhead;
    }

    public boolean isSupportsPayments() {
        return supportsPayments;
    }

    public boolean isSupportsRewards() {
        return supportsRewards;
    }

    public boolean isSupportsTips() {
        return supportsTips;
    }

    public boolean isTippingEnabled() {
        return getSupportedAmenities().contains(Amenity.Tipping);
    }

    /**
     * Matches the address state "tx" or "texas" case-insensitively without trimming, so " TX" does
     * not match. A null address or state gives false.
     */
    public boolean isTexasStore() {
        boolean texasStore = false;
        if (address != null) {
            String state = address.getState();
            if (state != null) {
                if (state.equalsIgnoreCase("tx") || state.equalsIgnoreCase("texas"))
                    texasStore = true;
            }
        }

        return texasStore;
    }

    public boolean isSupportsCokeFreeStyle() {
        boolean cokeFreeStyleSupports = false;
        List<String> oloAttributes = getOloAttributes();
        if (oloAttributes != null) {
            for (String oloAttribute : oloAttributes) {
                if (ATTR_COCA_COLA_FREESTYLE.equals(oloAttribute)) {
                    cokeFreeStyleSupports = true;
                    break;
                }
            }
        }
        return cokeFreeStyleSupports;
    }

    /**
     * A null location returns 0, which cannot be told apart from a store at that exact spot.
     * Otherwise Location.distanceTo gives meters, which are divided by
     * StoreService.METERS_PER_KILOMETER and passed to MoneyFormatter.round with two places.
     */
    public double kiloMetersToLocation(Location location) {
        if (location == null) return 0;
        return MoneyFormatter.round(getLocation().distanceTo(location) / StoreService.METERS_PER_KILOMETER, 2);
    }

    public double metersToLocation(Location location) {
        if (location == null) return 0;
        return MoneyFormatter.round(getLocation().distanceTo(location), 2);
    }

    /**
     * @return full name and address with a line break
     */
    public String nameAndAddress() {
        // Requires address to be set, because its description is read directly.
        return name + "\n" + address.getDescription();
    }

    public double milesToLocation(Location location) {
        // Builds on metersToLocation, so the miles value comes from the already rounded meter
        // figure and is rounded again. A null location passes 0 through the division.
        return MoneyFormatter.round(metersToLocation(location) / StoreService.METERS_PER_MILE, 2);
    }

    public void setAcceptsOrdersBeforeOpening(boolean acceptsOrdersBeforeOpening) {
        this.acceptsOrdersBeforeOpening = acceptsOrdersBeforeOpening;
    }

    public void setAcceptsOrdersUntilClosing(boolean acceptsOrdersUntilClosing) {
        this.acceptsOrdersUntilClosing = acceptsOrdersUntilClosing;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setAdvanceOrderDays(int advanceOrderDays) {
        this.advanceOrderDays = advanceOrderDays;
    }

    public void setAmenities(String amenities) {
        this.amenities = amenities;
    }

    public void setAvailabilityMessage(String availabilityMessage) {
        this.availabilityMessage = availabilityMessage;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    /**
     * Store$$Parcelable does not call this setter; it writes the canPickup field reflectively.
     */
    public void setCanPickup(boolean canPickup) {
        this.canPickup = canPickup;
    }

    public void setCrossStreet(String crossStreet) {
        this.crossStreet = crossStreet;
    }

    public void setCustomerFacingMessage(String customerFacingMessage) {
        this.customerFacingMessage = customerFacingMessage;
    }

    public void setDisclaimers(List<Disclaimer> disclaimers) {
        this.disclaimers = disclaimers;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setExtref(String extref) {
        this.extref = extref;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setLabels(HashMap<String, String> labels) {
        this.labels = labels;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMinimumDeliveryOrder(double minimumDeliveryOrder) {
        this.minimumDeliveryOrder = minimumDeliveryOrder;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOloAttributes(List<String> oloAttributes) {
        this.oloAttributes = oloAttributes;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRecentlyOrdered(boolean recentlyOrdered) {
        this.recentlyOrdered = recentlyOrdered;
    }

    public void setScheduleLoaded(boolean scheduleLoaded) {
        isScheduleLoaded = scheduleLoaded;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }

    public void setStoreOrderId(long storeOrderId) {
        this.storeOrderId = storeOrderId;
    }

    public void setSupportDriveThru(boolean supportDriveThru) {
        this.supportsDriveThru = supportDriveThru;
    }

    public void setSupportedTimeModes(List<String> supportedTimeModes) {
        this.supportedTimeModes = supportedTimeModes;
    }

    public void setSupportsAsap(boolean supportsAsap) {
        this.supportsAsap = supportsAsap;
    }

    public void setSupportsCurbside(boolean supportsCurbside) {
        this.supportsCurbside = supportsCurbside;
    }

    public void setSupportsDispatch(boolean supportsDispatch) {
        this.supportsDispatch = supportsDispatch;
    }

    public void setSupportsManualFire(boolean supportsManualFire) {
        this.supportsManualFire = supportsManualFire;
    }

    public void setSupportsOrderAhead(boolean supportsOrderAhead) {
        this.supportsOrderAhead = supportsOrderAhead;
    }

    public void setSupportsPayments(boolean supportsPayments) {
        this.supportsPayments = supportsPayments;
    }

    public void setSupportsRewards(boolean supportsRewards) {
        this.supportsRewards = supportsRewards;
    }

    public void setSupportsTips(boolean supportsTips) {
        this.supportsTips = supportsTips;
    }

    public void setUtcOffset(int utcOffset) {
        this.utcOffset = utcOffset;
    }

    /**
     * Equality uses only storeId and storeNumber, so two copies of one store with different flags
     * or schedules compare equal; hashCode uses the same two fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Store store = (Store) o;

        // Only storeId and storeNumber decide equality; a null storeNumber matches only another
        // null.
        if (storeId != store.storeId) return false;
        return storeNumber != null ? storeNumber.equals(store.storeNumber) : store.storeNumber == null;

    }

    @Override
    public int hashCode() {
        // Combines the same two fields equals compares, keeping the two consistent. For storeId 5
        // with a null storeNumber, the result is 31 × 5 + 0 = 155.
        return 31 * Long.valueOf(storeId).hashCode() + (storeNumber != null ? storeNumber.hashCode() : 0);
    }

    /**
     * Builds a new Location on every call, with only latitude and longitude set; the distance
     * helpers measure from it.
     */
    public Location getLocation() {
        Location location = new Location("Location");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }
}
