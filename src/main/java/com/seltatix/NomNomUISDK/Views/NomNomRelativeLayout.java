/*
 * RelativeLayout that can set its height from its width and an aspectRatio attribute, with a
 * public switch to turn that off. Without a ratio, or with the switch on, it measures like a plain
 * RelativeLayout.
 */
package com.seltatix.NomNomUISDK.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.mobilaurus.wingstopandroid.R;

public class NomNomRelativeLayout extends RelativeLayout {
    /**
     * When true, onMeasure ignores aspectRatio; a change takes effect on the next measure pass.
     */
    public boolean ignoreAspectRatio;
    /**
     * Public and nullable: callers may set a ratio in code, and null means measure normally.
     */
    public Float aspectRatio = null;

    public NomNomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context
                .getTheme()
                .obtainStyledAttributes(attrs, R.styleable.AspectRatioView, 0, 0);

        try {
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
        // Either no ratio or the override flag sends measuring straight to RelativeLayout.
        if (aspectRatio == null || ignoreAspectRatio) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // The height is forced to width divided by ratio, truncated. For example, width 400
            // with ratio 2 gives an exact height of 200.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (width / aspectRatio), View.MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
