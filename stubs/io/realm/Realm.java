// Stand-in for Realm Java's io.realm.Realm (the native Realm library cannot load on the JVM): the
// default database, held in memory, with its write transaction, delete-all, close and a copy to a file.
package io.realm;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public final class Realm {

    private static final Realm DEFAULT = new Realm();

    private final List<RealmObject> objects = new ArrayList<>();
    private boolean inTransaction;

    private Realm() {
    }

    /**
     * One instance serves every thread, unlike Realm, which ties each instance to its thread and
     * throws when it is used from another.
     */
    public static Realm getDefaultInstance() {
        return DEFAULT;
    }

    public synchronized void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        inTransaction = true;
    }

    public synchronized void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
    }

    /** Deletes every stored object; only inside a write transaction, as in Realm. */
    public synchronized void deleteAll() {
        checkInTransaction();
        objects.clear();
    }

    /** Releases an instance from getDefaultInstance(); the in-memory default Realm holds no file, so nothing is freed. */
    public void close() {
    }

    /** Writes the stored objects to a new file (as JSON here); the file must not exist yet, as in Realm. */
    public synchronized void writeCopyTo(File destination) {
        if (destination.exists()) {
            throw new IllegalArgumentException("The destination file already exists: " + destination);
        }
        try (Writer writer = new FileWriter(destination)) {
            new Gson().toJson(objects, writer);
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + destination, e);
        }
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
