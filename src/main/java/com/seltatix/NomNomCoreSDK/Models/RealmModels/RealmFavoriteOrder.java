/*
 * Persists a saved favorite order as a Realm object and converts it to and from the FavoriteOrder
 * model. The fields are an id, name, vendor id and name, store id, and disabled and online flags.
 * On the way in, the model's Store is reduced to its store id. toFavoriteOrder assigns the model's
 * public fields from getters that read the realmGet$ accessors.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.FavoriteOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;

import io.realm.RealmObject;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmFavoriteOrderRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@SuppressWarnings({"WeakerAccess", "UnusedDeclaration"})
public class RealmFavoriteOrder extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmFavoriteOrderRealmProxyInterface {
    private long favoriteOrderId;
    private String name;
    private long vendorId;
    private String vendorName;
    // Store id taken from FavoriteOrder.store. It stays at its default of 0 when the source
    // model's store is null.
    private long storeId;
    private boolean disabled;
    private boolean online;

    public RealmFavoriteOrder() {
        // Realm proxy subclasses set up their object context on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // favoriteOrder must be non-null, but its store may be null.
    public RealmFavoriteOrder(FavoriteOrder favoriteOrder) {
        // Realm proxy subclasses set up their object context on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setFavoriteOrderId(favoriteOrder.favoriteOrderId);
        realmSet$name(favoriteOrder.name);
        setVendorId(favoriteOrder.vendorId);
        setVendorName(favoriteOrder.vendorName);
        setDisabled(favoriteOrder.disabled);
        setOnline(favoriteOrder.online);

        // The null check lets a favorite without a store be converted. In that case setStoreId is
        // skipped and storeId keeps its default.
        final Store thisFavoriteOrderStore = favoriteOrder.store;
        if (thisFavoriteOrderStore != null) {
            setStoreId(thisFavoriteOrderStore.getStoreId());
        }
    }

    // Builds a separate FavoriteOrder from the id, name, vendor fields and the two flags. Reading
    // through the getters lets a managed proxy supply the stored values.
    public FavoriteOrder toFavoriteOrder() {
        FavoriteOrder favoriteOrder = new FavoriteOrder();
        favoriteOrder.favoriteOrderId = getFavoriteId();
        favoriteOrder.name = getName();
        favoriteOrder.vendorId = getFavoriteVendorId();
        favoriteOrder.vendorName = getFavoriteVendorName();
        favoriteOrder.disabled = isFavoriteDisabled();
        favoriteOrder.online = isFavoriteOnline();
        return favoriteOrder;
    }

    @Override
    public String realmGet$vendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    @Override
    public long realmGet$vendorId() {
        return vendorId;
    }

    public void setVendorId(long vendorId) {
        this.vendorId = vendorId;
    }

    @Override
    public long realmGet$favoriteOrderId() {
        return favoriteOrderId;
    }

    public void setFavoriteOrderId(long favoriteOrderId) {
        this.favoriteOrderId = favoriteOrderId;
    }

    public String getName() {
        return realmGet$name();
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public boolean realmGet$disabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    @Override
    public boolean realmGet$online() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    @Override
    public long realmGet$storeId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    // Delegates to the realmGet$ accessors.
    public long getFavoriteId() {
        return realmGet$favoriteOrderId();
    }

    public long getFavoriteVendorId() {
        return realmGet$vendorId();
    }

    public String getFavoriteVendorName() {
        return realmGet$vendorName();
    }

    public boolean isFavoriteDisabled() {
        return realmGet$disabled();
    }

    public boolean isFavoriteOnline() {
        return realmGet$online();
    }

    @Override
    public String realmGet$name() {
        return name;
    }
}
