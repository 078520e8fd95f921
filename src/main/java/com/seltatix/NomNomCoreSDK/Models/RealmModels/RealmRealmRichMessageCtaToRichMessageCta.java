package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.RichMessageCta;

import functions.DeepLinkRouter;

/**
 * Inverse of RichMessageCtaToRealm. It expects RealmRichMessageCta elements and throws
 * ClassCastException otherwise.
 */
class RealmRealmRichMessageCtaToRichMessageCta implements DeepLinkRouter {
    public RichMessageCta convert(RealmRichMessageCta cta) {
        return cta.toRichMessageCta();
    }

    @Override
    public Object call(Object o) {
        return convert((RealmRichMessageCta) o);
    }
}
