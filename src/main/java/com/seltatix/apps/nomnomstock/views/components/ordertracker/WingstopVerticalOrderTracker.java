/*
 * Shows order progress as a vertical stack of step rows, one OrderTrackerStepView per label.
 * populate clears the stack, then walks the labels in order and styles each row as done, current
 * or upcoming, depending on where it falls relative to the first label equal to the current one.
 * The first row hides its top connector and the last row hides its bottom one, so the line only
 * runs between steps. items holds the rows in the same order as the child views.
 */
package com.seltatix.apps.nomnomstock.views.components.ordertracker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import androidx.annotation.Nullable;

import com.mobilaurus.wingstopandroid.R;

import java.util.ArrayList;
import java.util.List;

import utils.ActivityUtils;

public class WingstopVerticalOrderTracker extends LinearLayoutCompat {
    private List<OrderTrackerStepView> items = new ArrayList<>();

    public WingstopVerticalOrderTracker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayoutCompat.VERTICAL);
    }

    private OrderTrackerStepView createPreviousItem(String label, boolean isFirst, boolean isLast) {
        return createItem(label, R.color.textColor, ContextCompat.getDrawable(getContext(), R.drawable.ic_order_info_success_circle), R.color.blackWhiteWingstop, R.color.blackWhiteWingstop, false, isFirst, isLast);
    }

    /**
     * A current step that is also the last one shows the done icon instead of the open circle. Its
     * line colour is the inactive one used by following rows, so the connector below the current
     * row is drawn as not yet reached.
     */
    private OrderTrackerStepView createCurrentItem(String label, boolean isFirst, boolean isLast) {
        Drawable drawable = null;
        if (isLast) {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_order_info_success_circle);
        } else {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_unchecked_circle_black);
            drawable.setTint(getContext().getColor(R.color.blackWhiteWingstop));
        }
        return createItem(label, R.color.whiteBlackWingstop, drawable, R.color.blackWhiteWingstop, R.color.wingstop_delivery_tracker_inactive_color, true, isFirst, isLast);
    }


    private OrderTrackerStepView createFollowingItem(String label, boolean isFirst, boolean isLast) {
        Drawable drawable = null;
        // Tablets tint the black open circle with the inactive colour; other devices use a
        // separate gray drawable.
        if (ActivityUtils.isTablet(getContext())) {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_unchecked_circle_black);
            drawable.setTint(getContext().getColor(R.color.wingstop_delivery_tracker_inactive_color));
        } else {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_unchecked_circle_gray);
        }
        return createItem(label, R.color.textColor, drawable, R.color.wingstop_delivery_tracker_inactive_color, R.color.wingstop_delivery_tracker_inactive_color, false, isFirst, isLast);
    }

    private OrderTrackerStepView createItem(String label, int textColor, Drawable drawable, int iconColor, int lineColor, boolean isCurrent, boolean isFirst, boolean isLast) {
        var item = new OrderTrackerStepView(this.getContext());
        item.setText(label);
        item.setTextColor(textColor);
        item.setIcon(drawable);
        item.setActive(isCurrent);
        item.setIconTint(iconColor);
        item.setLineColor(lineColor);
        item.setTopLineVisible(!isFirst);
        item.setBottomLineVisible(!isLast);
        return item;
    }

    private void reset() {
        this.items.clear();
        this.removeAllViews();
    }

    /**
     * An empty list leaves the tracker empty, since the loop never runs. If no label equals
     * currentStepLabel, every row gets the previous style. With duplicates, only the first match
     * is current and any later ones become following rows. Example: labels A, B, C with current B
     * give previous, current, following, with A's top line and C's bottom line hidden.
     */
    public void populate(List<String> stepLabels, String currentStepLabel) {
        reset();
        var currentSet = false; // set once the current step is reached
        var maxIndex = stepLabels.size() - 1; // index of the last step
        for (int i = 0; i < stepLabels.size(); i++) {
            var stepLabel = stepLabels.get(i);
            if (currentSet) {
                var followingItem = createFollowingItem(stepLabel, i == 0, i == maxIndex);
                items.add(followingItem);
                addView(followingItem);
            } else {
                // step label matches the current step
                if (stepLabel.equals(currentStepLabel)) {
                    var currentItem = createCurrentItem(stepLabel, i == 0, i == maxIndex);
                    items.add(currentItem);
                    addView(currentItem);
                    currentSet = true;
                } else {
                    var previousItem = createPreviousItem(stepLabel, i == 0, i == maxIndex);
                    items.add(previousItem);
                    addView(previousItem);
                }
            }
        }
    }
}
