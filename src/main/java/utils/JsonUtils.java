package utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/** JSON helpers for stored user data. */
public final class JsonUtils {

    private JsonUtils() {
    }

    /** The survey answers map (question key to answer) stored as a JSON object. */
    public static Map<String, String> parseSurveyAnswers(String json) {
        // The TypeToken keeps the Map's type arguments. Gson gives null for a null or empty
        // string.
        return new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
    }
}
