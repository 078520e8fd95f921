package com.seltatix.apps.nomnomstock.views.components;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.seltatix.NomNomUISDK.Views.viewpagerindicator.CirclePageIndicator;

/**
 * Draws page dots right-aligned by default instead of centered.
 */
public class WingstopCirclePageIndicator extends CirclePageIndicator {
    private int alignment = Gravity.RIGHT;

    public WingstopCirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewPager == null) return;
        // Once a pager is set, it must have an adapter.
        final int count = viewPager.getAdapter().getCount();
        if (count == 0) return;
        // A page index past the end is clamped to the last page, and nothing is drawn this frame.
        if (currentPage >= count) {
            setCurrentItem(count - 1);
            return;
        }
        int longSize;
        int shortPaddingBefore;
        if (orientation == LinearLayout.HORIZONTAL) {
            longSize = getWidth();
            shortPaddingBefore = getPaddingTop();
        } else {
            longSize = getHeight();
            shortPaddingBefore = getPaddingLeft();
        }

        // Length of the whole row. For example, 3 dots with radius 4 and spacing 6 give 2*4*3 +
        // 6*2 = 36.
        final float rowLength = radius * 2 * count + (spacing * (count - 1));
        final float shortOffset = shortPaddingBefore + radius;
        float longOffset;
        if (alignment == Gravity.RIGHT) {
            // The row is placed against the right padding; adding the radius turns its start into
            // the first dot's centre. With width 100, padding 0 and the row above, dot centres
            // fall at 68, 82 and 96.
            longOffset = longSize - rowLength - getPaddingRight() + radius;
        } else {
            // Adding the radius turns the row's start into the first dot's centre: (100 - 36) / 2
            // + 4 = 36.
            longOffset = ((longSize - rowLength) / 2.0f) + radius;
        }

        float dX;
        float dY;


        // The fill shrinks by half the stroke width, so the stroke stays within radius. For
        // example, radius 4 and stroke 2 give a fill radius of 3.
        float pageFillRadius = radius;
        if (pageStrokePaint.getStrokeWidth() > 0) {
            pageFillRadius -= pageStrokePaint.getStrokeWidth() / 2.0f;
        }

        //Draw stroked circles
        for (int iLoop = 0; iLoop < count; iLoop++) {
            float drawLong = longOffset + (iLoop * (spacing + (radius * 2)));
            if (orientation == LinearLayout.HORIZONTAL) {
                dX = drawLong;
                dY = shortOffset;
            } else {
                dX = shortOffset;
                dY = drawLong;
            }
            // Only paint fill if not completely transparent
            if (pageFillPaint.getAlpha() > 0) {
                canvas.drawCircle(dX, dY, pageFillRadius, pageFillPaint);
            }

            // Only paint stroke if a stroke width was non-zero
            if (pageFillRadius != radius) {
                canvas.drawCircle(dX, dY, radius, pageStrokePaint);
            }
        }


        float cX;
        float cY;

        //Draw current page indicator
        float highlightPosition = snap ? snapPage : currentPage;
        // Without snap, the highlight slides by pageOffset times one dot step during a swipe.
        final float indicatorPosition = longOffset + highlightPosition * ((radius * 2) + spacing) + (snap ? 0 : pageOffset * ((radius * 2) + spacing));

        if (orientation == LinearLayout.HORIZONTAL) {
            cX = indicatorPosition;
            cY = shortOffset;
        } else {
            cX = shortOffset;
            cY = indicatorPosition;
        }

        canvas.drawCircle(cX, cY, radius, fillPaint);
    }

}
