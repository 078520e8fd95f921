package utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import logging.Logger;

/**
 * The app's custom fonts, by file name under assets/fonts (e.g. "OpenSans-Regular.ttf"), each
 * loaded once and kept. It lives in utils rather than a package named fonts: a fonts/ directory on
 * the classpath would hide the system fonts that Robolectric's native graphics loads from fonts/.
 */
public class FontManager {

    private static final FontManager INSTANCE = new FontManager();

    private final Map<String, Typeface> typefaces = new HashMap<>();

    public static FontManager getInstance() {
        return INSTANCE;
    }

    /** The typeface of that font file; null for no name or a file the app does not ship. */
    public synchronized Typeface getTypeface(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // The map is only touched under this method's lock, so concurrent calls load each font
        // once.
        Typeface typeface = typefaces.get(name);
        // A font that failed to load is not cached, so each later call tries the asset again and
        // logs again.
        if (typeface == null) {
            try {
                // createFromAsset throws a RuntimeException for a missing asset; that is logged
                // and null is returned.
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + name);
                typefaces.put(name, typeface);
            } catch (RuntimeException e) {
                Logger.e("Font not found: " + name);
            }
        }
        return typeface;
    }
}
