/*
 * Stores a name and value pair from a UserToken as a Realm record and rebuilds a new UserToken
 * from it with toUserToken. Both strings round-trip unchanged, including null.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.UserToken;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmUserTokenRealmProxyInterface;

public class RealmUserToken extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmUserTokenRealmProxyInterface {
    private String name;
    private String value;

    public RealmUserToken() {
        // Binds the Realm proxy state when this instance is a managed proxy
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The source token must not be null. The name is written through realmSet$name and the value
     * through setValue.
     */
    public RealmUserToken(UserToken userToken) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$name(userToken.getName());
        setValue(userToken.getValue());
    }

    @Override
    public String realmGet$value() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Uses UserToken's two-argument constructor in name-then-value order, matching how the fields
     * were filled.
     */
    public UserToken toUserToken() {
        return new UserToken(realmGet$name(), realmGet$value());
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }
}
