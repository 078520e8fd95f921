package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.RichMessageCta;

import functions.DeepLinkRouter;

/**
 * Maps one RichMessageCta to its Realm form. call throws ClassCastException for any other element
 * type.
 */
class RichMessageCtaToRealm implements DeepLinkRouter {
    public RealmRichMessageCta convert(RichMessageCta richMessageCta) {
        return new RealmRichMessageCta(richMessageCta);
    }

    @Override
    public Object call(Object o) {
        return convert((RichMessageCta) o);
    }
}
