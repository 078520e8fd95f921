/*
 * Compound button that inflates an icon and a label into a ConstraintLayout and, when built from
 * XML, sets them up from the IconableButton attributes. Each attribute is applied only when
 * present, so absent ones keep the inflated layout's defaults, except allCaps, which is always
 * set. The public setters remain for changing text, icon, colours, font and layout from code.
 */
package com.seltatix.apps.nomnomstock.views.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import utils.FontManager;

import com.mobilaurus.wingstopandroid.R;

import com.mobilaurus.wingstopandroid.databinding.IconableButtonBinding;

/**
 * Button made of an icon and a label, configured from R.styleable.IconableButton attributes in
 * XML.
 */
public class IconableButton extends ConstraintLayout {
    IconableButtonBinding binding;

    /**
     * The binding must exist before readAttributes, because each setter it calls goes through
     * binding.
     */
    public IconableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        // A view built in code with no AttributeSet keeps the layout's defaults.
        if (attrs == null) {
            return;
        }

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.IconableButton);
        String label = a.getString(R.styleable.IconableButton_label);
        if (!TextUtils.isEmpty(label)) {
            setText(label);
        }

        // getResourceId returns the default of 0 when the attribute is absent, and 0 is never a
        // valid resource id, so 0 means skip.
        int icon = a.getResourceId(R.styleable.IconableButton_iconLeft, 0);
        if (icon != 0) {
            setLeftIcon(icon);
        }

        int buttonBackground = a.getResourceId(R.styleable.IconableButton_iconBackground, 0);
        if (buttonBackground != 0) {
            setButtonBackground(buttonBackground);
        }

        // The colour is read as a resource id, so a literal hex colour in XML is not a resource
        // reference and yields 0, leaving the label colour unchanged.
        int textColor = a.getResourceId(R.styleable.IconableButton_labelColor, 0);
        if (textColor != 0) {
            setTextColor(textColor);
        }

        int iconColor = a.getResourceId(R.styleable.IconableButton_iconColor, 0);
        if (iconColor != 0) {
            binding.icon.setImageTintList(ColorStateList.valueOf(getContext().getColor(iconColor)));
        }

        // Centring also drops the font padding, so the label's glyph box lines up with the icon's
        // top and bottom.
        boolean centerText = a.getBoolean(R.styleable.IconableButton_centerText, false);
        if (centerText) {
            centerText();
            setTextIncludeFontPadding(false);
        }

        // getNonResourceString returns null for a resource reference, so the font must be written
        // as a literal name.
        String fontName = a.getNonResourceString(R.styleable.IconableButton_labelFont);
        if (!TextUtils.isEmpty(fontName)) {
            setTextTypeface(fontName);
        }


        // getDimensionPixelSize has already converted the dimension to pixels, so it is set in PX
        // units to avoid scaling it a second time.
        int textSize = a.getDimensionPixelSize(R.styleable.IconableButton_android_textSize, 0);
        if (textSize != 0)
            binding.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);


        // Always applied with a default of false, so any allCaps set in the inflated layout is
        // overridden.
        setTextAllCaps(a.getBoolean(R.styleable.IconableButton_android_textAllCaps, false));
        a.recycle();
    }

    public void setText(int res) {
        setText(getContext().getString(res));
    }

    /**
     * Pins the label's top and bottom to the icon's, which centres it vertically on the icon;
     * cloning first keeps every other constraint of the container.
     */
    public void centerText() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.container);
        constraintSet.connect(binding.label.getId(), ConstraintSet.BOTTOM, binding.icon.getId(), ConstraintSet.BOTTOM, 0);
        constraintSet.connect(binding.label.getId(), ConstraintSet.TOP, binding.icon.getId(), ConstraintSet.TOP, 0);
        constraintSet.applyTo(binding.container);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)binding.label.getLayoutParams();
        // A bias of 1 puts the label at the end of the horizontal span its constraints allow.
        layoutParams.horizontalBias = 1;
        binding.label.setLayoutParams(layoutParams);
    }

    public void setText(String string) {
        // A trailing space is appended: "Order" is shown as "Order ".
        binding.label.setText(String.format("%s ", string));
    }

    private void initBinding() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = IconableButtonBinding.inflate(inflater, this, true);
    }

    public void setButtonBackground(int res) {
        binding.container.setBackground(ContextCompat.getDrawable(getContext(), res));
    }

    public void setLeftIcon(int res) {
        binding.icon.setImageDrawable(ContextCompat.getDrawable(getContext(), res));
    }

    /** A status shown as the button: its icon and its text. */
    public void setStatus(int icon, String text) {
        setLeftIcon(icon);
        setText(text);
    }

    public void setTextAllCaps(boolean allCaps) {
        binding.label.setAllCaps(allCaps);
    }

    public void setTextColor(int res) {
        binding.label.setTextColor(ContextCompat.getColor(getContext(), res));
    }

    public void setTextIncludeFontPadding(boolean includeFontPadding) {
        binding.label.setIncludeFontPadding(includeFontPadding);
    }

    public void setTextStyle(int style) {
        binding.label.setTextAppearance(getContext(), style);
    }

    public void setTextTypeface(String name) {
        binding.label.setTypeface(FontManager.getInstance().getTypeface(getContext(), name));
    }
}
