/*
 * A single step row of an order tracker, built from an inflated layout, with setters for its
 * label, icon, colours and connecting lines. The tracker that owns a column of these sets each
 * one. The view keeps no state beyond the child views it finds once in the constructor.
 */
package com.seltatix.apps.nomnomstock.views.components.ordertracker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.mobilaurus.wingstopandroid.R;

/** One step of the vertical order tracker: its icon between a line above and below, and its label. */
public class OrderTrackerStepView extends ConstraintLayout {

    private final View topLine;
    private final View bottomLine;
    private final ImageView icon;
    private final TextView label;

    public OrderTrackerStepView(Context context) {
        super(context);
        // Inflates into this layout itself, so the children below are found on this view. The ids
        // must exist in that layout.
        inflate(context, R.layout.view_order_tracker_step, this);
        topLine = findViewById(R.id.topLine);
        bottomLine = findViewById(R.id.bottomLine);
        icon = findViewById(R.id.stepIcon);
        label = findViewById(R.id.stepLabel);
    }

    public void setText(String text) {
        label.setText(text);
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it against the current context.
     */
    public void setTextColor(int colorRes) {
        label.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setIcon(Drawable drawable) {
        icon.setImageDrawable(drawable);
    }

    /** The current step: its label in bold. */
    public void setActive(boolean active) {
        // The selected state lets state-list resources in the layout mark the current step.
        setSelected(active);
        label.setTypeface(null, active ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void setIconTint(int colorRes) {
        // Like the other colour setters, this takes a resource id and tints the icon with one
        // colour for every state.
        icon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorRes)));
    }

    public void setLineColor(int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        topLine.setBackgroundColor(color);
        bottomLine.setBackgroundColor(color);
    }

    public void setTopLineVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the line's space, so hiding a line does not shift the
        // icon.
        topLine.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setBottomLineVisible(boolean visible) {
        bottomLine.setVisibility(visible ? VISIBLE : INVISIBLE);
    }
}
