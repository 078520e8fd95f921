package utils;

import android.view.View;
import android.widget.TextView;

/** Small view helpers: set a text, show a view. */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void setText(TextView view, String text) {
        // A null text clears the view.
        view.setText(text);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
