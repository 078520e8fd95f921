/*
 * Draws an order's progress as a horizontal row of step icons built entirely in code. setSteps
 * creates one icon per label and spreads them across the width with a ConstraintSet chain;
 * addLines then joins neighbouring icons with coloured bars, and addPointerAndLabel hangs a
 * triangle pointer and a text bubble above the current step. Each stage clones the layout's
 * current constraints and applies a new set, so later stages keep the chain and bars made earlier
 * and must run after them. Every created view gets a generated id, which ConstraintSet needs
 * before it can clone the children.
 */
package com.seltatix.apps.nomnomstock.views.components.ordertracker;

import static androidx.constraintlayout.widget.ConstraintSet.BOTTOM;
import static androidx.constraintlayout.widget.ConstraintSet.END;
import static androidx.constraintlayout.widget.ConstraintSet.PARENT_ID;
import static androidx.constraintlayout.widget.ConstraintSet.START;
import static androidx.constraintlayout.widget.ConstraintSet.TOP;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;

import java.util.ArrayList;
import java.util.List;

import utils.FontManager;
import helpers.DimenUtils;

public class WingstopHorizontalOrderTracker extends ConstraintLayout {

    /**
     * Starts with no children; nothing is drawn until setSteps runs.
     */
    public WingstopHorizontalOrderTracker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rebuilds the whole tracker from scratch on every call, so repeated calls never stack views.
     * Steps before the first label equal to currentItemLabel get the "previous" icon, that step
     * gets the "current" icon, and every later step gets the "following" icon. If no label
     * matches, every step is drawn as previous and no pointer or label is added. No steps leave
     * the tracker empty.
     */
    public void setSteps(List<String> labels, String currentItemLabel) {
        this.removeAllViews();
        if (labels.isEmpty()) return;
        List<View> horizontalItems = new ArrayList<>();
        // Ids are stored in step order because the chain orders its members by this array.
        int[] horizontalItemIds = new int[labels.size()];
        // -1 equals View.NO_ID, so if no label matches, the later findViewById returns null and
        // the isFirst and isLast checks are both false.
        int currentItemId = -1;
        // Once set, later labels get the following icon even if they equal currentItemLabel again,
        // so only the first match becomes current.
        boolean setFollowing = false;
        for (int i = 0; i < labels.size(); i++) {
            View horizontalItem;
            var label = labels.get(i);
            if (setFollowing) {
                horizontalItem = getFollowingItem();
            } else if (label.equals(currentItemLabel)) {
                horizontalItem = getCurrentItem();
                currentItemId = horizontalItem.getId();
                setFollowing = true;
            } else {
                horizontalItem = getPreviousItem();
            }
            horizontalItems.add(horizontalItem);
            horizontalItemIds[i] = horizontalItem.getId();
            addView(horizontalItem);
        }

        // Only the outer edges get the 10dp margin, so the end icons sit inset from the tracker's
        // sides while inner icons keep no margin.
        if (horizontalItems.size() == 1) {
            var params = (ConstraintLayout.LayoutParams) horizontalItems.get(0).getLayoutParams();
            params.leftMargin = DimenUtils.dpToPx(10);
            params.rightMargin = DimenUtils.dpToPx(10);
            horizontalItems.get(0).setLayoutParams(params);
        } else if (horizontalItems.size() >= 2) {
            var params = (ConstraintLayout.LayoutParams) horizontalItems.get(0).getLayoutParams();
            params.leftMargin = DimenUtils.dpToPx(10);
            horizontalItems.get(0).setLayoutParams(params);

            params = (ConstraintLayout.LayoutParams) horizontalItems.get(horizontalItems.size() - 1).getLayoutParams();
            params.rightMargin = DimenUtils.dpToPx(10);
            horizontalItems.get(horizontalItems.size() - 1).setLayoutParams(params);
        }


        var sheet = new ConstraintSet();
        sheet.clone(this);
        // The chain runs from the parent's left edge to its right edge. With SPREAD_INSIDE the first and last icons sit at
        // the ends and the rest are spaced evenly between them. A chain needs two icons, so a
        // single icon is centred instead.
        if (horizontalItemIds.length > 1)
            sheet.createHorizontalChain(PARENT_ID, ConstraintSet.LEFT, PARENT_ID, ConstraintSet.RIGHT, horizontalItemIds, null, ConstraintSet.CHAIN_SPREAD_INSIDE);
        else
            sheet.centerHorizontally(horizontalItemIds[0], PARENT_ID);
        sheet.applyTo(this);

        addLines(horizontalItems, currentItemId);
        // currentItem is null when no step matched, and addPointerAndLabel then returns at once.
        // For a single matched step both flags are true.
        addPointerAndLabel(horizontalItems, findViewById(currentItemId), currentItemLabel, horizontalItems.get(0).getId() == currentItemId, horizontalItems.get(horizontalItems.size() - 1).getId() == currentItemId);
    }

    /**
     * Adds one bar per gap, n - 1 bars for n icons. Bars before the current icon use the previous
     * colour; the bar leaving the current icon and every later bar use the following colour.
     * Example: four steps with the current one at index 1 give previous, following, following.
     * With currentItemId -1 nothing matches, so every bar is previous.
     */
    private void addLines(List<View> horizontalItems, int currentItemId) {
        var setAfter = false;
        for (int i = 0; i < horizontalItems.size() - 1; i++) {
            View line;
            if (setAfter) {
                line = getFollowingLine();
            } else {
                if (horizontalItems.get(i).getId() == currentItemId) {
                    setAfter = true;
                    line = getFollowingLine();
                } else {
                    line = getPreviousLine();
                }
            }
            addView(line);
            constrainLine(horizontalItems.get(i), horizontalItems.get(i + 1), line);
        }
    }

    /**
     * Places the pointer between the top of the tracker and the current icon, centred on that icon
     * by its start and end links, with the label above the pointer. The label of an end step is
     * pinned to the matching parent edge instead of being centred. isFirst is checked first, so a
     * single-step tracker gets a start-aligned label.
     */
    private void addPointerAndLabel(List<View> horizontalItems, View currentItem, String text, boolean isFirst, boolean isLast) {
        if (currentItem == null) {
            return;
        }
        var pointer = getPointer();
        addView(pointer);

        var label = createLabel(text);
        addView(label);

        var sheet = new ConstraintSet();
        sheet.clone(this);
        sheet.connect(pointer.getId(), TOP, PARENT_ID, TOP);
        sheet.connect(pointer.getId(), BOTTOM, currentItem.getId(), TOP);

        sheet.connect(pointer.getId(), START, currentItem.getId(), START);
        sheet.connect(pointer.getId(), END, currentItem.getId(), END);

        if (isFirst) {
            sheet.connect(label.getId(), START, PARENT_ID, START);
            sheet.connect(label.getId(), TOP, PARENT_ID, TOP);
            sheet.connect(label.getId(), BOTTOM, pointer.getId(), TOP);
        } else if (isLast) {
            sheet.connect(label.getId(), END, PARENT_ID, END);
            sheet.connect(label.getId(), TOP, PARENT_ID, TOP);
            sheet.connect(label.getId(), BOTTOM, pointer.getId(), TOP);
        } else {
            sheet.connect(label.getId(), TOP, PARENT_ID, TOP);
            sheet.connect(label.getId(), START, pointer.getId(), START);
            sheet.connect(label.getId(), END, pointer.getId(), END);
            sheet.connect(label.getId(), BOTTOM, pointer.getId(), TOP);
        }

        // Every icon, not only the current one, hangs 3dp below the pointer, which keeps the whole
        // row on one line under it.
        for (var item : horizontalItems) {
            sheet.connect(item.getId(), TOP, pointer.getId(), BOTTOM, DimenUtils.dpToPx(3));
        }

        sheet.applyTo(this);
    }

    private View createLabel(String text) {
        var label = new NomNomTextView(getContext());
        label.setGravity(Gravity.CENTER);
        label.setId(ViewCompat.generateViewId());
        label.setText(text);
        label.setTextColor(ContextCompat.getColor(getContext(), R.color.whiteBlackWingstop));
        label.setTypeface(FontManager.getInstance().getTypeface(getContext(), "OpenSans-Regular.ttf"));
        label.setPadding(
                DimenUtils.dpToPx(10),
                DimenUtils.dpToPx(10),
                DimenUtils.dpToPx(10),
                DimenUtils.dpToPx(10)
        );
        label.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.view_horizontal_tracker_item_background));
        label.setBackgroundTintList(ColorStateList.valueOf(getContext().getColor(R.color.blackWhiteWingstop)));
        return label;
    }

    /**
     * Tying the bar's top and bottom to the earlier icon centres the 2dp bar on the icon row. Its
     * start and end links span the gap from one icon's end to the next icon's start.
     */
    private void constrainLine(View before, View after, View line) {
        var sheet = new ConstraintSet();
        sheet.clone(this);
        sheet.connect(line.getId(), TOP, before.getId(), TOP);
        sheet.connect(line.getId(), BOTTOM, before.getId(), BOTTOM);
        sheet.connect(line.getId(), START, before.getId(), END);
        sheet.connect(line.getId(), END, after.getId(), START);
        sheet.applyTo(this);
    }

    private View getCurrentItem() {
        return createItemIcon(R.drawable.ic_unchecked_circle_gold_50_black_borders);
    }

    private View getFollowingItem() {
        return createItemIcon(R.drawable.ic_horizontal_tracking_item_inactive);
    }

    private View getPreviousItem() {
        return createItemIcon(R.drawable.ic_order_info_success_circle);
    }

    /**
     * The LinearLayout params only carry the 20dp size; when setSteps adds the icon, the
     * ConstraintLayout replaces them with its own params, which is why the cast there works.
     */
    private View createItemIcon(int id) {
        var icon = new AppCompatImageView(getContext());
        icon.setId(ViewCompat.generateViewId());
        icon.setLayoutParams(new LinearLayout.LayoutParams(DimenUtils.dpToPx(20), DimenUtils.dpToPx(20)));
        icon.setImageDrawable(ContextCompat.getDrawable(getContext(), id));
        return icon;
    }

    private View getFollowingLine() {
        return createLine(R.color.wingstop_delivery_tracker_inactive_color);
    }

    private View getPreviousLine() {
        return createLine(R.color.blackWhiteWingstop);
    }

    private View createLine(int id) {
        var line = new View(this.getContext());
        line.setId(ViewCompat.generateViewId());
        // Width 0 means match constraints, so the bar's length comes from the links set in
        // constrainLine.
        line.setLayoutParams(new ConstraintLayout.LayoutParams(0, DimenUtils.dpToPx(2)));
        line.setBackgroundColor(ContextCompat.getColor(getContext(), id));
        return line;
    }

    /**
     * No layout params are set, so addView gives the pointer the default wrap_content size, taken
     * from its triangle drawable.
     */
    private View getPointer() {
        var pointer = new AppCompatImageView(getContext());
        pointer.setId(ViewCompat.generateViewId());
        pointer.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.view_horizontal_tracker_item_triangle));
        pointer.setImageTintList(ColorStateList.valueOf(getContext().getColor(R.color.blackWhiteWingstop)));
        return pointer;
    }
}
