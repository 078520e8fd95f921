/*
 * Gives every list row the same pixel gap: the horizontal amount on both the left and the right,
 * the vertical amount below, and none above.
 */
package decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Space around each row of a list: horizontal on both sides, vertical below. */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontal;
    private final int vertical;

    public SpacingItemDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Offsets are in pixels. With (16, 8), each row gets 16 left and right, 0 on top and 8 at
        // the bottom, so neighbouring rows sit 8 apart.
        outRect.set(horizontal, 0, horizontal, vertical);
    }
}
