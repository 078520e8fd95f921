/*
 * Text view that, when inflated from XML, applies the typeface named by the FontView fontName
 * attribute. Lookups that fail are logged, leaving the default typeface.
 */
package com.seltatix.NomNomUISDK.Views;

import logging.Logger;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.mobilaurus.wingstopandroid.R;

import utils.FontManager;

public class NomNomTextView extends AppCompatTextView {

    String fontName;

    /**
     * This constructor reads no attributes, so the view keeps the default typeface.
     */
    public NomNomTextView(Context context) {
        super(context);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        // In the layout editor, the font lookup is skipped.
        if (isInEditMode())
            return;

        TypedArray ta = context
                .getTheme()
                .obtainStyledAttributes(attrs, R.styleable.FontView, 0, 0);

        try {

            fontName = ta.getString(R.styleable.FontView_fontName);

            // A missing or empty name skips the lookup entirely.
            if (fontName != null && !fontName.isEmpty()) {

                Typeface typeface = FontManager.getInstance().getTypeface(context, fontName);

                // A null typeface from FontManager leaves the current one in place rather than
                // resetting it.
                if (typeface != null) {

                    setTypeface(typeface);
                }
            }

        } catch (Exception e) {
            Logger.e(e);
        } finally {
            // The TypedArray is recycled whether or not the lookup threw.
            ta.recycle();
        }
    }

    public NomNomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyAttributes(context, attrs);
    }

}
