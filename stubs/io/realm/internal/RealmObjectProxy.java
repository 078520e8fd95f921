// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy (the native Realm library cannot load
// on the JVM): the interface of Realm-managed model copies. In memory no such copies are made, so
// only the model constructors' instanceof checks meet it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
