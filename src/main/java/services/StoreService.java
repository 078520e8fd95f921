package services;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.Store;

import backend.OrderingBackend;

/** The store service: how store hours are read and compared, and distance units. */
public class StoreService {

    public static final double METERS_PER_KILOMETER = 1000.0;
    /**
     * This is the exact international mile: 3218.688 m divided by it is 2 miles.
     */
    public static final double METERS_PER_MILE = 1609.344;

    /** When set, a store's hours are compared as times of day only, ignoring their dates. */
    public static boolean hoursOnlyMode = false;

    private static StoreService instance;

    /** Store-hour formats from the backend, tried in this order. */
    private final List<String> dateFormats = Collections.unmodifiableList(Arrays.asList(
            "yyyyMMdd HH:mm", "HH:mm", "h:mm a"));

    public static synchronized StoreService getInstance() {
        if (instance == null) {
            instance = new StoreService();
        }
        return instance;
    }

    /**
     * The list is unmodifiable, so callers can't change the formats or their order.
     */
    public List<String> getDateFormats() {
        return dateFormats;
    }

    /** Every store, with its hours for the days it takes orders ahead. */
    public List<Store> getStores() {
        return OrderingBackend.get().getStores();
    }

    /** The stores that deliver to the address. */
    public List<Store> getStoresDeliveringTo(DeliveryAddress address) {
        // Only the city is sent, so stores are matched by city, not by the full address.
        return OrderingBackend.get().getStoresDeliveringTo(address.getCity());
    }

    public Store getStore(long storeId) {
        return OrderingBackend.get().getStore(storeId);
    }
}
