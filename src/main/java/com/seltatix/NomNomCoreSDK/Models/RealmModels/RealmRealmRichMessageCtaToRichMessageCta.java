/*
 * A Func1 for RxJava map calls that turns each RealmRichMessageCta into a RichMessageCta through
 * its toRichMessageCta method.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.RichMessageCta;

import rx.functions.Func1;

class RealmRealmRichMessageCtaToRichMessageCta implements Func1 {
    public RichMessageCta convert(RealmRichMessageCta cta) {
        return cta.toRichMessageCta();
    }

    @Override
    public Object call(Object o) {
        return convert((RealmRichMessageCta) o);
    }
}
