/*
 * Button that reads a font name from the FontView styled attributes in XML and applies the
 * matching typeface from FontManager when it is inflated.
 */
package com.seltatix.NomNomUISDK.Views;

import logging.Logger;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.mobilaurus.wingstopandroid.R;

import utils.FontManager;

public class NomNomButton extends AppCompatButton {

    String fontName;

    public NomNomButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {

        // In the layout editor, the font lookup is skipped and the default typeface stays.
        if (isInEditMode())
            return;

        TypedArray ta = context
                .getTheme()
                .obtainStyledAttributes(attrs, R.styleable.FontView, 0, 0);

        // Any exception from the lookup or setTypeface is logged, not thrown, so a bad font name
        // leaves the default typeface.
        try {

            fontName = ta.getString(R.styleable.FontView_fontName);

            setTypeface(FontManager.getInstance().getTypeface(context, fontName));
        } catch (Exception e) {
            Logger.e(e);
        } finally {
            // The TypedArray is recycled on every path, including after an exception.
            ta.recycle();
        }
    }

}
