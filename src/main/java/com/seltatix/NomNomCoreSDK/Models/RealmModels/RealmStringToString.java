/*
 * A Func1 for RxJava map calls that unwraps each RealmString into its String value via getValue.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import rx.functions.Func1;

class RealmStringToString implements Func1 {
    public String convert(RealmString realmString) {
        return realmString.getValue();
    }

    @Override
    public Object call(Object o) {
        return convert((RealmString) o);
    }
}
