package helpers;

import android.content.res.Resources;

/** Density-independent sizes to pixels, at the screen's density. */
public final class DimenUtils {

    private DimenUtils() {
    }

    public static int dpToPx(int dp) {
        // 10 dp at density 2.625 gives 26.25, which rounds to 26 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
