// Stand-in for Realm Java's io.realm.RealmList (the native Realm library cannot load on the JVM):
// the list type of a stored model's to-many fields, kept in memory.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
