/*
 * Image view that can fix its height from its measured width and an aspectRatio attribute. With no
 * ratio given, it measures like a normal image view.
 */
package com.seltatix.NomNomUISDK.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.mobilaurus.wingstopandroid.R;

public class NomNomImageView extends AppCompatImageView {

    /**
     * Null means no ratio; a Float is used so that "unset" can be told apart from any real value.
     */
    private Float aspectRatio = null;

    public NomNomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        loadAttributes(context, attrs);
    }


    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context
                .getTheme()
                .obtainStyledAttributes(attrs, R.styleable.AspectRatioView, 0, 0);

        try {
            // The ratio is read once, at construction, from the AspectRatioView styled attributes.
            aspectRatio = ta.getFloat(R.styleable.AspectRatioView_aspectRatio, -9.0f); // -9 marks an unset aspect ratio
            if (aspectRatio == -9.0f) {
                aspectRatio = null;
            }
        } finally {
            ta.recycle();
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // The height is width divided by ratio, truncated and forced EXACTLY. For example,
            // width 300 with ratio 1.5 gives height 200, and width 100 with ratio 3 gives 33. A
            // width spec of size 0 gives height 0.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (width / aspectRatio), View.MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
