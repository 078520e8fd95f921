package utils;
import java.io.File;

import helpers.ContextHolder;
import io.realm.Realm;

/** Writes a copy of the app's local database (the default Realm) to the app's external files folder. */
public class FileExporter {

    static final String FILE_NAME = "default.realm";

    /** The written copy; an earlier copy is replaced. */
    public File export() {
        File file = new File(ContextHolder.context.getExternalFilesDir(null), FILE_NAME);
        // Deleted first because Realm does not write a copy over an existing file.
        file.delete();
        Realm.getDefaultInstance().writeCopyTo(file);
        return file;
    }
}
