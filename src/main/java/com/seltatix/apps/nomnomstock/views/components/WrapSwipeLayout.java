/*
 * A swipe layout that records where each touch begins and, when the touch is lifted or cancelled,
 * measures how far it moved on both axes, then hands every event to the parent's own handling.
 */
package com.seltatix.apps.nomnomstock.views.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;

import swipe.SwipeLayout;

public class WrapSwipeLayout extends SwipeLayout {

    /**
     * Raw screen coordinates of the last ACTION_DOWN, read again on release or cancel.
     */
    private float downY;
    private float downX;

    public WrapSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                downX = event.getRawX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Distance is start minus end, so positive values mean the finger moved up or
                // left; a down at y 200 and an up at y 197 gives 3.
                float swipeDistanceY = downY - event.getRawY();
                float swipeDistanceX = downX - event.getRawX();
                // True only when the move is under 5 pixels in both directions, such as 3 and -2.
                if ((swipeDistanceY < 5) && (swipeDistanceY > -5) && (swipeDistanceX < 5) && (swipeDistanceX > -5)) {

                }
                break;
        }

        // The parent always receives the event, so swiping works whatever the measured distance.
        return super.onTouchEvent(event);
    }

    public void setOnClickItemListener(WrapSwipeLayout.OnClickItemListener listener) {

    }

    public interface OnClickItemListener {

    }


}
