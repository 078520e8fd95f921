package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import functions.DeepLinkRouter;

/**
 * Wraps each String in a RealmString, since the tags are stored as RealmString objects.
 */
class StringToRealmString implements DeepLinkRouter {
    public RealmString convert(String cta) {
        return new RealmString(cta);
    }

    @Override
    public Object call(Object o) {
        return convert((String) o);
    }
}
