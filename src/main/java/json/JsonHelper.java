/*
 * Parses JSON into objects of a given type through one Gson held by an eagerly built singleton.
 */
package json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** The app's one Gson instance. */
public final class JsonHelper {

    private static final JsonHelper INSTANCE = new JsonHelper();

    private final Gson gson = new Gson();

    private JsonHelper() {
    }

    public static JsonHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Returns Object, so callers cast to the type they passed.
     */
    public Object fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
