/*
 * Shows a row of text options with one-pixel divider lines between them, where the option whose
 * value equals the selected value is drawn with the selected colours and font. setItems rebuilds
 * all children from a list of RadioItem and a starting value; a tap maps the tapped view back to a
 * value by matching its text against item labels, restyles every option and reports the chosen
 * item to the listener. The only selection state is the integer selectedValue, shared by styling,
 * click handling and getSelectedItem. setItems must run before any tap or getSelectedItem call,
 * since both walk the items list.
 */
package com.seltatix.apps.nomnomstock.views.components;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

import listeners.ValueListener;

import helpers.DimenUtils;
import utils.FontManager;

public class WingstopHorizontalRectangleRadioGroup extends LinearLayoutCompat {

    /**
     * Holds an item value, not a position; a tapped label matching no item sets it to -1.
     */
    private int selectedValue;

    /**
     * Raw list cast to List<RadioItem> wherever it is read, so it must hold only RadioItem
     * instances.
     */
    private List items;
    /**
     * Tracks the option views only, not the separators, so restyling touches just the text views.
     */
    private List<NomNomTextView> itemViews;

    private ValueListener selectionListener;
    /**
     * One shared listener is attached to every option view.
     */
    private OnClickListener itemClickListener = v -> WingstopHorizontalRectangleRadioGroup.this.onItemClicked(v);

    public WingstopHorizontalRectangleRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initItemList();
    }

    /**
     * Matches by label text, so with duplicate labels the first item's value wins; items (1,
     * "Mild") and (2, "Mild") both map to 1.
     */
    private int getValueForView(NomNomTextView itemView) {
        String itemLabel = itemView.getText().toString();
        for (RadioItem item : (List<RadioItem>) items) {
            if (item.getLabel().equals(itemLabel)) {
                return item.getValue();
            }
        }
        return -1;
    }

    /**
     * Selected options use the extra-bold oblique face, the others the medium face.
     */
    private Typeface getTypeface(boolean isSelected) {
        return isSelected ?
                FontManager.getInstance().getTypeface(getContext(), "FuturaStd-ExtraBoldOblique.otf") :
                FontManager.getInstance().getTypeface(getContext(), "FuturaStd-Medium.otf");
    }

    private NomNomTextView createItemView(RadioItem item, boolean isSelected) {
        // Inflated with attachToRoot false so that setItems decides when it is added.
        NomNomTextView itemView = (NomNomTextView) LayoutInflater.from(getContext()).inflate(R.layout.item_rectangle_radio_button, this, false);
        itemView.setText(item.getLabel());
        itemView.setBackgroundColor(ContextCompat.getColor(getContext(), getBackgroundColorRes(isSelected)));
        itemView.setTextColor(ContextCompat.getColor(getContext(), getTextColorRes(isSelected)));
        itemView.setTypeface(getTypeface(isSelected));
        return itemView;
    }

    /**
     * The listener is called after restyling, with the item found for the new value, or null when
     * no item has it.
     */
    private void onItemClicked(View itemView) {
        this.selectedValue = getValueForView((NomNomTextView) itemView);
        refreshItemStyles();
        selectionListener.call(getSelectedItem());
    }

    /**
     * Recomputes each view's value from its text and compares it with selectedValue, so styling
     * does not depend on view order.
     */
    private void refreshItemStyles() {
        for (NomNomTextView itemView : itemViews) {
            final int itemValue = getValueForView(itemView);
            boolean isItemSelected = this.selectedValue == itemValue;
            itemView.setBackgroundColor(ContextCompat.getColor(getContext(), getBackgroundColorRes(isItemSelected)));
            itemView.setTextColor(ContextCompat.getColor(getContext(), getTextColorRes(isItemSelected)));
            itemView.setTypeface(getTypeface(isItemSelected));
        }
    }

    /**
     * Both the tracking list and the children are cleared so old views are neither restyled nor
     * left on screen.
     */
    private void clearItems() {
        itemViews.clear();
        removeAllViews();
    }

    private View getSeparatingLine() {
        View line = new View(getContext());
        // One dp wide and as tall as the group.
        line.setLayoutParams(new LinearLayoutCompat.LayoutParams(DimenUtils.dpToPx(1), LinearLayoutCompat.LayoutParams.MATCH_PARENT));
        line.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.wingstop_calculator_hungry_text_outline_color));
        return line;
    }

    /**
     * Replaces all children. A selectedValue matching no item leaves every option unselected.
     */
    public void setItems(List items, int selectedValue) {
        this.items = items;
        this.selectedValue = selectedValue;
        clearItems();
        int itemPosition = 0;
        for (RadioItem item : (List<RadioItem>) this.items) {
            boolean isItemSelected = item.getValue() == this.selectedValue;
            NomNomTextView itemView = createItemView(item, isItemSelected);
            itemView.setOnClickListener(itemClickListener);
            itemViews.add(itemView);
            addView(itemView);

            // Adds a divider after every item but the last; for 3 items, positions 0 and 1 get
            // one, giving item, line, item, line, item.
            if (itemPosition >= 0 && itemPosition < this.items.size() - 1) {
                addView(getSeparatingLine());
            }
            itemPosition++;
        }
    }

    /**
     * Returns the first item whose value equals selectedValue, or null when none does.
     */
    @Nullable
    public RadioItem getSelectedItem() {
        for (RadioItem item : (List<RadioItem>) items) {
            if (item.getValue() == selectedValue) {
                return item;
            }
        }
        return null;
    }

    private int getBackgroundColorRes(boolean isSelected) {
        return isSelected ?
                R.color.wingstop_calculator_hungry_text_background_color_selected :
                R.color.wingstop_calculator_hungry_text_background_color_unselected;
    }

    private int getTextColorRes(boolean isSelected) {
        return isSelected ?
                R.color.wingstop_calculator_hungry_text_color_selected :
                R.color.wingstop_calculator_hungry_text_color_unselected;
    }

    private void initItemList() {
        itemViews = new ArrayList<>();
    }

    public void setRadioGroupSelectedItemListener(ValueListener radioGroupSelectedItemListener) {
        this.selectionListener = radioGroupSelectedItemListener;
    }

    /**
     * The value identifies the option; the label is shown on screen and is also how a view is
     * mapped back to its item.
     */
    public static abstract class RadioItem {
        private int value;
        private String label;

        public RadioItem(int value, String label) {
            this.value = value;
            this.label = label;
        }

        public int getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }
    }

    public static class DefaultRadioItem extends RadioItem {

        public DefaultRadioItem(int value, String label) {
            super(value, label);
        }
    }
}
