package menu;

import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductCategory;
import com.seltatix.NomNomCoreSDK.Models.Store;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.OrderingBackend;

/**
 * The menu of the store last loaded, by product id, and every product seen in any menu loaded so
 * far (the fallback, for items added at another store).
 */
public class MenuRepository {

    private static MenuRepository instance;

    /**
     * Replaced whole on every menu load.
     */
    private Map<Long, Product> productMap = new HashMap<>();
    /**
     * Only ever added to, never cleared.
     */
    private final Map<Long, Product> fallbackProductMap = new HashMap<>();

    public static synchronized MenuRepository getInstance() {
        if (instance == null) {
            instance = new MenuRepository();
        }
        return instance;
    }

    /** Loads the store's menu from the backend and makes it the current product map. */
    public List<ProductCategory> getMenu(Store store) {
        List<ProductCategory> menu = OrderingBackend.get().getMenu(store.getStoreId());
        Map<Long, Product> products = new HashMap<>();
        for (ProductCategory category : menu) {
            for (Product product : category.products) {
                // A product id listed in two categories keeps the product from the later category.
                products.put(product.productId, product);
            }
        }
        // Products of the previous store drop out here; the fallback keeps the last product seen
        // under each id.
        productMap = products;
        fallbackProductMap.putAll(products);
        return menu;
    }

    /**
     * Hands out the held map itself.
     */
    public Map<Long, Product> getProductMap() {
        return productMap;
    }

    public Map<Long, Product> getFallbackProductMap() {
        return fallbackProductMap;
    }
}
