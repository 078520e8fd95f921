// Stand-in for Realm Java's io.realm.RealmObject (the native Realm library cannot load on the JVM):
// the base class of the app's stored models. The models call none of its members.
package io.realm;

public abstract class RealmObject {
}
