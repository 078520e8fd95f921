/*
 * A Func1 for RxJava map calls that wraps each String in a new RealmString.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import rx.functions.Func1;

class StringToRealmString implements Func1 {
    public RealmString convert(String value) {
        return new RealmString(value);
    }

    @Override
    public Object call(Object o) {
        return convert((String) o);
    }
}
