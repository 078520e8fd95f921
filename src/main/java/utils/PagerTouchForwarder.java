package utils;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Hands each touch on one pager to another as well, so both pagers move together. */
public class PagerTouchForwarder implements View.OnTouchListener {

    private final ViewPager target;

    public PagerTouchForwarder(ViewPager target) {
        this.target = target;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The target gets its own copy, so the touched pager's event stays as it was. The copy is
        // recycled whatever the target does.
        MotionEvent copy = MotionEvent.obtain(event);
        try {
            target.onTouchEvent(copy);
        } catch (IllegalArgumentException ignored) {
            // ViewPager rejects a move whose pointer it never saw go down; the touched pager goes on.
        } finally {
            copy.recycle();
        }
        // Returns false so the touched pager still handles the touch itself.
        return false;
    }
}
