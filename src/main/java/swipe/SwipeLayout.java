/*
 * Uses a ViewDragHelper to drag the top child sideways between 0 and minus the width of child 0,
 * then animate it to one end on release. Touch events reach the helper through
 * onInterceptTouchEvent and onTouchEvent. computeScroll keeps the settle animation moving frame by
 * frame.
 */
package swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

/**
 * A row whose front (last) child can be dragged sideways to uncover the child under it, e.g. a
 * delete button. On release it opens fully or closes, whichever it is nearer to.
 */
public class SwipeLayout extends FrameLayout {

    private final ViewDragHelper dragHelper;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the last child is captured, and only when there are at least two children.
                return getChildCount() > 1 && child == getSurfaceView();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Limits left to the range from -bottomWidth to 0, so only leftward drags move it;
                // with a 200px bottom, -250 becomes -200 and 30 becomes 0.
                return Math.max(-getBottomWidth(), Math.min(0, left));
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getBottomWidth();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // Half the bottom width decides the end: with 200px, a left of -120 opens (below
                // -100) and -80 closes.
                boolean open = releasedChild.getLeft() < -getBottomWidth() / 2;
                dragHelper.settleCapturedViewAt(open ? -getBottomWidth() : 0, releasedChild.getTop());
                postInvalidateOnAnimation();
            }
        });
    }

    private View getSurfaceView() {
        return getChildAt(getChildCount() - 1);
    }

    private int getBottomWidth() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the gesture's later events coming to this layout after the down
        // event.
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling returns true while the child is still moving, and each invalidate
        // schedules the next computeScroll.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }
}
