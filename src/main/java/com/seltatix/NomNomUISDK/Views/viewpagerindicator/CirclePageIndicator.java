/*
 * Draws a row of page dots for a ViewPager and moves a filled dot across them. setViewPager
 * registers the view as the pager's page listener. The three callbacks then update currentPage,
 * pageOffset, snapPage and the scroll state, and each change invalidates the view, so onDraw
 * recomputes positions from these fields and the adapter's count. Without a pager or an adapter
 * nothing is drawn, and the view measures as zero dots.
 */
package com.seltatix.NomNomUISDK.Views.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * One dot per page of a ViewPager, the current page's dot filled, moving along while the pager
 * scrolls. Dots have the given radius and spacing between them; the row is centred.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    protected ViewPager viewPager;
    protected int currentPage;
    /**
     * The page the highlight sits on in snap mode. It is set only on selection or by
     * setCurrentItem, never while scrolling.
     */
    protected int snapPage;
    /**
     * The fraction of the way from currentPage to the next page, from 0 to 1, as reported by the
     * pager.
     */
    protected float pageOffset;
    protected int orientation = LinearLayout.HORIZONTAL;
    protected float radius;
    protected float spacing;
    protected boolean snap;
    protected final Paint pageFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint pageStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are given in dp. The 4dp radius and 6dp gap become 8px and 12px at density 2.
        float density = getResources().getDisplayMetrics().density;
        radius = 4 * density;
        spacing = 6 * density;
        pageFillPaint.setStyle(Paint.Style.FILL);
        pageFillPaint.setColor(Color.LTGRAY);
        pageStrokePaint.setStyle(Paint.Style.STROKE);
        pageStrokePaint.setColor(Color.GRAY);
        pageStrokePaint.setStrokeWidth(density);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.DKGRAY);
    }

    public void setViewPager(ViewPager pager) {
        // Detaches from the previous pager so that pager no longer drives this view. pager must
        // not be null.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(this);
        // Syncs the dots to the pager's current page. setCurrentItem then skips moving the pager,
        // because the pager already shows that item.
        setCurrentItem(pager.getCurrentItem());
    }

    /** With snap on, the highlight jumps to a page when it is selected instead of following the swipe. */
    public void setSnap(boolean snap) {
        this.snap = snap;
        invalidate();
    }

    public void setCurrentItem(int item) {
        if (viewPager != null && viewPager.getCurrentItem() != item) {
            viewPager.setCurrentItem(item);
        }
        // Resets both the following position and the snap position. pageOffset keeps its last
        // reported value.
        currentPage = item;
        snapPage = item;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // While the pager is dragging or settling, a non-snap indicator already follows
        // onPageScrolled. Selection therefore moves the highlight only when snapping or when the
        // pager is idle.
        if (snap || scrollState == ViewPager.SCROLL_STATE_IDLE) {
            currentPage = position;
            snapPage = position;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewPager == null || viewPager.getAdapter() == null) return;
        int count = viewPager.getAdapter().getCount();
        if (count == 0) return;
        boolean horizontal = orientation == LinearLayout.HORIZONTAL;
        // Total length of the row. With radius 8, spacing 12 and 3 pages, it is 8*2*3 + 12*2 = 72.
        float length = radius * 2 * count + spacing * (count - 1);
        float longSize = horizontal ? getWidth() : getHeight();
        // Centre of the first dot, which centres the row in the view. A 200px wide view gives (200
        // - 72) / 2 + 8 = 72.
        float first = (longSize - length) / 2.0f + radius;
        // Dots sit one radius in from the leading padding across the row, which matches the
        // measured thickness of the diameter plus one pixel.
        float across = (horizontal ? getPaddingTop() : getPaddingLeft()) + radius;
        for (int i = 0; i < count; i++) {
            drawDot(canvas, first + i * (radius * 2 + spacing), across, pageFillPaint);
            // The outline is drawn over the fill only when the stroke has a width.
            if (pageStrokePaint.getStrokeWidth() > 0) {
                drawDot(canvas, first + i * (radius * 2 + spacing), across, pageStrokePaint);
            }
        }
        // Offset of the highlight from the first dot, counted in dot pitches. In follow mode, page
        // 1 at offset 0.5 with a pitch of 20 gives 1.5 * 20 = 30px. In snap mode the fractional
        // offset is ignored.
        float position = (snap ? snapPage : currentPage + pageOffset) * (radius * 2 + spacing);
        drawDot(canvas, first + position, across, fillPaint);
    }

    private void drawDot(Canvas canvas, float along, float across, Paint paint) {
        if (orientation == LinearLayout.HORIZONTAL) {
            canvas.drawCircle(along, across, radius, paint);
        } else {
            canvas.drawCircle(across, along, radius, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        // max keeps the gap term at zero when there are no pages, so an empty pager measures only
        // its paddings.
        int along = (int) Math.ceil(radius * 2 * count + spacing * Math.max(count - 1, 0));
        // The thickness is the diameter rounded up, plus one pixel.
        int across = (int) Math.ceil(radius * 2) + 1;
        boolean horizontal = orientation == LinearLayout.HORIZONTAL;
        int width = horizontal ? along + getPaddingLeft() + getPaddingRight() : across + getPaddingLeft() + getPaddingRight();
        int height = horizontal ? across + getPaddingTop() + getPaddingBottom() : along + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact or at-most size from the parent override the size wanted here.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
