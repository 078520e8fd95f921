package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import functions.DeepLinkRouter;

/**
 * Inverse of StringToRealmString. It unwraps the stored value of each RealmString.
 */
class RealmStringToString implements DeepLinkRouter {
    public String convert(RealmString realmCTA) {
        return realmCTA.getValue();
    }

    @Override
    public Object call(Object o) {
        return convert((RealmString) o);
    }
}
