/*
 * A Func1 for RxJava map calls that wraps each RichMessageCta in a new RealmRichMessageCta for
 * Realm storage.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.RichMessageCta;

import rx.functions.Func1;

class RichMessageCtaToRealm implements Func1 {
    public RealmRichMessageCta convert(RichMessageCta richMessageCta) {
        return new RealmRichMessageCta(richMessageCta);
    }

    @Override
    public Object call(Object o) {
        return convert((RichMessageCta) o);
    }
}
